package com.miberix.seyirmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.miberix.seyirmobile.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

/**
 * The README's start command: the server stand-in on a loopback port, then the app under Robolectric, its host
 * here, from its launcher SplashActivity to the screen it opens.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        FleetServer server = AppTestSupport.startServer();
        System.out.println("Server stand-in at " + server.getUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Started " + splash.getApplication().getClass().getSimpleName() + ", showing " + splash.getLocalClassName());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Then showing " + shown.getLocalClassName());
        server.stop();
    }
}
