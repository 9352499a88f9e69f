package com.miberix.seyirmobile;

import static org.junit.Assert.fail;

import android.content.Context;

import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.robolectric.RuntimeEnvironment;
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
