/*
 * Robolectric tests of the stored-accounts screen reached from settings, run against a local
 * FleetServer. Setup starts the server, logs in as demo, opens the screen, adds a second account,
 * ops, and waits until Room holds it, so every test begins with demo active and ops as the only
 * listed row. Tests check results in three places that must agree: the screen's views, the
 * UserDao, and the server's user and session records read through ServerUsers. openUsers reassigns
 * the list field, and tearDown stops the server after each test.
 */
package com.miberix.seyirmobile.fragments;

import static com.miberix.seyirmobile.AppTestSupport.*;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.clickPreference;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.nextDialog;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.openSettings;
import static com.miberix.seyirmobile.fragments.SettingsTestSupport.unreachableAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.activities.MainActivity;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.UserDao;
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
public class UserListFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Checks read Room through this DAO rather than the screen, since storing, switching and
     * deleting accounts land there asynchronously.
     */
    private final UserDao userDao = MiberixDatabase.getMiberixDb(context).userDao();
    private FleetServer server;
    private MainActivity main;
    /**
     * Root view of the account screen; openUsers sets it again, so the helpers below always read
     * the screen that was opened most recently.
     */
    private View list;

    @Before
    public void setUp() throws Exception {
        // The server must be up before login, and the add button sits on the account screen, so
        // these steps cannot be reordered.
        server = startServer();
        main = login("demo", "demo123").get();
        openUsers();
        addAccount(list.findViewById(R.id.add_user), "ops", "ops123");
        // Adding is not finished when the click returns; setup polls until ops is stored, so no
        // test starts with a half-added account.
        waitFor(() -> userDao.existIfUser("ops") != null);
    }

    private void openUsers() {
        clickPreference(openSettings(main), "settings_user");
        // The fragment left shown after clickPreference opens the "settings_user" entry is taken
        // as the account screen.
        list = shown(main).getView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String activeName() {
        return text(list, R.id.user_name);
    }

    private RecyclerView rows() {
        return list.findViewById(R.id.users_rv);
    }

    private String rowName(int position) {
        return text(row(rows(), position), R.id.user_name);
    }

    private void changePassword(String oldPassword, String newPassword) {
        list.findViewById(R.id.btn_password_change).performClick();
        // The alert opened by the button press above is the password dialog.
        AlertDialog dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(oldPassword);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(newPassword);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by OK, so a rejection message is already shown when the
        // caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchesToAStoredAccountAndDeletesAnother() {
        assertTrue(shown(main) instanceof UserListFragment);
        // The active account is shown in the header, not among the rows, so the single row lists
        // the other stored account.
        assertEquals("demo", activeName());
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("ops", rowName(0));

        row(rows(), 0).performClick();
        // Tapping a row asks for confirmation; the switch happens only after OK.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "ops".equals(userDao.getActiveUser().getUsername()));
        // The password in the helper's static field follows the newly active account.
        assertEquals("ops123", SharedPrefencesHelper.PASSWORD);
        // The confirmation text is the user name directly followed by main_pass_user_msg_2, here
        // "ops" plus that string.
        assertNotNull(findText(main.getWindow().getDecorView(), "ops" + main.getString(R.string.main_pass_user_msg_2)));
        // A new session sends the app back to its main screen.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MapFragment);

        // The main screen replaced the account screen, so the screen is opened again and list now
        // points at the new view.
        openUsers();
        assertEquals("ops", activeName());
        assertEquals("demo", rowName(0));
        String demoToken = userDao.existIfUser("demo").getBearerToken();
        // Switching away from demo left its server session open; only the delete below ends it.
        assertFalse(ServerUsers.loggedOut(server, demoToken));
        // The alert shown before the delete press is kept so that nextDialog returns the
        // confirmation opened by that press, not the earlier switch dialog.
        AlertDialog before = latestAlert();
        row(rows(), 0).findViewById(R.id.delete_user).performClick();
        nextDialog(before).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(userDao.existIfUser("demo"));
        // With demo deleted, no account other than the active ops is stored, so no rows remain.
        assertEquals(0, rows().getAdapter().getItemCount());
        assertEquals("ops", activeName());
        assertTrue(ServerUsers.loggedOut(server, demoToken));
    }

    @Test
    public void keepsAnAccountWhoseLogoutDidNotReachTheServer() throws Exception {
        // Pointing the endpoint at an address that cannot be reached makes the logout request
        // fail.
        SharedPrefencesHelper.setSharedPreferenceString(context, SharedPrefencesHelper.KEY_END_POINT, unreachableAddress());
        row(rows(), 0).findViewById(R.id.delete_user).performClick();
        String refused = main.getString(R.string.dialog_connect_error_msg);
        waitFor(() -> findText(main.getWindow().getDecorView(), refused) != null);
        // The failed logout leaves the row and both stored accounts in place: demo and ops, 2 in
        // Room.
        assertEquals("ops", rowName(0));
        assertEquals(2, userDao.getAll().size());
    }

    @Test
    public void changesThePasswordOnlyWhenTheOldOneMatches() {
        // The change is refused with msg_1 for a wrong old password and with msg_2 for a new
        // password of only spaces; neither reaches the server, which still stores demo123.
        changePassword("wrong", "demo456");
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.users_change_password_msg_1)));
        changePassword("demo123", "  ");
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.users_change_password_msg_2)));
        assertEquals("demo123", ServerUsers.user(server, "demo").get("password").getAsString());

        changePassword("demo123", "demo456");
        // The accepted change finishes asynchronously; the static password turning to demo456
        // marks that it was applied.
        waitFor(() -> "demo456".equals(SharedPrefencesHelper.PASSWORD));
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.user_change_password_msg_3)));
        assertEquals("demo456", ServerUsers.user(server, "demo").get("password").getAsString());
        // The new password must also reach the preferences under "password" and demo's Room
        // record.
        assertEquals("demo456", SharedPrefencesHelper.getSharedPreferenceString(context, "password", null));
        assertEquals("demo456", userDao.existIfUser("demo").getPassword());
        // The other stored account keeps its own password, so switching to it still logs in.
        assertEquals("ops123", userDao.existIfUser("ops").getPassword());
    }

    @Test
    public void aPasswordChangeThatSucceedsAfterTheScreenIsLeftIsKept() {
        list.findViewById(R.id.btn_password_change).performClick();
        AlertDialog dialog = latestAlert();
        ((EditText) dialog.findViewById(R.id.old_password)).setText("demo123");
        ((EditText) dialog.findViewById(R.id.new_password)).setText("demo456");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the press is handled before the reply comes back.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The test leaves the screen before the reply is handled, yet the new password must still
        // be saved in both preferences and Room, so the saving step cannot depend on the account
        // screen still being shown.
        backBeforeTheReply(main);
        assertEquals("demo456", SharedPrefencesHelper.getSharedPreferenceString(context, "password", null));
        assertEquals("demo456", userDao.existIfUser("demo").getPassword());
    }
}
