/*
 * Opens the driver screen from 34 ANL 101's detail and checks the driver's data and the intents
 * started by its contact fields. A mail address starts a chooser only once some activity accepts a
 * plain/text ACTION_SEND. A phone number offers a message or a call, and the first call asks for
 * CALL_PHONE instead of calling. The package manager and the permissions are changed through
 * Robolectric shadows partway through, so the order of the steps decides each expected result.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.DetailScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class DriverFragmentTest {

    /**
     * Started fresh in setUp and stopped in tearDown.
     */
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        // Unlike the other screen tests, no server time is set here.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the row's view through the adapter so that performItemClick has a view for the
     * position, then runs the looper so the dialog's choice handler acts.
     */
    private static void choose(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheDriverAndItsMailAndPhoneTapsStartTheirIntents() throws Exception {
        MainActivity main = login("demo", "demo123").get();
        DriverFragment driver = (DriverFragment) openFromDetail(main, "34 ANL 101", R.id.driver);
        // The driver's data comes from an asynchronous reply; the driver code appearing means the
        // screen is filled.
        waitFor(() -> findText(driver.getView(), "D-001") != null);
        // The header is the first child of the root's first child; its title holds the driver's
        // name.
        CollapsingToolbarLayout header = (CollapsingToolbarLayout) ((ViewGroup) ((ViewGroup) driver.getView()).getChildAt(0)).getChildAt(0);
        assertEquals("Ahmet Kaya", header.getTitle().toString());
        assertNotNull(findText(driver.getView(), "TR10000001"));

        // The mail chooser opens only when some app takes the mail.
        while (shadowOf(main).getNextStartedActivity() != null) ; // the screens' permission requests
        // With the queue drained, the null below means the tap started nothing, because no
        // activity yet accepts the mail intent.
        findText(driver.getView(), "ahmet.kaya@fleet.example").performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Registers an activity with an ACTION_SEND filter for type plain/text in the default
        // category, so the mail intent now resolves.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("plain/text");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        findText(driver.getView(), "ahmet.kaya@fleet.example").performClick();
        // The chooser wraps the ACTION_SEND, which carries the address as a one-element
        // EXTRA_EMAIL array.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"ahmet.kaya@fleet.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Sent with Seyir Mobile", mail.getStringExtra(Intent.EXTRA_TEXT));

        // A phone number offers a message or a call; the call asks for its permission first.
        findText(driver.getView(), "05421110001").performClick();
        // In the phone dialog, item 1 is the message and item 0 the call.
        choose(latestAlert(), 1);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The message goes to an smsto URI with the body in the sms_body extra.
        assertEquals("smsto:05421110001", sms.getDataString());
        assertEquals("Sent with Seyir Mobile", sms.getStringExtra("sms_body"));

        findText(driver.getView(), "02124440001").performClick();
        choose(latestAlert(), 0);
        // Without the permission, no call is started and CALL_PHONE is requested instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // With the permission granted, the same tap and choice now start ACTION_CALL with a tel
        // URI.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        findText(driver.getView(), "02124440001").performClick();
        choose(latestAlert(), 0);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02124440001", call.getDataString());
    }
}
