/*
 * Tests the settings screen reached the way a user reaches it, by clicking the login screen's
 * settings link and building the activity from the intent that click started. Each test gets its
 * own fake fleet server and clears the Room user table before and after it runs. Preferences are
 * found by key in the hosted fragment, their dialogs are taken from the latest alert, and the
 * results are read back from shared preferences.
 */
package com.miberix.seyirmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import fleetserver.FleetServer;

/** The settings screen opened from the login screen: the server address, the language and the app's system settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The address that the reset button is expected to store.
     */
    private static final String DEFAULT_ADDRESS = "https://api.tracker.example/";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new fake server for each test, stopped in tearDown.
     */
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // the Room database outlives a test in this process
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared again so accounts saved here do not leak into later tests.
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
    }

    /** Opens settings the way the user does: the login screen's settings link. */
    private SettingsActivity openFromLogin() {
        LoginActivity login = LoginActivityTest.open();
        login.findViewById(R.id.login_settings).performClick();
        Intent intent = AppTestSupport.nextScreen(login);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent the login screen produced, so anything it carries reaches
        // the settings screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Runs pending main-thread work so the preferences are in place before a test looks them
        // up.
        ShadowLooper.idleMainLooper();
        return settings;
    }

    private static Preference preference(SettingsActivity settings, String key) {
        // The preference fragment is hosted in R.id.content; a wrong container id would make this
        // cast fail on null.
        SettingsActivity.SettingsFragment fragment =
                (SettingsActivity.SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content);
        return fragment.findPreference(key);
    }

    private static AlertDialog openAddressDialog(SettingsActivity settings) {
        preference(settings, "end_point").performClick();
        // Clicking the preference opens its dialog, which latestAlert then returns.
        return AppTestSupport.latestAlert();
    }

    private String savedAddress() {
        return SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_END_POINT, null);
    }

    @Test
    public void savedServerAddressIsUsedByTheNextLogin() {
        // Seeded so the test can check that the dialog is prefilled with the stored address.
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_END_POINT, "http://127.0.0.1:9/");
        SettingsActivity settings = openFromLogin();

        AlertDialog dialog = openAddressDialog(settings);
        EditText address = dialog.findViewById(R.id.endpoint);
        assertEquals("http://127.0.0.1:9/", address.getText().toString());
        address.setText("not an address");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // An invalid entry shows the server address toast and leaves the stored value unchanged.
        assertEquals(settings.getString(R.string.server_address_alert), ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:9/", savedAddress());

        dialog = openAddressDialog(settings);
        ((EditText) dialog.findViewById(R.id.endpoint)).setText(" " + server.getUrl() + " ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(server.getUrl(), savedAddress());

        // a restart keeps only the saved setting
        SharedPrefencesHelper.END_POINT = "https://api.tracking.example/";
        LoginActivity login = LoginActivityTest.open();
        LoginActivityTest.type(login, "demo", "demo123");
        LoginActivityTest.clickLogin(login);
        // Reaching the main screen shows that the login went to the fake server at the saved
        // address.
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void resetWritesTheDefaultAddress() {
        SettingsActivity settings = openFromLogin();
        // The neutral button resets the address.
        openAddressDialog(settings).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DEFAULT_ADDRESS, savedAddress());

        AlertDialog dialog = openAddressDialog(settings);
        // After a reset the field stays empty even though the default is now stored.
        assertEquals("", ((EditText) dialog.findViewById(R.id.endpoint)).getText().toString());
    }

    @Test
    public void chosenTimeZoneIsSavedAndShown() {
        SettingsActivity settings = openFromLogin();
        ListPreference zone = (ListPreference) preference(settings, "time_zone");
        zone.performClick();
        AlertDialog dialog = AppTestSupport.latestAlert();
        // The index is looked up in the values array so the test does not depend on the order of
        // its entries.
        int index = Arrays.asList(settings.getResources().getStringArray(R.array.pref_time_zone_values)).indexOf("GMT+05:30");
        dialog.getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();

        assertEquals("GMT+05:30", SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_TIME_ZONE, null));
        // The stored value uses the GMT form, while the summary shows it in the UTC form.
        assertEquals("UTC+05:30", zone.getSummary().toString());
    }

    @Test
    public void onboardingAndAppSettingsEntriesStartTheirScreens() {
        SettingsActivity settings = openFromLogin();
        preference(settings, "pref_go_settings").performClick();
        Intent details = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-details intent names this app's package in its data URI.
        assertEquals(Uri.parse("package:com.miberix.seyirmobile"), details.getData());

        preference(settings, "pref_onboard").performClick();
        assertEquals(PagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Opening onboarding also closes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
