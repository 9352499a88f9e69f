/*
 * Hosts the app's preference screen. onCreate prepares the helper's settings values, enables the
 * Up arrow, keeps the screen on and swaps a SettingsFragment into R.id.content. The fragment loads
 * pref_general and seeds the time zone list from the helper's TIME_ZONE value. It handles taps on
 * three keys: restarting onboarding, opening the system app-details page, and editing the server
 * address in a dialog. While resumed, it listens for preference writes so that a new time zone
 * choice goes through the helper and shows in the summary.
 */
package com.miberix.seyirmobile.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Called before the fragment transaction, so the fragment's reads of the helper's static
        // fields come after it.
        SharedPrefencesHelper.prepareConstants("Settings",this);
        // requireNonNull fails at start if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow enabled in onCreate, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
        private ListPreference zone;
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.pref_general);
            // findPreference returns null if pref_general has no "time_zone" entry; requireNonNull
            // then fails at once instead of later in the change listener.
            zone = (ListPreference) Objects.requireNonNull(findPreference("time_zone"));
            zone.setValue(SharedPrefencesHelper.TIME_ZONE);
            // The summary shows GMT offsets in UTC wording, e.g. a stored GMT+02:00 reads
            // UTC+02:00.
            zone.setSummary(SharedPrefencesHelper.TIME_ZONE.replace("GMT","UTC"));
        }

        @Override
        public void onResume() {
            super.onResume();
            // Registered here and removed in onPause, so writes are heard only while the screen is
            // visible and the zone field is set.
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            switch (preference.getKey()) {
                case "pref_onboard":
                    // CLEAR_TOP plus finishing the host activity returns the user to the pager
                    // instead of stacking settings beneath it.
                    this.startActivity(new Intent(getContext(), PagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    requireActivity().finish();
                    break;
                case "pref_go_settings":
                    Intent intent = new Intent();
                    // Opens the system application-details screen for this package, started in a
                    // new task.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", "com.miberix.seyirmobile", null);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "end_point":
                    // The dialog builder needs a context, so a detached fragment skips the dialog.
                    if(getContext() == null) break;
                    View promptsView = getLayoutInflater().inflate(R.layout.dialog_server_address, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    // set the server address layout to the alert dialog builder
                    alertDialogBuilder.setView(promptsView);

                    final EditText userInput = promptsView.findViewById(R.id.endpoint);
                    // The field stays empty while the default address is in use, so the user only
                    // sees an address they entered themselves.
                    if(!SharedPrefencesHelper.END_POINT.equals("https://api.tracker.example/")) userInput.setText(SharedPrefencesHelper.END_POINT);
                    alertDialogBuilder.setPositiveButton(R.string.save, (dialog, id) -> {
                        // save the entered address only if it is a valid URL
                        String endPoint = userInput.getText().toString().trim();
                        // Invalid input such as "server" without a scheme is not stored; a toast
                        // is shown instead and the old value stays.
                        if(URLUtil.isValidUrl(endPoint)) SharedPrefencesHelper.setSharedPreferenceString(getContext(), "end_point", endPoint);
                        else Toast.makeText(getContext(), R.string.server_address_alert, Toast.LENGTH_SHORT).show();
                    });
                    alertDialogBuilder.setNegativeButton(R.string.general_dismiss, null);
                    // Reset writes the built-in default address back under "end_point".
                    alertDialogBuilder.setNeutralButton(R.string.reset, (dialogInterface, i) -> SharedPrefencesHelper.setSharedPreferenceString(getContext(), "end_point", "https://api.tracker.example/"));
                    alertDialogBuilder.setNegativeButton(R.string.general_dismiss, null);
                    alertDialogBuilder.show();
                    break;
            }
            // Each case goes on to the default handling after its own action.
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Only "time_zone" is handled; other keys written on this screen are ignored here.
            if ("time_zone".equals(key)) {
                // Set summary to be the user-description for the selected value
                SharedPrefencesHelper.setSharedPreferenceString(getContext(), key, sharedPreferences.getString(key, "GMT+03:00"));
                zone.setSummary(SharedPrefencesHelper.TIME_ZONE.replace("GMT","UTC"));
            }
        }
    }

}
