/*
 * Checks what the application does at startup under Robolectric: its static app context is its own
 * base context, and a one-time cleanup deletes ZoomTables.data from the files directory only while
 * the "fixed" flag in the google_bug preferences is absent, then sets that flag.
 */
package com.miberix.seyirmobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MiberixApplicationTest {

    @Test
    public void startsWithoutPlayServicesAndDeletesZoomTablesOnce() throws Exception {
        MiberixApplication app = (MiberixApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getBaseContext(), MiberixApplication.getAppContext());
        SharedPreferences googleBug = app.getSharedPreferences("google_bug", Context.MODE_PRIVATE);
        assertTrue(googleBug.getBoolean("fixed", false));

        // marked as fixed: a zoom table written later stays
        File zoomTables = new File(app.getFilesDir(), "ZoomTables.data");
        // createNewFile returns true only when no such file existed, so the assertion also shows
        // that nothing was left there before this test.
        assertTrue(zoomTables.createNewFile());
        app.onCreate();
        assertTrue(zoomTables.exists());

        // without the mark it is deleted again, and the mark comes back
        googleBug.edit().clear().commit();
        app.onCreate();
        assertFalse(zoomTables.exists());
        assertTrue(googleBug.getBoolean("fixed", false));
    }
}
