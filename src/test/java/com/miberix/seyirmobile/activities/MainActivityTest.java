/*
 * Drives MainActivity under Robolectric after a real login through AppTestSupport.login against an
 * in-process FleetServer, with several seeded accounts and companies. The tests cover drawer
 * navigation, the Back steps, the header's account spinner with its add, switch and logout flows,
 * session expiry, language and time-zone prompts, the admin's company picker and the toolbar's
 * plate search. Each test starts its own server, and the user, vehicle, group and area tables are
 * emptied before and after it. fillTables puts one row in each cache table before a switch or
 * logout, so assertTablesEmpty can show that the cache was cleared and was not just left empty.
 */
package com.miberix.seyirmobile.activities;

import static com.miberix.seyirmobile.AppTestSupport.addAccount;
import static com.miberix.seyirmobile.AppTestSupport.latestAlert;
import static com.miberix.seyirmobile.AppTestSupport.message;
import static com.miberix.seyirmobile.AppTestSupport.shown;
import static com.miberix.seyirmobile.activities.MainTestSupport.addButton;
import static com.miberix.seyirmobile.activities.MainTestSupport.headerView;
import static com.miberix.seyirmobile.activities.MainTestSupport.sessionAlive;
import static com.miberix.seyirmobile.activities.MainTestSupport.snackText;
import static com.miberix.seyirmobile.activities.MainTestSupport.started;
import static com.miberix.seyirmobile.activities.MainTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.tables.AreaTbl;
import com.miberix.seyirmobile.db.tables.GroupTbl;
import com.miberix.seyirmobile.db.tables.VehicleTbl;
import com.miberix.seyirmobile.databinding.FragmentMainMapXBinding;
import com.miberix.seyirmobile.fragments.DetailFragment;
import com.miberix.seyirmobile.fragments.MapFragment;
import com.miberix.seyirmobile.fragments.MessagesFragment;
import com.miberix.seyirmobile.fragments.NotificationFragment;
import com.miberix.seyirmobile.fragments.ReportsFragment;
import com.miberix.seyirmobile.fragments.SettingsFragment;
import com.miberix.seyirmobile.fragments.VehiclesFragment;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import fleetserver.FleetServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The database object is fetched once per test instance; emptyTables relies on this same
     * object to clear rows left by other tests.
     */
    private final MiberixDatabase db = MiberixDatabase.getMiberixDb(context);
    private final UserDao users = db.userDao();
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        // The tables are emptied before the server starts and before any login, so the first
        // screen reads no cached vehicles, groups or areas.
        emptyTables();
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        emptyTables();
    }

    /** The database object outlives each test's application (and serves the next test classes), so it is emptied. */
    private void emptyTables() {
        users.deleteAll();
        db.vehicleDao().deleteAll();
        db.groupDao().deleteAll();
        db.areaDao().deleteAll();
    }

    private static Menu drawerMenu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, and the slide advances on each draw. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms give one simulated second. computeScroll after each step moves the
        // drawer's slide forward, because no frame would do so here.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private void fillTables() {
        // One row in each table is enough for assertTablesEmpty to tell a cleared table from one
        // that was never filled.
        db.vehicleDao().insert(new VehicleTbl(1, 1, "34 ABC 01"));
        db.groupDao().insert(new GroupTbl(1, "North", "1", "1"));
        db.areaDao().insert(new AreaTbl(1, "Depot", 0, 1, "", ""));
    }

    private void assertTablesEmpty() {
        assertTrue(db.vehicleDao().getAll().isEmpty());
        assertTrue(db.groupDao().getAll().isEmpty());
        assertTrue(db.areaDao().getAll().isEmpty());
    }

    @Test
    public void drawerOpensEachScreenAfterTheMainScreen() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        assertTrue(shown(main) instanceof MapFragment);

        // items and screens are parallel arrays, so entry i of one goes with entry i of the other.
        // The last item returns to the map, which shows that the map can be picked again after
        // other screens.
        int[] items = {R.id.nav_list, R.id.nav_notifications, R.id.nav_messages, R.id.nav_reports, R.id.nav_settings, R.id.nav_map};
        Class<?>[] screens = {VehiclesFragment.class, NotificationFragment.class, MessagesFragment.class, ReportsFragment.class,
                SettingsFragment.class, MapFragment.class};
        for (int i = 0; i < items.length; i++) {
            AppTestSupport.drawer(main, items[i]);
            assertEquals(screens[i], shown(main).getClass());
            // Each pick also sets the activity title to the title of that drawer item.
            assertEquals(drawerMenu(main).findItem(items[i]).getTitle(), main.getTitle());
        }
    }

    @Test
    public void savedMainScreenOpensFirst() {
        // The saved main-screen value 1 makes the list of vehicles open first instead of the map.
        SharedPrefencesHelper.setSharedPreferenceInt(context, SharedPrefencesHelper.KEY_MAIN_SCREEN, 1);
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        assertTrue(shown(main) instanceof VehiclesFragment);
    }

    @Test
    public void viewerSeesOnlyTheMapAndSettings() {
        // For the viewer account, positions 0 and 6 stay visible and positions 1 to 5 are hidden,
        // so this test depends on the order of items in the drawer menu.
        Menu menu = drawerMenu(AppTestSupport.login("viewer", "viewer123").get());
        assertTrue(menu.getItem(0).isVisible());
        for (int i = 1; i <= 5; i++) {
            assertFalse(menu.getItem(i).isVisible());
        }
        assertTrue(menu.getItem(6).isVisible());
    }

    @Test
    public void backClosesTheDrawerReturnsToTheMainScreenThenAsksBeforeLeaving() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // openDrawer with animate false opens the drawer at once, before the reports screen is
        // picked and again after it.
        drawer.openDrawer(GravityCompat.START, false);
        AppTestSupport.drawer(main, R.id.nav_reports);
        drawer.openDrawer(GravityCompat.START, false);

        // The first Back only closes the drawer, whose close animation needs settle to finish. The
        // second Back returns from reports to the map, and the third asks before leaving without
        // finishing the activity.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(shown(main) instanceof ReportsFragment);

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MapFragment);

        main.onBackPressed();
        assertEquals(main.getString(R.string.close_app), title(latestAlert()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void headerListsTheAccountsAndSwitchesToThePickedOne() throws Exception {
        // The server clock is fixed at 09:00 today in the seed's zone so vehicle positions are
        // fixed until the test moves the clock.
        AppTestSupport.setServerTime(server, LocalDate.now(AppTestSupport.ZONE).atTime(9, 0));
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        addAccount(addButton(main), "ops", "ops123");
        // Adding an account waits for the server's login answer on another thread, so the test
        // polls Room until the row appears.
        AppTestSupport.waitFor(() -> users.existIfUser("ops") != null);
        assertEquals(main.getString(R.string.main_add_user_msg_1), snackText(main));
        // The added account is stored but not active, because demo remains the current user.
        assertFalse(users.existIfUser("ops").isActive());

        Spinner spinner = headerView(main, R.id.users_spinner);
        // The spinner lists both accounts, and the active account is selected.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("demo", ((User) spinner.getSelectedItem()).getUsername());
        assertEquals("Anatolia Logistics", companyText(main));

        // Picking the second account asks first. The negative button puts the selection back and
        // keeps demo active.
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("demo", ((User) spinner.getSelectedItem()).getUsername());
        assertEquals("demo", users.getActiveUser().getUsername());

        // The cache is filled before the accepted switch so that the empty tables afterwards show
        // the switch cleared them.
        fillTables();
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        AlertDialog ask = latestAlert();
        assertEquals(main.getString(R.string.main_pass_user_title), title(ask));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The username preference changes only at the end of the switch, so it is used as the
        // signal that the switch is done.
        AppTestSupport.waitFor(() -> "ops".equals(SharedPrefencesHelper.getSharedPreferenceString(context, "username", "")));

        assertEquals("ops", users.getActiveUser().getUsername());
        // After the switch, the static token belongs to a session of ops that the server still
        // accepts.
        assertTrue(sessionAlive(server, SharedPrefencesHelper.BEARER_TOKEN));
        assertTablesEmpty();
        assertEquals("Bosphorus Cold Chain", companyText(main));
        assertEquals("ops" + main.getString(R.string.main_pass_user_msg_2), snackText(main));
        MapFragment map = (MapFragment) shown(main);
        AppTestSupport.waitFor(() -> mapPlates(map).contains("34 BCC 201"));
        // The map shows exactly the three vehicles of the newly active company.
        assertEquals(3, mapPlates(map).size());

        // The map's polls go on after the switch: ten minutes on, the driving truck has moved.
        double latitude = mapVehicle(map, "34 BCC 201").getLatitude();
        // The server clock moves from 09:00 to 09:10. pass(11) then runs 110 looper steps of 100
        // ms, which is longer than the map's ten-second poll, so at least one fresh answer
        // arrives.
        AppTestSupport.setServerTime(server, LocalDate.now(AppTestSupport.ZONE).atTime(9, 10));
        AppTestSupport.pass(11);
        // A delta of 0 makes any change in latitude count as movement.
        assertNotEquals(latitude, mapVehicle(map, "34 BCC 201").getLatitude(), 0);
    }

    /** The company line under the account spinner in the drawer's header. */
    private static String companyText(MainActivity main) {
        // The spinner's grandparent is the header container, and child 2 of it holds the company
        // line, so this depends on the header layout's child order.
        ViewGroup header = (ViewGroup) headerView(main, R.id.users_spinner).getParent().getParent();
        return ((TextView) header.getChildAt(2)).getText().toString();
    }

    @Test
    public void unreachableServerLeavesTheAccountsAsTheyAre() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        addAccount(addButton(main), "ops", "ops123");
        AppTestSupport.waitFor(() -> users.existIfUser("ops") != null);
        // The server stops after the second account is stored, so the switch's network call fails.
        server.stop();

        Spinner spinner = headerView(main, R.id.users_spinner);
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String network = main.getString(R.string.dialog_connect_error_msg);
        // A failed switch shows the connection snackbar and leaves demo active.
        AppTestSupport.waitFor(() -> network.equals(snackText(main)));
        assertEquals("demo", users.getActiveUser().getUsername());
        // After five more simulated seconds the snackbar has been dismissed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(snackText(main));

        // textView7 opens the logout dialog, and its negative button (log out every account) also
        // fails with the connection snackbar, keeping both accounts and the screen open.
        main.findViewById(R.id.textView7).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(() -> network.equals(snackText(main)));
        assertEquals(2, users.getAll().size());
        assertFalse(main.isFinishing());
    }

    @Test
    public void addAccountNeedsBothFieldsAndTheRightPassword() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();

        // An empty password is rejected on the device with a toast, before any call to the server.
        addAccount(addButton(main), "ops", "");
        assertEquals(main.getString(R.string.login_alert_msg_1), ShadowToast.getTextOfLatestToast());

        addAccount(addButton(main), "ops", "wrong");
        // A wrong password brings the server's refusal dialog, and no account is stored.
        AppTestSupport.waitFor(() -> main.getString(R.string.dialog_user_error_msg_1).equals(message(latestAlert())));
        assertNull(users.existIfUser("ops"));

        // Adding an account that is already stored shows the already-added message, and the table
        // still holds a single row.
        addAccount(addButton(main), "demo", "demo123");
        assertEquals(main.getString(R.string.main_add_user_msg_3), message(latestAlert()));
        assertEquals(1, users.getAll().size());
    }

    @Test
    public void logoutThisUserKeepsTheOtherAccount() throws Exception {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        addAccount(addButton(main), "ops", "ops123");
        AppTestSupport.waitFor(() -> users.existIfUser("ops") != null);
        String demoToken = SharedPrefencesHelper.BEARER_TOKEN;
        fillTables();

        main.findViewById(R.id.textView7).performClick();
        AlertDialog ask = latestAlert();
        // The positive button names the current user, because it logs out only that account.
        assertEquals("demo" + main.getString(R.string.main_exit_msg_1), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits on demo's row leaving Room, which marks the end of this user's logout.
        AppTestSupport.waitFor(() -> users.existIfUser("demo") == null);

        // Demo's session is ended on the server, and ops becomes active with a live session of its
        // own. The cache is cleared and the activity stays open.
        assertFalse(sessionAlive(server, demoToken));
        assertEquals("ops", users.getActiveUser().getUsername());
        assertEquals("ops", SharedPrefencesHelper.getSharedPreferenceString(context, "username", ""));
        assertTrue(sessionAlive(server, SharedPrefencesHelper.BEARER_TOKEN));
        assertTablesEmpty();
        Spinner spinner = headerView(main, R.id.users_spinner);
        assertEquals(1, spinner.getAdapter().getCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutAllEndsEverySessionAndOpensTheLoginScreen() throws Exception {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        main.findViewById(R.id.textView7).performClick();
        // With a single account the per-user logout button is hidden. The neutral button closes
        // the dialog without logging out.
        assertEquals(View.GONE, latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        latestAlert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        addAccount(addButton(main), "ops", "ops123");
        AppTestSupport.waitFor(() -> users.existIfUser("ops") != null);
        // Both tokens are read from Room before the logout, because the logout deletes the rows.
        String demoToken = users.existIfUser("demo").getBearerToken();
        String opsToken = users.existIfUser("ops").getBearerToken();
        fillTables();
        // The vehicle list listens to the preferences that the logout clears.
        AppTestSupport.drawer(main, R.id.nav_list);

        main.findViewById(R.id.textView7).performClick();
        // The negative button logs out every account and finishes the activity.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(main::isFinishing);

        assertFalse(sessionAlive(server, demoToken));
        assertFalse(sessionAlive(server, opsToken));
        assertTrue(users.getAll().isEmpty());
        assertTablesEmpty();
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, false));
        assertEquals("", SharedPrefencesHelper.getSharedPreferenceString(context, "username", ""));
        // started finds the LoginActivity intent among the screens that main started.
        assertNotNull(started(main, LoginActivity.class));
    }

    @Test
    public void anExpiredSessionLogsEveryAccountOut() throws Exception {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        addAccount(addButton(main), "ops", "ops123");
        AppTestSupport.waitFor(() -> users.existIfUser("ops") != null);
        String opsToken = users.existIfUser("ops").getBearerToken();
        // Ending the active token's session on the server makes the map's next poll get a 401
        // answer.
        AppTestSupport.endSession(server, SharedPrefencesHelper.BEARER_TOKEN);

        // The map asks the server again after 10 seconds and is answered 401.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The default of true makes a missing flag count as still logged in, so the wait ends only
        // when the flag is actually set to false.
        AppTestSupport.waitFor(() -> !SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, true));
        ShadowLooper.idleMainLooper();
        AlertDialog kicked = latestAlert();
        // The no-session dialog follows the expiry. Its negative button finishes the screen, and
        // every other account, ops included, is logged out and removed.
        assertEquals(main.getString(R.string.dialog_no_session_msg), title(kicked));
        kicked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(main::isFinishing);

        assertFalse(sessionAlive(server, opsToken));
        assertTrue(users.getAll().isEmpty());
        assertNotNull(started(main, LoginActivity.class));
    }

    /** Ends a session on the server, as an expiry there would. */
    @Test
    public void languageSwitchRestartsTheScreenInThatLanguage() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        main.findViewById(R.id.language).performClick();
        AlertDialog languages = latestAlert();
        // The language dialog offers three entries, and position 1 is picked.
        assertEquals(3, languages.getListView().getCount());
        languages.getListView().performItemClick(null, 1, 1);

        assertTrue(main.isFinishing());
        assertEquals(1, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_LANGUAGE, -1));
        // The restart is built from the intent that main started for itself, so the new activity
        // reads the saved language.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, started(main, MainActivity.class)).setup().get();
        assertEquals(restarted.getString(R.string.lan_holder_de), ((TextView) restarted.findViewById(R.id.language)).getText().toString());
        // Resources now resolve to the German strings, so the close label comes from the German
        // translation.
        assertEquals("Schließen", restarted.getString(R.string.general_close));
    }

    @Test
    public void timeZonePromptWhenTheSavedZoneDiffersFromTheDevice() {
        // A saved default zone that differs from the device's zone makes the start show the
        // time-zone prompt.
        SharedPrefencesHelper.setSharedPreferenceString(context, "time_zone_def", "GMT-12:00");
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        AlertDialog prompt = latestAlert();
        assertEquals(main.getString(R.string.zaman_dilimini_ayarla), title(prompt));
        // The prompt's negative button opens the settings screen so the zone can be chosen there.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof SettingsFragment);

        SharedPrefencesHelper.setSharedPreferenceString(context, "time_zone_def", "GMT-12:00");
        // The session from the login is still stored, so a new MainActivity starts without logging
        // in again and shows the prompt again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String local = SharedPrefencesHelper.getSharedPreferenceString(context, "time_zone", null);
        // The positive button saves the device's zone as the default, so time_zone_def then equals
        // time_zone.
        assertEquals(local, SharedPrefencesHelper.getSharedPreferenceString(context, "time_zone_def", null));

        // With the device's zone saved, the next start does not ask.
        int prompts = prompts(main);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(prompts, prompts(main));
    }

    @Test
    public void aDeviceZoneMissingFromTheOffsetListIsSavedByItsOffset() {
        TimeZone device = TimeZone.getDefault();
        // The device zone is set to one that is missing from the app's offset list. The assertions
        // expect it to be saved in its GMT offset form.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Gambier"));
        try {
            AppTestSupport.login("demo", "demo123");
            assertEquals("GMT-09:00", SharedPrefencesHelper.TIME_ZONE);
            assertEquals("GMT-09:00", SharedPrefencesHelper.getSharedPreferenceString(context, "time_zone_def", null));
        } finally {
            // The default TimeZone is JVM-wide, so it is restored even when an assertion fails, to
            // keep later tests on the device's zone.
            TimeZone.setDefault(device);
        }
    }

    private static int prompts(MainActivity main) {
        int count = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && main.getString(R.string.zaman_dilimini_ayarla).equals(title((AlertDialog) d))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void autoStartSettingsAreOfferedOnce() {
        // For this manufacturer the app offers its auto-start settings screen once after login and
        // records that in KEY_AUTO_START.
        ShadowBuild.setManufacturer("Xiaomi");
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        Intent offered = AppTestSupport.nextScreen(main);
        assertEquals("com.miui.securitycenter", offered.getComponent().getPackageName());
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_AUTO_START, true));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the flag is false, a new start does not offer the screen again.
        assertNull(AppTestSupport.nextScreen(again));
    }

    @Test
    public void adminChangesTheCompanyAndSeesItsVehicles() {
        // demo does not see the company button, while admin.alpha does.
        assertEquals(View.GONE, AppTestSupport.login("demo", "demo123").get().findViewById(R.id.fabCompanies).getVisibility());

        MainActivity main = AppTestSupport.login("admin.alpha", "admin123").get();
        View fab = main.findViewById(R.id.fabCompanies);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fillTables();
        fab.performClick();
        ShadowLooper.idleMainLooper();
        // The company picker is a DialogFragment shown under the tag dialog_selection.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog_selection");
        SearchView search = dialog.requireView().findViewById(R.id.search_view_dialogs);
        RecyclerView list = dialog.requireView().findViewById(R.id.list_view_dialogs);
        // A two-letter query leaves the company list empty.
        search.setQuery("Bo", false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        pickBosphorus(dialog);

        assertTablesEmpty();
        assertEquals("Bosphorus Cold Chain", companyText(main));
        assertEquals("Bosphorus Cold Chain" + main.getString(R.string.main_pass_company_msg_2), snackText(main));
        MapFragment map = (MapFragment) shown(main);
        AppTestSupport.waitFor(() -> mapPlates(map).size() == 3);
        assertTrue(mapPlates(map).contains("34 BCC 201"));
    }

    @Test
    public void aCompanyDialogThatTheSystemRestoresStillChangesTheCompany() {
        ActivityController<MainActivity> first = AppTestSupport.login("admin.alpha", "admin123");
        first.get().findViewById(R.id.fabCompanies).performClick();
        ShadowLooper.idleMainLooper();
        // The process is killed in the background, and the system recreates the activity and its dialog.
        Bundle state = new Bundle();
        // pause, stop, saveInstanceState and destroy act like the process being killed.
        // setup(state) then recreates the activity along with its DialogFragment.
        first.pause().stop().saveInstanceState(state).destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        pickBosphorus((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog_selection"));
        main.getSupportFragmentManager().executePendingTransactions();
        // Picking a company in the restored dialog still switches the company, and the dialog is
        // then removed.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_selection"));
    }

    /** Searches the open company dialog for the cold-chain company and taps it; the app switches to it. */
    private void pickBosphorus(DialogFragment dialog) {
        SearchView search = dialog.requireView().findViewById(R.id.search_view_dialogs);
        RecyclerView list = dialog.requireView().findViewById(R.id.list_view_dialogs);
        search.setQuery("bosph", false);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes unspecified specs, and the 1000 by 1000 layout makes the
        // RecyclerView create its child views. Without this layout there would be no child 0 to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // The active user's company name in Room changes only at the end of the switch, so it is
        // used as the signal that the switch is done.
        AppTestSupport.waitFor(() -> "Bosphorus Cold Chain".equals(users.getActiveUser().getCompanyName()));
    }

    private static Vehicle mapVehicle(MapFragment map, String plate) {
        // mapVehicle assumes that the binding and its vehicle list already exist, so it is used
        // only after mapPlates has seen plates.
        FragmentMainMapXBinding binding = DataBindingUtil.getBinding(map.requireView());
        for (Vehicle v : binding.getVehicles().getVehicles()) {
            if (v.getPlate().equals(plate)) return v;
        }
        return null;
    }

    private static List<String> mapPlates(MapFragment map) {
        List<String> plates = new ArrayList<>();
        FragmentMainMapXBinding binding = DataBindingUtil.getBinding(map.requireView());
        // Before the first answer arrives, the binding or its list can still be null, and an empty
        // plate list is returned.
        if (binding != null && binding.getVehicles() != null && binding.getVehicles().getVehicles() != null) {
            for (Vehicle v : binding.getVehicles().getVehicles()) {
                plates.add(v.getPlate());
            }
        }
        return plates;
    }

    @Test
    public void toolbarSearchSuggestsPlatesAndOpensTheVehicle() {
        MainActivity main = AppTestSupport.login("demo", "demo123").get();
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.search_all).getActionView();
        search.setQuery("ANL", false);
        // The query makes the search load the company's vehicles into Room, six rows in all, where
        // the first stored plate is in a combined form.
        AppTestSupport.waitFor(() -> db.vehicleDao().getAll().size() == 6);
        assertEquals("34 ANL 101 - 34 TR 501", db.vehicleDao().getAll().get(0).getPlate());

        search.setQuery("ANL 10", false);
        CursorAdapter suggestions = search.getSuggestionsAdapter();
        // "ANL 10" matches all six plates, while "102" matches only one.
        assertEquals(6, suggestions.getCount());
        search.setQuery("102", false);
        suggestions = search.getSuggestionsAdapter();
        assertEquals(1, suggestions.getCount());
        // getView with a throwaway FrameLayout parent inflates the suggestion row so its plate and
        // click can be checked.
        View row = suggestions.getView(0, null, new FrameLayout(main));
        assertEquals("34 ANL 102", ((TextView) row.findViewById(R.id.search_plate)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        Fragment detail = shown(main);
        assertTrue(detail instanceof DetailFragment);
        // Tapping the suggestion opens the detail screen for that vehicle, with its device id in
        // the DEVICE_ID argument.
        assertEquals(5002, detail.requireArguments().getInt("DEVICE_ID"));
    }
}
