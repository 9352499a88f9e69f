package com.miberix.seyirmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.activities.LoginActivity;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import fleetserver.FleetServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Test helpers: the server stand-in in-process on a free loopback port, and the steps a user takes in the app. */
public final class AppTestSupport {

    /** The seed's time zone. */
    public static final ZoneId ZONE = ZoneId.of("Europe/Istanbul");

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

    /** Stops the server's clock at {@code at} in the seed's zone. */
    public static void setServerTime(FleetServer server, LocalDateTime at) {
        server.setClock(Clock.fixed(at.atZone(ZONE).toInstant(), ZONE));
    }

    /** Ends the session of {@code token} on the server, as a logout on another device does. */
    public static void endSession(FleetServer server, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "User/Logout").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /**
     * A new user (no stored accounts, notifications allowed) logs in on the login screen against the running server;
     * the MainActivity it opens is started and laid out.
     */
    public static ActivityController<MainActivity> login(String username, String password) {
        Context context = RuntimeEnvironment.getApplication();
        // The database object outlives a test, so accounts stored by earlier tests are removed.
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextScreen(login)).setup();
        settle(main.get());
        return main;
    }

    /** The next screen the activity started, past the permission requests, or null. */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            sleep(5);
        }
    }

    /**
     * The reply to the request the screen just sent arrives, and Back leaves the screen before the reply is handled;
     * the reply then reaches a screen that is gone.
     */
    public static void backBeforeTheReply(MainActivity main) {
        awaitReplies();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        pass(1);
    }

    /** Waits until no call to the server is on its way, so that each reply waits on the main looper. */
    public static void awaitReplies() {
        Dispatcher dispatcher = ReflectionHelpers.<OkHttpClient>getStaticField(ApiModule.class, "CLIENT").dispatcher();
        for (int i = 0; i < 1000 && dispatcher.runningCallsCount() > 0; i++)
            sleep(10);
    }

    /** Runs the main looper through {@code seconds} of posted work, answering network calls on the way. */
    public static void pass(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep(5);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the pending fragment changes and lays the screen out before the main looper runs, as a device would. */
    public static void settle(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        layout(main.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        layout(main.getWindow().getDecorView());
    }

    /** Lays out the window of a view at a phone's size, as a frame would. */
    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The fragment shown in the main container. */
    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks a drawer item and returns the fragment it shows. */
    public static Fragment drawer(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    /** Taps the item {@code id} of the toolbar's options menu. */
    public static void menu(MainActivity main, int id) {
        ShadowLooper.idleMainLooper();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        settle(main);
    }

    /** The first TextView under {@code root} showing exactly {@code text}, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the TextView {@code id} under {@code root}. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at a position of a list, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a view, then the main looper runs what it started (fragment transactions, posted work). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A pull on the list: the refresh listener runs, and its reload starts after the layout's delay. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Adds a stored account through an add button (the drawer header's or the users screen's): fills the dialog and presses Add. */
    public static void addAccount(View button, String username, String password) {
        button.performClick();
        AlertDialog dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.username)).setText(username);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The last alert shown and still open (progress dialogs are skipped), or null. */
    public static AlertDialog latestAlert() {
        ShadowLooper.idleMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** The message of a dialog (platform or androidx), or "" for one without. */
    public static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
