package com.renlerel;

import com.tech.sharInstitute.FilterListItemSelected;

/**
 * Receives the position of the chosen video entry; the same contract as FilterListItemSelected.
 */
public interface FilterListItemSelectedForRenleRel extends FilterListItemSelected {
}
