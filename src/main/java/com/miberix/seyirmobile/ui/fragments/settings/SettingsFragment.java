/*
 * Shows the settings menu. Three rows each replace frame_container with a new sub-screen and add
 * the change to the back stack under "SUB_LIST", so Back returns here. A fourth row logs out after
 * a confirmation. Logging out starts LoginActivity, finishes the current activity and calls
 * DbHelper.deleteAllTables.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.ui.activities.LoginActivity;
import com.miberix.seyirmobile.utils.GeneralHelper;

public class SettingsFragment extends Fragment {
    /**
     * Inflated layout kept so that a later onCreateView reuses it instead of inflating again.
     */
    private View v;

    //butterknife.
    @BindView(R.id.rowSettings1)
    TableRow rowSettings1;
    @BindView(R.id.rowSettings2)
    TableRow rowSettings2;
    @BindView(R.id.rowSettings3)
    TableRow rowSettings3;
    @BindView(R.id.rowSettings5)
    TableRow rowSettings5;
    /**
     * Most recently opened sub-screen. Each row click replaces it with a new instance.
     */
    private Fragment fragment;

    /**
     * Rows 1 to 3 share this transaction pattern and differ only in the fragment type. Repeated
     * clicks push one back-stack entry each.
     */
    @OnClick(R.id.rowSettings1)
    public void openSettingsMap() {
        fragment = new SettingsMapFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
    }

    @OnClick(R.id.rowSettings2)
    public void openSettingsFleet() {
        fragment = new SettingsFleetFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
    }

    @OnClick(R.id.rowSettings3)
    public void openSettingsApplication() {
        fragment = new SettingsPreferencesFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment, "SUB_LIST").addToBackStack("SUB_LIST").commit();
    }

    /**
     * Handler for the logout row. It asks for confirmation first, and "no" just cancels the
     * dialog.
     */
    @OnClick(R.id.rowSettings5)
    public void logoutSystem() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.exit_operation_msg))
                .setTitle(R.string.exit_operation_title)
                .setCancelable(true)
                .setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // CLEAR_TOP and NEW_TASK bring up LoginActivity, and finish removes this
                        // activity so Back does not return to it.
                        Intent i = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        getActivity().finish();
                        // finish only requests closing, so the activity is still available here to
                        // supply the context for the database helper.
                        DbHelper db = new DbHelper(getActivity().getApplicationContext());
                        db.deleteAllTables();
                    }
                })
                .setNegativeButton(R.string.action_no, new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Detaches the reused view from its old parent, because a view cannot be added to a second
        // parent.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_settings, container, false);
        }

        //butterknife.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A fresh helper is created on each pause, since this class keeps none, to hide any open
        // keyboard.
        GeneralHelper generalHelper = new GeneralHelper(getActivity());
        generalHelper.closeKeyboard(getActivity(), v);
    }

}
