/*
 * Callbacks for a chosen chat filter item and a clicked profile.
 */
package com.tech.sharInstitute;

public interface FilterListItemSelectedForChat {
    void ItemSelected(String text);

    void onProfileClicked(String testId, String imgPath);
}
