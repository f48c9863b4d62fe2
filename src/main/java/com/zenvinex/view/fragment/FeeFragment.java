/*
 * Shows a static fee screen by inflating a layout; it holds no state and wires up no views.
 */
package com.zenvinex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

public class FeeFragment extends ParentFragment {

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public FeeFragment() {

    }

    public static FeeFragment newInstance() {
        return new FeeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fee_fragment, container, false);
    }
}
