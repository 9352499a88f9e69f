package com.miberix.seyirmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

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

    private Intent next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSavedLoginOpensLoginAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void withSavedLoginAndNetworkOpensMain() {
        UserTbl user = new UserTbl();
        user.username = "demo";
        user.password = "demo123";
        user.bearerToken = "token";
        user.active = true;
        MiberixDatabase.getMiberixDb(context).userDao().insert(user);
        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void appliesTheSavedLanguage() {
        String[] languages = {"tr", "de", "en"};
        String[] close = {"Kapat", "Schließen", "Close"};
        for (int i = 0; i < languages.length; i++) {
            SharedPrefencesHelper.setSharedPreferenceInt(context, SharedPrefencesHelper.KEY_LANGUAGE, i);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(languages[i], splash.getResources().getConfiguration().locale.getLanguage());
            assertEquals(close[i], splash.getString(R.string.general_close));
        }
    }
}
