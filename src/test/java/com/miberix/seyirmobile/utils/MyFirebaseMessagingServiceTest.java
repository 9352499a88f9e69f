/*
 * Robolectric tests of the push service, driven by calling its callbacks on a service that
 * Robolectric builds. A new token is stored in preferences, and a data message with a title and a
 * "time|text" body becomes a notification on channel "10001" whose text is the part after the bar.
 * Where a tap leads depends on login: to the splash activity when logged out, and to the main
 * activity when logged in, which then shows the alarms and clears the notification. Only the
 * logged-in test starts a server, so tearDown checks for null.
 */
package com.miberix.seyirmobile.utils;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.activities.SplashActivity;
import com.miberix.seyirmobile.fragments.NotificationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalDate;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow records the notifications that are posted, and the tests read the first
     * one.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    private FleetServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A data message as the push service hands it to the app. */
    private static void push(String title, String body) {
        // Each push builds a fresh service through its lifecycle and passes a data message under
        // the message_title and message_body keys.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("fleet@fcm.googleapis.com").addData("message_title", title).addData("message_body", body).build());
    }

    /** A new token is kept; logged out, a push shows a notification whose tap starts the splash screen. */
    @Test
    public void keepsTheTokenAndLoggedOutOpensTheSplash() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        // The token is read back under this exact key spelling.
        assertEquals("token-1", SharedPrefencesHelper.getSharedPreferenceString(context, "registiration_id", null));

        push("34 ANL 101", "08:40|Speed limit exceeded");
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("10001", notification.getChannelId());
        // Reads the intent wrapped by the notification's PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    /**
     * Logged in with the alarms open, a push shows a notification and refreshes the list; its tap opens the
     * alarms, which clears the notification.
     */
    @Test
    public void loggedInRefreshesTheAlarmsAndOpensThem() throws Exception {
        // Turned on only for this test and cleared in finally, so later tests run with
        // Robolectric's default.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            server = startServer();
            // With the server clock at 09:00 today, the alarm list fills with 4 items.
            setServerTime(server, LocalDate.now(ZONE).atTime(9, 0));
            MainActivity main = login("demo", "demo123").get();
            RecyclerView list = drawer(main, R.id.nav_notifications).requireView().findViewById(R.id.notification_list);
            waitFor(() -> list.getAdapter().getItemCount() == 4);

            // Moving the clock to 12:00 lets the refresh triggered by the push fetch the later
            // alarms, bringing the list to 6.
            setServerTime(server, LocalDate.now(ZONE).atTime(12, 0));
            push("34 ANL 101", "11:50|Idle alarm");
            Notification notification = notifications.getAllNotifications().get(0);
            assertEquals("10001", notification.getChannelId());
            assertEquals("34 ANL 101", shadowOf(notification).getContentTitle().toString());
            // From the body "11:50|Idle alarm", only the text after the bar is shown.
            assertEquals("Idle alarm", shadowOf(notification).getContentText().toString());
            waitFor(() -> list.getAdapter().getItemCount() == 6);

            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            // The tap is followed by starting MainActivity with the tap intent.
            MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            assertTrue(shown(opened) instanceof NotificationFragment);
            // The notification is gone once the alarms are open.
            assertEquals(0, notifications.size());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** A push that carries its time and an empty text shows that empty text. */
    @Test
    public void aPushWithATimeAndNoTextShowsNoText() {
        push("34 ANL 101", "08:40|");
        // "08:40|" has nothing after the bar, so the text shown is "".
        assertEquals("", shadowOf(notifications.getAllNotifications().get(0)).getContentText().toString());
    }
}
