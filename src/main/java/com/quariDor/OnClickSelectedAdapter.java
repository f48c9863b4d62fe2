package com.quariDor;

import android.os.Bundle;

/**
 * Receives the tapped list position with the data the adapter puts in args.
 */
public interface OnClickSelectedAdapter {
    void onClickPerform(int position, Bundle args);
}
