/*
 * Sets up the process when the application starts. It keeps the base context in a static field,
 * installs multidex, asks Google Play services to update the security provider and initialises a
 * TLSv1.2 SSL context, then deletes a cached Google Maps zoom table file once. Failures in the
 * provider and TLS steps are only printed, and any failure in the cache cleanup is swallowed, so
 * none of these steps stops startup. getAppContext returns the stored context, which is null until
 * onCreate has run.
 */
package com.miberix.seyirmobile;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class MiberixApplication extends MultiDexApplication {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before anything else so getAppContext is usable from here on.
        context = getBaseContext();
        MultiDex.install(this);

        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();

        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        try {
            fixGoogleMapBug();
        } catch (Exception ignore) {
        }

    }

    /*
    * Deletes the Google Maps zoom table cache once, marking it as done in preferences.
    * */
    private void fixGoogleMapBug() {
        SharedPreferences googleBug = getSharedPreferences("google_bug", Context.MODE_PRIVATE);
        // The flag is written only after the delete. If the process stops in between, the deletion
        // simply runs again on the next start. The delete result is ignored, so a file that is
        // already missing still gets marked as done.
        if (!googleBug.contains("fixed")) {
            File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
            //noinspection ResultOfMethodCallIgnored
            corruptedZoomTables.delete();
            googleBug.edit().putBoolean("fixed", true).apply();
        }
    }

    public static Context getAppContext() {
        return context;
    }
}
