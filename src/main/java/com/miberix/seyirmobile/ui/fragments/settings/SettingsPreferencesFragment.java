/*
 * Shows and saves app preferences: keeping the screen on, the data sync interval, and two cleanup
 * actions for stored notifications and users. onCreateView reuses one cached view, opens DbHelper
 * and sets the switch and slider from stored values. Each change is written back through
 * updatePreferences, after which a RequestURLGenerator is built. Each cleanup button asks for
 * confirmation and acts only on the positive button. After the user cleanup, the user spinner in
 * the host activity is refilled and set to the active user.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.Slider;
import com.rey.material.widget.Switch;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.tbl_Users;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.RequestURLGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsPreferencesFragment extends Fragment {

    /**
     * The slider works in seconds while the stored preference is in milliseconds.
     */
    @BindView(R.id.sbSyncData)
    Slider sbSyncData;
    @BindView(R.id.swScreenStatus)
    Switch swScreenStatus;
    //initialize variables
    private View v;
    private DbHelper db;

    /**
     * Change status of screen locked
     */
    @OnClick(R.id.swScreenStatus)
    public void changeScreenStatus() {
        // FLAG_KEEP_SCREEN_ON applies to the whole activity window, so it stays in force after
        // this screen is left, until it is cleared here.
        if (swScreenStatus.isChecked()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            db.updatePreferences("user_screen", "1");
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            db.updatePreferences("user_screen", "0");
        }
        RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
    }

    @OnClick(R.id.ibClearNotifications)
    public void clearAllNotifications() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        // The dialog can be cancelled and its negative button does nothing, so only the positive
        // button deletes anything.
        alert.setCancelable(true)
                .setMessage(getString(R.string.settings_preferences_notifications_msg))
                .setTitle(R.string.settings_preferences_notifications_title)
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) { }
                });
        alert.setPositiveButton(R.string.action_clean, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Nothing on screen is refreshed after the delete.
                db.deleteAllTblNotifications();
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    @OnClick(R.id.ibClearPassiveUsers)
    public void clearAllPassiveUsers() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setCancelable(true)
                .setMessage(getString(R.string.settings_preferences_users_msg))
                .setTitle(R.string.settings_preferences_users_title)
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) { }
                });
        alert.setPositiveButton(R.string.action_clean, new DialogInterface.OnClickListener() {
            // This looks up spnAllUsers in the activity's layout rather than in v, so the rebuild
            // needs that spinner to be on screen when the button is pressed.
            public void onClick(DialogInterface dialog, int which) {
                //delete not active users
                db.deleteAllActiveUsers();
                //create new instance of request class
                RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
                //Set default user to spinner
                Spinner spnAllUsers = (Spinner) getActivity().findViewById(R.id.spnAllUsers);
                // The spinner items are only the user names, taken as map keys; a HashMap keeps no
                // fixed order, so the list order can differ between refills.
                Map<String, String> fleetKeyValue = fillFleetSpn();//Add all fleet user to Hashmap
                ArrayList<String> spnCountryKey = new ArrayList<>(fleetKeyValue.keySet());
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spn_lay, spnCountryKey);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnAllUsers.setAdapter(dataAdapter);//Adding data to spinner
                // Selects the first user that getActiveUser returns. get(0) needs at least one
                // such user, and a name missing from the adapter makes getPosition return -1.
                spnAllUsers.setSelection(dataAdapter.getPosition(db.getActiveUser().get(0).getUser_name()));
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /*
    Maps every known user name to its password
     */
    private Map<String, String> fillFleetSpn() {
        // Users who share a name become one entry, and the last one read keeps its password; the
        // caller uses only the keys.
        Map<String, String> fleetKeyValue = new HashMap<>();
        List<tbl_Users> tblUsersList = RequestURLGenerator.url_GetAllUsers();
        for (tbl_Users item : tblUsersList) {
            fleetKeyValue.put(item.getUser_name(), item.getUser_password());
        }
        return fleetKeyValue;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls reuse the first inflated view after detaching it from its old parent.
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null)
                parent.removeView(v);
        } else {
            v = inflater.inflate(R.layout.fragment_settings_preferences, container, false);
        }
        getActivity().setTitle(R.string.settings_preferences_title);
        ButterKnife.bind(this, v);//Bind All Views on Class
        db = new DbHelper(getActivity().getApplicationContext());
        //isScreenLocked
        if (db.getAllPreferences(5) == 1) swScreenStatus.setChecked(true);
        //Data sync time
        sbSyncData.setValue(db.getAllPreferences(2) / 1000, true);
        // The listener is attached after the starting value is set, and that value used integer
        // division, so a stored 2500 ms shows as 2 seconds.
        sbSyncData.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                // Milliseconds are stored again on each reported position change, so 45 on the
                // slider is saved as "45000".
                db.updatePreferences("user_sync", Integer.toString(newValue * 1000));
                RequestURLGenerator requestURLGenerator = new RequestURLGenerator(getActivity().getApplicationContext());
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        GeneralHelper generalHelper = new GeneralHelper(getActivity());
        // Hides the soft keyboard through this fragment's view when the screen is left.
        generalHelper.closeKeyboard(getActivity(), v);
    }
}
