package com.miberix.seyirmobile.db;

import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old database's active account, which LoginActivity uses to fill the form: a passive one fills nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void noActiveOldUserGivesNull() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        assertNull(helper.getActiveUser());

        ContentValues passive = new ContentValues();
        passive.put("user_name", "passive");
        passive.put("user_is_active", 0);
        helper.getWritableDatabase().insert("tbl_Users", null, passive);
        helper.close();
        assertNull(helper.getActiveUser());
    }
}
