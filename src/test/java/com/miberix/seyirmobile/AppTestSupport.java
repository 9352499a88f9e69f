package com.miberix.seyirmobile;

import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.miberix.seyirmobile.activities.LoginActivity;
import com.miberix.seyirmobile.activities.MainActivity;

import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import fleetserver.FleetServer;

/** Test helpers: the server stand-in in-process on a free loopback port, and waiting for the app. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the server stand-in and points the app's server-address setting at it. */
    public static FleetServer startServer() throws Exception {
        FleetServer server = new FleetServer(FleetServer.DEFAULT_SEED);
        server.start(0);
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_END_POINT, server.getUrl());
        return server;
    }

    /** Logs in on the login screen against the running server and starts the MainActivity it opens. */
    public static ActivityController<MainActivity> login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        Intent next;
        do { // skips the notification permission request
            next = shadowOf(login).getNextStartedActivity();
        } while (next.getComponent() == null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
