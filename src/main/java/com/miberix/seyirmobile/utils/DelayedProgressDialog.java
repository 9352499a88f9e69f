package com.miberix.seyirmobile.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinning progress indicator shown while a request runs. One instance is shown and cancelled
 * many times: show does nothing while it is already showing, and cancel does nothing while it is
 * not.
 */
public class DelayedProgressDialog extends DialogFragment {

    // Set by show and cleared by cancel or by any dismissal, so repeated calls are ignored.
    private boolean showing = false;

    // Needed so the fragment manager can recreate the dialog.
    public DelayedProgressDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Throws IllegalStateException, like DialogFragment.show, when the manager has saved its state.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (showing) return;
        super.show(manager, tag);
        showing = true;
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        // The manager is gone once the owner has been destroyed; the dialog went with it.
        if (getFragmentManager() != null)
            dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }
}
