/*
 * Shows the app's settings screen and copies each changed preference into the
 * SharedPrefencesHelper store, but only while the fragment is resumed, because the change listener
 * is registered in onResume and removed in onPause. Toggling the notification switch sends the
 * NotifParams built at creation to the server and stores the outcome. Clicking certain preferences
 * opens the server-address dialog, the onboarding pager, the user list on the back stack, or the
 * system app-details screen.
 */
package com.miberix.seyirmobile.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.PagerActivity;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private ListPreference zone;
    /**
     * Built once in onCreatePreferences. changeNotificationStatus changes its first item in place,
     * so each request carries the latest switch state.
     */
    private NotifParams params;
    /**
     * Kept so a rejected notification change can uncheck the switch from the network callback.
     */
    private SwitchPreference notif;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_app);
        if (getActivity() != null) getActivity().setTitle(R.string.settings_title);

        ListPreference main = findPreference("main_screen");
        // Sets the list from the helper's stored integer index rather than from the list's own
        // stored string.
        if (main != null) main.setValueIndex(SharedPrefencesHelper.MAIN_SCREEN);

        params = new NotifParams();

        zone = findPreference("time_zone");
        if (zone != null) {
            zone.setValue(SharedPrefencesHelper.TIME_ZONE);
            // The summary swaps GMT for UTC; for example, GMT+03:00 is shown as UTC+03:00.
            zone.setSummary(SharedPrefencesHelper.TIME_ZONE.replace("GMT", "UTC"));
        }

        notif = findPreference("notification");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so preference changes made while paused are not copied to
        // the helper.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        getListView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        switch (preference.getKey()) {
            case "end_point":
                showServerDialog();
                break;
            case "pref_onboard":
                startActivity(new Intent(getContext(), PagerActivity.class));
                break;
            case "settings_user":
                getParentFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new UserListFragment(), "TAG")
                        .addToBackStack("TAG")
                        .commit();
                break;
            case "pref_go_settings":
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.miberix.seyirmobile", null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
        // Each branch above only starts its action; the base handling still runs for every key.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Only the first item (type 0) follows the switch. On any HTTP response the stored flag
     * becomes the switch's state if the server accepted it, and a rejected request stores false and
     * unchecks the switch. A network failure leaves both unchanged.
     */
    private void changeNotificationStatus(boolean status) {
        // Item 1 keeps the true it was built with.
        params.items.get(0).status = status;
        ApiModule.connectMiberix().updateNotification(params).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        SharedPrefencesHelper.setSharedPreferenceBoolean(getContext(), "notification", status && response.isSuccessful());
                        if (!response.isSuccessful()) notif.setChecked(false);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    }
                });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "notification":
                // A missing value counts as true; the server response then decides what is stored.
                changeNotificationStatus(sharedPreferences.getBoolean(key, true));
                break;
            case "screen_on":
            case "traffic_on":
                SharedPrefencesHelper.setSharedPreferenceBoolean(getContext(), key, sharedPreferences.getBoolean(key, false));
                break;
            case "main_screen":
                // ListPreference keeps its value as a string, so it is parsed to the int the
                // helper stores; for example, "1" becomes 1.
                SharedPrefencesHelper.setSharedPreferenceInt(getContext(), key, Integer.parseInt(sharedPreferences.getString(key, "0")));
                break;
            case "time_zone":
                SharedPrefencesHelper.setSharedPreferenceString(getContext(), key, sharedPreferences.getString(key, "GMT+03:00"));
                // The summary is read from SharedPrefencesHelper.TIME_ZONE rather than from the
                // changed preference.
                zone.setSummary(SharedPrefencesHelper.TIME_ZONE.replace("GMT", "UTC"));
                break;
        }
    }

    private void showServerDialog() {
        // No dialog is shown when the fragment has no context.
        if (getContext() == null) return;
        View root = getLayoutInflater().inflate(R.layout.dialog_server_address, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(root);

        final EditText address = root.findViewById(R.id.endpoint);
        // The field stays empty while the stored endpoint equals the built-in default, and is
        // prefilled otherwise.
        if (!SharedPrefencesHelper.END_POINT.equals("https://api.example/"))
            address.setText(SharedPrefencesHelper.END_POINT);

        builder.setPositiveButton(R.string.save, (dialogInterface, i) -> {
            String endpoint = address.getText().toString().trim();

            // Only trimmed input that URLUtil.isValidUrl accepts is saved; anything else leaves
            // the stored endpoint as it was and shows an error snackbar.
            if (URLUtil.isValidUrl(endpoint)) {
                SharedPrefencesHelper.setSharedPreferenceString(getContext(), "end_point", endpoint);
            } else {
                DialogUtils.errorSnack(getActivity(), getString(R.string.server_address_alert));
            }
        });
        builder.setNegativeButton(R.string.general_dismiss, null);
        // Reset writes the built-in default back, which is the same value that keeps the field
        // empty the next time the dialog opens.
        builder.setNeutralButton(R.string.reset, (dialogInterface, i) ->
                SharedPrefencesHelper.setSharedPreferenceString(getContext(), "end_point", "https://api.example/"));
        builder.setNegativeButton(R.string.general_dismiss, null);
        builder.show();
    }

    /**
     * Request body for the notification update: the registration id plus one item per notification
     * type.
     */
    public static class NotifParams {
        String reqId;
        List<NotifItems> items;

        NotifParams() {
            reqId = SharedPrefencesHelper.REGISTRATION_ID;
            items = new ArrayList<>();

            // Type 0 starts from the stored notification flag and is the only item the switch
            // changes; type 1 is always sent as enabled.
            items.add(new NotifItems(0, SharedPrefencesHelper.NOTIFICATION));
            items.add(new NotifItems(1, true));
        }
    }

    private static class NotifItems {
        int notification_type;
        boolean status;

        NotifItems(int notification_type, boolean status) {
            this.notification_type = notification_type;
            this.status = status;
        }
    }
}
