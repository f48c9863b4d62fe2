/*
 * Receives a clicked package item's Bundle and its list position.
 */
package com.syvelio.listener;

import android.os.Bundle;

public interface OnPackageItemClickListener {

    void onItemClicked(Bundle bundle, int position);
}
