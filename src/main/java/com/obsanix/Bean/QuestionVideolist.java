/*
 * Room row tying a question id to its video link, Vimeo keys and COAID; Room numbers slno on
 * insert.
 */
package com.obsanix.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class QuestionVideolist {

    @PrimaryKey(autoGenerate = true)
    public int slno;
    public int Questionid;
    public String VideoLink;
    public String VimeoId;
    public int COAID;
    public String SecretKey;
    public String AuthKey;
}
