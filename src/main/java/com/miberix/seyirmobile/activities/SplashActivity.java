/*
 * Shows a splash screen after applying any language saved under "language" to both the app and the
 * base resources. A delayed task then routes to MainActivity when "is_login" is true and the
 * device is online, and to LoginActivity otherwise. onDestroy removes that task so a closed splash
 * opens nothing.
 */
package com.miberix.seyirmobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.GeneralHelper;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private Handler handler = new Handler();

    private void goToActivity(Activity activity) {
		// Only the class of the passed instance is used to build the intent.
		Intent i = new Intent(this, activity.getClass());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

    private final Runnable runnable = () -> {
        // Skips routing if the user has already left the splash.
        if (! isFinishing()){
            if(SharedPrefencesHelper.getSharedPreferenceBoolean(this, "is_login", false) &&
                    GeneralHelper.isConnectedToNetworkControl(this)) goToActivity(new MainActivity());
            else goToActivity(new LoginActivity());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception in this block is swallowed, and startup goes on with the current locale.
        try {
            Locale locale = Locale.getDefault();
            // A value of -1 means no saved choice, and 0, 1 and 2 pick Turkish, German and
            // English. Any other value, e.g. 5, keeps the default locale but still reapplies it.
            SharedPrefencesHelper.LANGUAGE = SharedPrefencesHelper.getSharedPreferenceInt(SplashActivity.this, "language", -1);
            switch (SharedPrefencesHelper.LANGUAGE) {
                case 0:
                    locale = new Locale("tr");
                    break;
                case 1:
                    locale = new Locale("de");
                    break;
                case 2:
                    locale = new Locale("en");
                    break;
            }

            if (SharedPrefencesHelper.LANGUAGE != -1) {
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                configuration.setLocale(locale);
                // Both application and base resources are updated so strings loaded from either
                // context use the new language.
                getApplicationContext().getResources().updateConfiguration(configuration,getApplicationContext().getResources().getDisplayMetrics());
                getBaseContext().getResources().updateConfiguration(configuration,getApplicationContext().getResources().getDisplayMetrics());
            }
        }catch (Exception e){
        }
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        // Routes after three seconds unless onDestroy removes the task first.
        handler.postDelayed(runnable, 3000);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    @Override
    protected void onDestroy() {
        if (handler != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
