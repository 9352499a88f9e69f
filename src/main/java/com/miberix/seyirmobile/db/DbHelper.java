package com.miberix.seyirmobile.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The old version's SQLite database, kept only so the login form can be filled from the account
 * that was active there. Room uses a different file (MiberixDatabase).
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "miberix.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_USERS = "tbl_Users";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates the old users table on a device that never had the old version, so the read below
     * finds an empty table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_USERS + " ("
                + "user_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "user_ip TEXT, user_port TEXT, user_name TEXT, user_password TEXT, "
                + "user_level INTEGER, user_fleet TEXT, user_url TEXT, user_keys TEXT, "
                + "user_is_active INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns "username", "password" and "ip" of the first active old account, or null when there
     * is none.
     */
    public HashMap<String, String> getActiveUser() {
        HashMap<String, String> user = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT user_name, user_password, user_ip FROM " + TABLE_USERS
                + " WHERE user_is_active = ? LIMIT 1", new String[]{"1"});
        try {
            if (cursor.moveToFirst()) {
                user = new HashMap<>();
                user.put("username", cursor.getString(0));
                user.put("password", cursor.getString(1));
                user.put("ip", cursor.getString(2));
            }
        } finally {
            cursor.close();
            close();
        }
        return user;
    }
}
