/*
 * Checks where the splash screen routes and that it applies the saved language. The main-thread
 * clock is advanced in steps to time the splash delay. A saved active account together with the
 * login flag sends it to the main screen, while no saved login sends it to the login screen after
 * the delay. Accounts inserted here are deleted after each test.
 */
package com.miberix.seyirmobile.activities;

import static com.miberix.seyirmobile.AppTestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearAccounts() {
        MiberixDatabase.getMiberixDb(context).userDao().deleteAll();
    }

    @Test
    public void withoutSavedLoginOpensLoginAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started after 2 seconds, but the login screen has started by 3, so the delay
        // lies between the two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(nextScreen(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void withSavedLoginAndNetworkOpensMain() {
        // An active account with a token, together with the login flag set below, counts as a
        // saved login.
        UserTbl user = new UserTbl();
        user.username = "demo";
        user.password = "demo123";
        user.bearerToken = "token";
        user.active = true;
        MiberixDatabase.getMiberixDb(context).userDao().insert(user);
        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds is enough to pass the splash delay measured in the test above.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void appliesTheSavedLanguage() {
        // Language index 1 is expected to select German.
        SharedPrefencesHelper.setSharedPreferenceInt(context, SharedPrefencesHelper.KEY_LANGUAGE, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("de", splash.getResources().getConfiguration().locale.getLanguage());
        // Checking a translated string shows that the resources switched, not only the locale.
        assertEquals("Schließen", splash.getString(R.string.general_close));
    }
}
