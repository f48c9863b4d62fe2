package com.tech.sharInstitute;

/**
 * Receives the position of the chosen list entry.
 */
public interface FilterListItemSelected {
    void ItemSelected(int position);
}
