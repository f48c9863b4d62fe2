package com.obsanix;

/**
 * Receives the position of the chosen list entry; the same contract as the shared one.
 */
public interface FilterListItemSelected extends com.tech.sharInstitute.FilterListItemSelected {
}
