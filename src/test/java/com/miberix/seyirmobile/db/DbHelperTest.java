package com.miberix.seyirmobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The old database's active account, which LoginActivity uses to fill the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static void storeOldUser(DbHelper helper, String name, String ip, boolean active) {
        ContentValues values = new ContentValues();
        values.put("user_ip", ip);
        values.put("user_port", "80");
        values.put("user_name", name);
        values.put("user_password", name + "-pw");
        values.put("user_level", 1);
        values.put("user_fleet", "fleet");
        values.put("user_is_active", active ? 1 : 0);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("tbl_Users", null, values);
        helper.close();
    }

    @Test
    public void noActiveOldUserGivesNull() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        assertNull(helper.getActiveUser());

        storeOldUser(helper, "passive", "10.0.0.1", false);
        assertNull(helper.getActiveUser());
    }

    @Test
    public void activeOldUserIsReturned() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        storeOldUser(helper, "passive", "10.0.0.1", false);
        storeOldUser(helper, "driver", "tekirdag.example", true);

        HashMap<String, String> user = new DbHelper(RuntimeEnvironment.getApplication()).getActiveUser();
        assertEquals("driver", user.get("username"));
        assertEquals("driver-pw", user.get("password"));
        assertEquals("tekirdag.example", user.get("ip"));
    }
}
