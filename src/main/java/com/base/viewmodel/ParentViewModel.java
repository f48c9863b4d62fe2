package com.base.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the screens' view models. */
public abstract class ParentViewModel extends ViewModel {

    /** Search filter of the list screens: the text holds the query, case ignored. */
    protected boolean filter(String text, String query) {
        return text != null && (query == null || text.toLowerCase().contains(query.toLowerCase()));
    }
}
