package com.zenbemex;

import androidx.room.Entity;

/**
 * One option of a question of the day: the same row as PreviousQODOptionBean, in its own table.
 */
@Entity
public class QODOptionBean extends PreviousQODOptionBean {
}
