/*
 * Callback receiving the chosen category id and subcategory id together.
 */
package com.ixnetro.listeners;

public interface CategoryListItemSelected {
    void ItemSelected(int mCategoryID, int mSubCategoryID);
}
