package com.tech.sharInstitute;

/**
 * Receives the title of the chosen popup menu entry.
 */
public interface OnMenuItemSelected {
    void onSelected(String itemTitle);
}
