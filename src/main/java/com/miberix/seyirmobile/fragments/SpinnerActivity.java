/*
 * Receives spinner selection callbacks and ignores them, since both the selected and the
 * nothing-selected handlers are empty.
 */
package com.miberix.seyirmobile.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

public class SpinnerActivity extends Activity implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected (AdapterView<?> parent, View view, int position,
                                long id) {
    }

    @Override
    public void onNothingSelected (AdapterView<?> parent) {
    }
}
