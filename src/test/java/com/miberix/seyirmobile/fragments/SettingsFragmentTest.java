/*
 * Robolectric tests for the settings screen reached from the drawer; each one logs in against a
 * local fleet server that setUp starts and tearDown stops. Preferences are tapped through their
 * list rows, and list choices are picked in the dialog that opens. Results are read both from the
 * static fields of SharedPrefencesHelper and from the stored preferences. Notification changes
 * reach the server asynchronously, so those checks poll with waitFor until the server's user
 * record holds the sent settings or until the app stores its flag.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.clickPreference;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.gson.JsonObject;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.activities.PagerActivity;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fleetserver.FleetServer;
import fleetserver.ServerUsers;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // The stored registration id is the value the notification request must carry as reqId.
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_REGISTRATION_ID, "fcm-token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean screenKeptOn(MainActivity main) {
        // True only while the keep-screen-on bit is set in the window's attribute flags.
        return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Picks an entry of a list preference's dialog. */
    private static void choose(SettingsFragment settings, String key, int index) {
        clickPreference(settings, key);
        AlertDialog dialog = latestAlert();
        // The dialog's list handles the click at this index as if the user had tapped that entry;
        // idling the main looper then lets the dialog close and the change apply.
        dialog.getListView().performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerSettingsChangeWhatTheAppReads() {
        MainActivity main = login("demo", "demo123").get();
        SettingsFragment settings = openSettings(main);
        assertEquals(main.getString(R.string.settings_title), main.getTitle().toString());

        // Index 1 of the main screen list is stored as 1; the back presses at the end of the test
        // rely on this choice landing on the vehicles list.
        choose(settings, "main_screen", 1);
        assertEquals(1, SharedPrefencesHelper.MAIN_SCREEN);
        assertEquals(1, SharedPrefencesHelper.getSharedPreferenceInt(context, "main_screen", 0));

        // The switch starts checked and the window flag set; one tap turns both off.
        assertTrue(screenKeptOn(main));
        assertTrue(((SwitchPreference) settings.findPreference("screen_on")).isChecked());
        clickPreference(settings, "screen_on");
        assertFalse(SharedPrefencesHelper.SCREEN_ON);
        assertFalse(screenKeptOn(main));

        clickPreference(settings, "traffic_on");
        assertTrue(SharedPrefencesHelper.TRAFFIC_ON);

        // Entry 19 is stored in its GMT form, while the summary shows the same offset written as
        // UTC.
        choose(settings, "time_zone", 19);
        assertEquals("GMT+05:00", SharedPrefencesHelper.TIME_ZONE);
        assertEquals("UTC+05:00", settings.findPreference("time_zone").getSummary().toString());

        clickPreference(settings, "notification");
        JsonObject demo = ServerUsers.user(server, "demo");
        // The request is sent off the main thread, so the test waits until the server has recorded
        // it.
        waitFor(() -> demo.has("notificationSettings"));
        JsonObject sent = demo.getAsJsonObject("notificationSettings");
        assertEquals("fcm-token-1", sent.get("reqId").getAsString());
        // The first item's status follows the switch to false, while the second stays true.
        assertFalse(sent.getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsBoolean());
        assertTrue(sent.getAsJsonArray("items").get(1).getAsJsonObject().get("status").getAsBoolean());
        assertFalse(((SwitchPreference) settings.findPreference("notification")).isChecked());
        // accepted by the server: the app's own flag follows the switch
        waitFor(() -> !SharedPrefencesHelper.getSharedPreferenceBoolean(context, "notification", true));
        assertFalse(SharedPrefencesHelper.NOTIFICATION);

        clickPreference(settings, "pref_onboard");
        // Each of these two rows starts an activity, and the shadow returns the started intents in
        // order.
        assertEquals(PagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickPreference(settings, "pref_go_settings");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent points at this app's own package through a package: URI.
        assertEquals("package:" + context.getPackageName(), details.getDataString());

        clickPreference(settings, "settings_user");
        assertTrue(shown(main) instanceof UserListFragment);

        // Back from the user list to the settings, and back again to the main screen chosen above.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof SettingsFragment);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof VehiclesFragment);
    }

    @Test
    public void serverAddressDialogKeepsOnlyAValidAddress() {
        MainActivity main = login("demo", "demo123").get();
        SettingsFragment settings = openSettings(main);
        String address = server.getUrl();

        clickPreference(settings, "end_point");
        AlertDialog dialog = latestAlert();
        EditText field = dialog.findViewById(R.id.endpoint);
        // The dialog opens filled with the address in use, here the local server's.
        assertEquals(address, field.getText().toString());
        field.setText("not an address");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Invalid text brings up an alert and leaves END_POINT unchanged.
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.server_address_alert)));
        assertEquals(address, SharedPrefencesHelper.END_POINT);

        clickPreference(settings, "end_point");
        dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.endpoint)).setText(" http://127.0.0.1:9/ ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/", SharedPrefencesHelper.getSharedPreferenceString(context, "end_point", null));

        clickPreference(settings, "end_point");
        // The neutral button replaces the address with a fixed one instead of the typed text.
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://api.example/", SharedPrefencesHelper.END_POINT);
    }

    @Test
    public void rejectedNotificationChangeUnchecksTheSwitch() {
        // Storing false in the default preferences makes the switch start unchecked, so the tap
        // below tries to turn notifications on.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notification", false).commit();
        MainActivity main = login("demo", "demo123").get();
        SettingsFragment settings = openSettings(main);
        // The session has ended on the server: it answers 401.
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_BEARER_TOKEN, "ended");
        clickPreference(settings, "notification");
        // The app writes the flag to its own preference file once the answer arrives, so the key's
        // presence shows that the 401 has been handled.
        waitFor(() -> context.getSharedPreferences("MiberixMobile", 0).contains("notification"));
        // After the refusal, the switch, the static flag and the stored flag all read off.
        assertFalse(((SwitchPreference) settings.findPreference("notification")).isChecked());
        assertFalse(SharedPrefencesHelper.NOTIFICATION);
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, "notification", true));
    }
}
