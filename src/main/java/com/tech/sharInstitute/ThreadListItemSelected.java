/*
 * Callback that hands a selected item's data, packed in a Bundle, to its implementer.
 */
package com.tech.sharInstitute;

import android.os.Bundle;

public interface ThreadListItemSelected {
    public void ItemSelected(Bundle bundle);
}
