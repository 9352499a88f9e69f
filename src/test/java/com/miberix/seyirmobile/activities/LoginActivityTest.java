/*
 * Drives LoginActivity under Robolectric against an in-process FleetServer that each test starts,
 * with its address written to the server-address preference. A test opens the screen, types
 * credentials, clicks login and then runs the main looper until the screen finishes, a new alert
 * appears or the top snackbar shows. The results are read from the Room user table, the shared
 * preferences, toasts and dialogs. The user table is emptied both before and after each test so
 * that no stored account carries into the next test.
 */
package com.miberix.seyirmobile.activities;

import static com.miberix.seyirmobile.AppTestSupport.latestAlert;
import static com.miberix.seyirmobile.AppTestSupport.message;
import static com.miberix.seyirmobile.AppTestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.miberix.seyirmobile.AppTestSupport;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import fleetserver.FleetServer;

/** The login screen against the server stand-in: login, its messages, the pre-filled form, password reminder and language. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private FleetServer server;

    @Before
    public void setUp() throws Exception {
        // startServer binds port 0, so every test gets a free port, and it rewrites the endpoint
        // preference so the screen's calls reach this test's server.
        server = AppTestSupport.startServer();
        // the Room database outlives a test in this process
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
        // Emptying the table again after the test leaves no active account for test classes that
        // run later in the same process.
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
    }

    static LoginActivity open() {
        // setup() runs create, start, resume and visible in order, so the form is already
        // pre-filled from any stored account when the test first reads it.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(LoginActivity login, String username, String password) {
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
    }

    /** Clicks login and waits until the screen has moved on or shown the answer. */
    static void clickLogin(LoginActivity login) {
        // The alert open before the click is remembered so that the wait below can tell a new
        // answer from a dialog left over from an earlier click in the same test.
        AlertDialog before = latestAlert();
        login.findViewById(R.id.login_button).performClick();
        // There are three ways a login attempt ends: the screen finishes on success, a new alert
        // carries the server's refusal, or the top snackbar reports a connection failure. waitFor
        // fails after about ten seconds if none of these happens.
        AppTestSupport.waitFor(() -> login.isFinishing() || latestAlert() != before
                || login.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text) != null);
    }

    @Test
    public void loginStoresTheAccountAndOpensMain() {
        LoginActivity login = open();
        type(login, "demo", "demo123");
        clickLogin(login);

        // nextScreen skips the started intents that have no component (the permission requests)
        // and returns the first real screen.
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        UserTbl stored = MiberixDatabase.getMiberixDb(context).userDao().getActiveUser();
        assertEquals("demo", stored.getUsername());
        assertEquals("demo123", stored.getPassword());
        assertTrue(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, false));
        assertEquals("demo", SharedPrefencesHelper.getSharedPreferenceString(context, "username", null));
        assertEquals(1, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_AUTHORY_LEVEL, 0));
        // The static BEARER_TOKEN and the stored preference must hold the same non-empty token
        // once the login succeeds.
        assertEquals(SharedPrefencesHelper.BEARER_TOKEN,
                SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_BEARER_TOKEN, null));
        assertFalse(SharedPrefencesHelper.BEARER_TOKEN.isEmpty());
        // No Firebase service here: the token step gives up and the login goes on without one.
        assertNull(SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_REGISTRATION_ID, null));
        assertEquals(SharedPrefencesHelper.BEARER_TOKEN, stored.getBearerToken());

        // a stored account logging in again keeps the new session's token in Room too, and the
        // password it logged in with where the stored one is out of date
        String first = stored.getBearerToken();
        // The password field is written directly and update rewrites the row, so Room holds a
        // password older than the one typed next.
        stored.password = "demo-old";
        MiberixDatabase.getMiberixDb(context).userDao().update(stored);
        // With the login flag cleared, the second screen starts from a logged-out state, just as
        // it does after a logout.
        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, false);
        LoginActivity again = open();
        type(again, "demo", "demo123");
        clickLogin(again);
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        stored = MiberixDatabase.getMiberixDb(context).userDao().getActiveUser();
        // The second login opens a new session on the server, so its token differs from the first
        // one, and Room stores both the new token and the typed password.
        assertFalse(first.equals(stored.getBearerToken()));
        assertEquals("demo123", stored.getPassword());
        assertEquals(SharedPrefencesHelper.BEARER_TOKEN, stored.getBearerToken());
    }

    @Test
    public void missingFieldOrWrongCredentialsGiveMessages() {
        LoginActivity login = open();
        ((TextView) login.findViewById(R.id.username)).setText("demo");
        // Only the username is filled in, so the click shows the missing-field toast without
        // contacting the server.
        login.findViewById(R.id.login_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.login_alert_msg_1), ShadowToast.getTextOfLatestToast());
        // a field typed in and cleared again is empty too
        ((TextView) login.findViewById(R.id.password)).setText("x");
        ((TextView) login.findViewById(R.id.password)).setText("");
        login.findViewById(R.id.login_button).performClick();
        ShadowLooper.idleMainLooper();
        // Two toasts and an empty dialog list mean that neither click with a missing field showed
        // a dialog of any kind.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        type(login, "demo", "wrong");
        clickLogin(login);
        // A known user with a wrong password gets the credentials-error message, while an unknown
        // user gets the not-found message.
        assertEquals(login.getString(R.string.dialog_user_error_msg_1), message(latestAlert()));

        type(login, "nobody", "demo123");
        clickLogin(login);
        assertEquals(login.getString(R.string.dialog_user_not_found), message(latestAlert()));
        // Neither failed attempt starts another screen, stores an account or sets the login flag.
        assertNull(nextScreen(login));
        assertNull(MiberixDatabase.getMiberixDb(context).userDao().getActiveUser());
        assertFalse(SharedPrefencesHelper.getSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, false));
    }

    @Test
    public void aNewInstallSendsToTheDefaultServerAddress() {
        // A different static END_POINT is set and the preferences are wiped. The expected URL is
        // built from the test_end_point resource, which shows that with no stored address the
        // request takes its host from that resource and not from the static field.
        SharedPrefencesHelper.END_POINT = "https://api.tracking.example/";
        context.getSharedPreferences(SharedPrefencesHelper.SHARED_PREF_FILE, 0).edit().clear().commit();
        // request() builds the OkHttp request without sending it, so only the resolved URL is
        // compared.
        assertEquals(context.getString(R.string.test_end_point) + "User/Login",
                ApiModule.connectMiberix().login(new User()).request().url().toString());
    }

    @Test
    public void unreachableServerShowsTheConnectionBar() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port from the system. Closing the socket right away leaves a
        // port with no listener, so the login's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_END_POINT, "http://127.0.0.1:" + closedPort + "/");
        LoginActivity login = open();
        type(login, "demo", "demo123");
        clickLogin(login);

        // The connection message appears in the text view of the top-snackbar library, not in a
        // dialog.
        TextView bar = login.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        assertEquals(login.getString(R.string.dialog_connect_error_msg), bar.getText().toString());
        assertNull(nextScreen(login));
    }

    @Test
    public void prefillsFromTheOldDatabaseThenFromRoom() {
        // A row is written to the pre-Room SQLite table tbl_Users through DbHelper, with the
        // column names that table uses.
        ContentValues old = new ContentValues();
        old.put("user_name", "olduser");
        old.put("user_password", "oldpass");
        old.put("user_ip", "10.0.0.1");
        old.put("user_is_active", 1);
        DbHelper helper = new DbHelper(context);
        helper.getWritableDatabase().insert("tbl_Users", null, old);
        helper.close();

        // With no account in Room, the form is filled from the row in the old table.
        LoginActivity login = open();
        assertEquals("olduser", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("oldpass", ((EditText) login.findViewById(R.id.password)).getText().toString());

        type(login, "demo", "demo123");
        clickLogin(login);
        // Once the login has stored an account in Room, a new screen is filled from Room, even
        // though the old row is still there.
        login = open();
        assertEquals("demo", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("demo123", ((EditText) login.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void sameActiveUserIsCheckedWithoutANewLogin() {
        LoginActivity first = open();
        type(first, "demo", "demo123");
        clickLogin(first);
        String token = SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_BEARER_TOKEN, null);

        LoginActivity again = open();
        // The form is pre-filled with the stored active user, so a click without typing logs in as
        // that user. The token preference stays the same, which shows that no new login call was
        // made.
        clickLogin(again);
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        assertEquals(token, SharedPrefencesHelper.getSharedPreferenceString(context, SharedPrefencesHelper.KEY_BEARER_TOKEN, null));
    }

    /** Fills and sends the remember-password dialog, then waits for its toast or answer. */
    private static void remember(LoginActivity login, String username, String mail) {
        // The remember_password view opens a dialog with a username field and a mail field.
        login.findViewById(R.id.remember_password).performClick();
        AlertDialog dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.userInfo)).setText(username);
        ((EditText) dialog.findViewById(R.id.user_mail)).setText(mail);
        // The toast count is taken before sending so the wait can detect a new toast from local
        // validation.
        int toasts = ShadowToast.shownToastCount();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends on a new toast when the input is rejected on the device, or on a different
        // alert when the server answers.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts || latestAlert() != dialog);
    }

    @Test
    public void rememberPasswordDialog() {
        LoginActivity login = open();
        // Four cases in turn: the matching mail gets the reset message, another mail gets
        // not-found, a malformed address gets one toast, and an empty mail gets another.
        remember(login, "demo", "demo@fleet.example");
        assertEquals(login.getString(R.string.login_reset_password_msg), message(latestAlert()));
        remember(login, "demo", "other@fleet.example");
        assertEquals(login.getString(R.string.dialog_user_not_found), message(latestAlert()));
        remember(login, "demo", "not-an-address");
        assertEquals(login.getString(R.string.login_alert_msg_2), ShadowToast.getTextOfLatestToast());
        remember(login, "demo", "");
        assertEquals(login.getString(R.string.login_alert_msg_3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChoiceIsSavedAndRestartsTheScreen() {
        LoginActivity login = open();
        login.findViewById(R.id.language).performClick();
        AlertDialog dialog = latestAlert();
        // performItemClick(null, 1, 1) picks the entry at position 1 with id 1, which is the
        // second language in the list.
        dialog.getListView().performItemClick(null, 1, 1);

        // The chosen index is saved, and the screen finishes and starts a new LoginActivity to
        // show the change.
        assertEquals(1, SharedPrefencesHelper.getSharedPreferenceInt(context, SharedPrefencesHelper.KEY_LANGUAGE, -1));
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        LoginActivity restarted = open();
        assertEquals("DE", ((TextView) restarted.findViewById(R.id.language)).getText().toString());
        // The locale is checked on the application's resources, so the change outlasts the
        // activity that has finished.
        assertEquals("de", context.getResources().getConfiguration().locale.getLanguage());
    }
}
