/*
 * Runs the user table's DAO against the app's Room database under Robolectric and checks the
 * account-switch rules. Each test starts from an emptied table and builds rows with the user
 * helper. The switch order is passiveAllUser first, then an update of an existing row or an insert
 * of a new one with active set. The tests expect that order to leave one active row, and expect
 * getAll to list that row first. When the active row is deleted, activeFirstUser must be called to
 * restore an active account.
 */
package com.miberix.seyirmobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.tables.UserTbl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The account rules of LoginActivity and MainActivity on the real Room database: store, switch
 * (passiveAllUser, then update or insert the new active one) and read the active user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    /**
     * Reassigned in setUp before every test from the database returned by getMiberixDb.
     */
    private UserDao userDao;

    @Before
    public void setUp() {
        // main-thread queries must be allowed: Robolectric runs the test on the main thread
        userDao = MiberixDatabase.getMiberixDb(RuntimeEnvironment.getApplication()).userDao();
        // Clearing the table first keeps rows left by an earlier test from changing the null,
        // active and passive results asserted below.
        userDao.deleteAll();
    }

    /**
     * Every field gets a known value so the read-back test can check them all; the password is
     * derived from the name, so "alice" gives "alice-pw", and company 7, authority 2 and admin are
     * the same for every row.
     */
    private static UserTbl user(String username, String bearerToken, boolean active) {
        UserTbl tbl = new UserTbl();
        tbl.username = username;
        tbl.password = username + "-pw";
        tbl.bearerToken = bearerToken;
        tbl.companyId = 7;
        tbl.authory = 2;
        tbl.admin = true;
        tbl.active = active;
        return tbl;
    }

    @Test
    public void storedUserIsReadBackAsActive() {
        // With an empty table there is no active row, and getActiveUser answers null rather than
        // failing.
        assertNull(userDao.getActiveUser());

        userDao.insert(user("alice", "token-a", true));

        UserTbl active = userDao.getActiveUser();
        assertNotNull(active);
        assertEquals("alice", active.getUsername());
        assertEquals("alice-pw", active.getPassword());
        assertEquals("token-a", active.getBearerToken());
        assertEquals(7, active.getCompanyId());
        assertEquals(2, active.getAuthory());
        assertTrue(active.isAdmin());
        // existIfUser looks a row up by username and returns null for a name that was never
        // inserted, here "bob".
        assertEquals("alice", userDao.existIfUser("alice").getUsername());
        assertNull(userDao.existIfUser("bob"));
    }

    @Test
    public void switchingLeavesOneActiveUserListedFirst() {
        userDao.insert(user("alice", "token-a", true));
        userDao.insert(user("bob", "token-b", false));

        // LoginActivity: an existing user becomes active through update
        userDao.passiveAllUser();
        // Room's update matches rows by primary key, so the row read back from the table is the
        // one changed and written, not a freshly built object.
        UserTbl bob = userDao.existIfUser("bob");
        bob.setAccessToken("access-b2");
        bob.setActive(true);
        userDao.update(bob);

        assertEquals("bob", userDao.getActiveUser().getUsername());
        assertEquals("access-b2", userDao.getActiveUser().getAccessToken());
        List<UserTbl> passive = userDao.getPassiveUsers();
        assertEquals(1, passive.size());
        assertEquals("alice", passive.get(0).getUsername());
        // bob was inserted after alice but is listed first, because getAll is expected to put the
        // active row ahead of the passive ones.
        assertEquals("bob", userDao.getAll().get(0).getUsername());

        // a new user becomes active through insert
        userDao.passiveAllUser();
        // After the second passiveAllUser both alice and bob are passive, so inserting carol as
        // active gives two passive rows and carol first.
        userDao.insert(user("carol", "token-c", true));

        assertEquals("carol", userDao.getActiveUser().getUsername());
        assertEquals(2, userDao.getPassiveUsers().size());
        assertEquals("carol", userDao.getAll().get(0).getUsername());
    }

    @Test
    public void deletingTheActiveUserAndActivatingTheFirstLeavesOneActive() {
        userDao.insert(user("alice", "token-a", false));
        userDao.insert(user("bob", "token-b", true));

        userDao.deleteUser("bob");
        // Deleting the active user leaves no active row at all until activeFirstUser is called.
        assertNull(userDao.getActiveUser());

        userDao.activeFirstUser();
        // Only alice is left, so she is the row that activeFirstUser makes active.
        assertEquals("alice", userDao.getActiveUser().getUsername());
        assertFalse(userDao.getAll().isEmpty());
    }
}
