/*
 * Login screen that binds a User model to the form, prefills it from stored users, and sends the
 * login button either to a server check of the saved session or to a full login. A full login
 * writes the returned tokens into the local user table as the active row, saves the response to
 * preferences and opens MainActivity. A check opens MainActivity only on success and stores
 * nothing. The screen also gets and caches a Firebase registration token on the bound user, offers
 * a password reset by username and email, asks for the notification permission, and can restart
 * itself in Turkish, German or English.
 */
package com.miberix.seyirmobile.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.PatternsCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.databinding.ActivityLoginXBinding;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.MiberixDatabase;
import com.miberix.seyirmobile.db.dao.UserDao;
import com.miberix.seyirmobile.db.tables.UserTbl;
import com.miberix.seyirmobile.rest.ApiModule;
import com.miberix.seyirmobile.rest.model.Login;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.utils.DelayedProgressDialog;
import com.miberix.seyirmobile.utils.DialogUtils;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    /**
     * Active row from the local user database, reloaded in every onResume. attemptLogin compares
     * the typed username against it to choose between a session check and a full login.
     */
    private UserTbl activeUser;
    /**
     * Passed to hasPermissions at the end of onCreate.
     */
    private final String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};

    private TextInputEditText _username;
    /**
     * Two-way model behind the form. userLogin sends this object itself as the request body, so
     * the registration id set on it here goes with the login.
     */
    private User userBind;
    private InputMethodManager imm;
    /**
     * One progress dialog shared by all three network calls. Each callback path cancels it, except
     * the successful full login, which finishes the activity instead.
     */
    private final DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginXBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_x);
        binding.setHandler(this);

        // Indices 0, 1 and 2 match the item order tr, de, en that changeLanguage stores. For any
        // other value, the device language in upper case is shown only if it contains DE, TR or
        // EN; otherwise the layout's own text stays. For example, a device language of "de" shows
        // "DE".
        switch (SharedPrefencesHelper.LANGUAGE) {
            case 0:
                binding.language.setText(getString(R.string.lan_holder_tr));
                break;
            case 1:
                binding.language.setText(getString(R.string.lan_holder_de));
                break;
            case 2:
                binding.language.setText(getString(R.string.lan_holder_en));
                break;
            default:
                String lang = Locale.getDefault().getLanguage().toUpperCase();
                if (lang.contains("DE") || lang.contains("TR") || lang.contains("EN")) {
                    binding.language.setText(lang);
                }
                break;
        }

        _username = binding.username;

        // Keeps the display on while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        userBind = new User();
        // Tapping the end drawable clears the username. On ACTION_UP, a touch whose raw x is at or
        // right of the field's right edge minus the width of compound drawable index 2 empties the
        // bound username and consumes the event. For example, with a right edge of 1000 and a
        // 48-pixel icon, touches at x 952 or more clear the field.
        _username.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (_username.getRight() - _username.getCompoundDrawables()[2].getBounds().width())) {
                    userBind.setUsername("");
                    // The touch is consumed here, so performClick is called to still report a
                    // click to click and accessibility handling.
                    _username.performClick();
                    return true;
                }
            }
            return false;
        });
        binding.setUser(userBind);

        FirebaseApp.initializeApp(this);
        DbHelper db = new DbHelper(getApplicationContext());
        // Prefills the form from the active user stored by DbHelper. If that user's ip value
        // contains the given text, a dialog offers to open another app's store listing.
        HashMap<String, String> user = db.getActiveUser();
        if (user != null) {
            userBind.setUsername(user.get("username"));
            userBind.setPassword(user.get("password"));

            if (user.get("ip") != null && user.get("ip").contains("tekirdag")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setTitle("Uygulamayı İndir");
                builder.setMessage("Örnekkent Belediyesi kullanıcıları bu versiyondan itibaren özelleştirilmiş uygulamayı kullanacaktır.\nDirekt olarak marketten indirebilirsiniz")
                        .setNegativeButton(R.string.general_dismiss, null)
                        .setPositiveButton("Markete Git", (dialogInterface, i) -> {
                            // The market scheme opens the store app. If no activity handles it,
                            // the web store page is opened instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.miberix.tekirdag")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.miberix.tekirdag")));
                            }
                        });
                builder.create().show();
            }
        }

        // Without a cached registration id, the Firebase instance token is requested
        // asynchronously. On success it is cached and set on userBind; a failed task leaves the id
        // unset. A login sent before this task completes goes out without the token.
        if (SharedPrefencesHelper.getSharedPreferenceString(this, "registiration_id", null) == null) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = Objects.requireNonNull(task.getResult()).getToken();
                        SharedPrefencesHelper.setSharedPreferenceString(LoginActivity.this, "registiration_id", token);
                        userBind.setRegistirationId(token);
                    });
        } else {
            userBind.setRegistirationId(SharedPrefencesHelper.getSharedPreferenceString(this, "registiration_id", "token"));
        }
        ((TextView) findViewById(R.id.versionText)).setText(String.format("v-%s", "5.2.1"));

        // The boolean result is ignored; the call is made only to trigger the system permission
        // request.
        hasPermissions(this, permissions);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets the shared NOTIFICATION flag every time this screen comes to the front.
        SharedPrefencesHelper.NOTIFICATION = false;

        // Runs after onCreate as well, so the saved username and password of the Room active user
        // overwrite any values DbHelper prefilled.
        activeUser = MiberixDatabase.getMiberixDb(this).userDao().getActiveUser();
        if (activeUser != null) {
            userBind.setUsername(activeUser.getUsername());
            userBind.setPassword(activeUser.getPassword());
        }
    }

    /**
     * @param v is clicked view
     */
    public void onClickEvents(View v) {
        // Invoked from the layout through the handler binding. Any view other than the three
        // handled ones only hides the keyboard.
        switch (v.getId()) {
            case R.id.remember_password:
                // send mail to get the password
                showRememberDialog();
                break;
            case R.id.login_settings:
                // go the settings activity
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.login_button:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                attemptLogin();
                break;
            default:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Empty fields show a toast. If the typed username equals the active user's, and is_login is
     * true, only the session check runs, with trimmed credentials. Anything else does a full login
     * with userBind as typed. For example, with active user "ali" and is_login true, typing "ali"
     * checks the session, while typing "veli" logs in fully.
     */
    private void attemptLogin() {
        if (TextUtils.isEmpty(userBind.getUsername()) || TextUtils.isEmpty(userBind.getPassword())) {
            Toast.makeText(this, getString(R.string.login_alert_msg_1), Toast.LENGTH_LONG).show();
        } else if (activeUser != null &&
                activeUser.getUsername().equals(userBind.getUsername()) &&
                SharedPrefencesHelper.getSharedPreferenceBoolean(LoginActivity.this, "is_login", false)) {
            User user = new User();
            user.setUsername(userBind.getUsername().trim());
            user.setPassword(userBind.getPassword().trim());
            check(user);
        } else {
            userLogin();
        }
    }

    /**
     * Sends userBind to the login endpoint. On success it persists the result locally and in
     * preferences, then replaces this screen with MainActivity.
     */
    private void userLogin() {
        progressDialog.show(getSupportFragmentManager(), "progress");
        ApiModule.connectMiberix().login(userBind).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
                // An error status closes the dialog and shows an alert built from the status code
                // and error body, leaving the user on this screen.
                if (!response.isSuccessful()) {
                    progressDialog.cancel();
                    DialogUtils.responseAlert(LoginActivity.this, getString(R.string.method_login), response.code(), response.errorBody());
                    return;
                }

                // The existing row is looked up first, then passiveAllUser runs, and only then is
                // the single row inserted or updated with active set to true. Calling
                // passiveAllUser after the save would also clear the flag just set.
                UserDao dao = MiberixDatabase.getMiberixDb(LoginActivity.this).userDao();
                UserTbl userTbl = dao.existIfUser(userBind.getUsername());
                dao.passiveAllUser();
                if (userTbl == null) {
                    // requireNonNull makes a missing body fail here, before any row is written.
                    dao.insert(new UserTbl(userBind.getUsername(), userBind.getPassword(), Objects.requireNonNull(response.body()), true));
                } else {
                    userTbl.password = userBind.getPassword();
                    userTbl.setAccessToken(Objects.requireNonNull(response.body()).getAccessToken());
                    userTbl.setRefreshToken(response.body().getRefreshToken());
                    userTbl.setBearerToken(response.body().getBearerToken());
                    userTbl.setActive(true);

                    dao.update(userTbl);
                }

                // The typed credentials are copied onto the response's user object before it is
                // saved to preferences, so the stored copy carries them.
                response.body().getUser().setUsername(userBind.getUsername());
                response.body().getUser().setPassword(userBind.getPassword());
                SharedPrefencesHelper.setSharedPreferenceUserNew(LoginActivity.this, response.body());
                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                // Together with finish below, this keeps the login screen from staying under
                // MainActivity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }

            @Override
            public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
                progressDialog.cancel();
                // Any exception from showing the alert is swallowed so the callback cannot crash
                // the app.
                try {
                    DialogUtils.failureAlert(LoginActivity.this, getString(R.string.method_login), t);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Asks the server to validate the given credentials. Success opens MainActivity and finishes
     * this screen; an error status shows an alert. The dialog is cancelled on both paths, and
     * nothing is stored locally.
     */
    private void check(User user) {
        progressDialog.show(getSupportFragmentManager(), "progress");
        ApiModule.connectMiberix().check(user).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
                if (!response.isSuccessful()) {
                    DialogUtils.responseAlert(LoginActivity.this, getString(R.string.method_check), response.code(), response.errorBody());
                } else {
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
                progressDialog.cancel();
                try {
                    DialogUtils.failureAlert(LoginActivity.this, getString(R.string.method_check), t);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Sends the username and email to the reset endpoint and reports the outcome in a success,
     * response or failure alert.
     */
    private void forgotPassword(User user) {
        progressDialog.show(getSupportFragmentManager(), "progress");
        ApiModule.connectMiberix().forgotPassword(user).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    DialogUtils.successAlert(LoginActivity.this, getString(R.string.login_reset_password), getString(R.string.login_reset_password_msg));
                } else {
                    DialogUtils.responseAlert(LoginActivity.this, getString(R.string.login_reset_password), response.code(), response.errorBody());
                }

                progressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressDialog.cancel();
                try {
                    DialogUtils.failureAlert(LoginActivity.this, getString(R.string.method_reset_password), t);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Both fields must be non-empty and the email must match PatternsCompat.EMAIL_ADDRESS; then
     * the trimmed values are sent. The length check uses untrimmed text, so whitespace-only input
     * passes it and is trimmed only afterwards.
     */
    private void showRememberDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_remember_password, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        EditText userInfo = view.findViewById(R.id.userInfo);
        EditText userMail = view.findViewById(R.id.user_mail);

        builder.setPositiveButton(R.string.general_send, (dialog, which) -> {
            if (userInfo.getText().toString().length() > 0 && userMail.getText().toString().length() > 0) {
                if (PatternsCompat.EMAIL_ADDRESS.matcher(userMail.getText()).matches()) {
                    User rpUser = new User();
                    rpUser.setUsername(userInfo.getText().toString().trim());
                    rpUser.setEmail(userMail.getText().toString().trim());

                    forgotPassword(rpUser);
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.login_alert_msg_2), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(LoginActivity.this, getString(R.string.login_alert_msg_3), Toast.LENGTH_LONG).show();
            }
        });
        builder.setNegativeButton(R.string.general_dismiss, null);
        builder.show();
    }

    /**
     * When coarse location is not granted, requests fine location with request code 1905.
     */
    private void checkAndRequestPermissions() {
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[0]), 1905);
        }
    }

    /**
     * Below API 23, or with a null context or array, it returns true without asking. Otherwise, at
     * the first permission not granted, it requests the whole array with code 1 and returns false.
     * It returns true only when every permission is already granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {

            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lets the user pick Turkish, German or English, stores the index under "language", applies
     * the locale, and recreates this screen.
     */
    public void changeLanguage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.change_lan));

        builder.setItems(new String[]{getString(R.string.lan_tr), getString(R.string.lan_de), getString(R.string.lan_en)}, (dialog, which) -> {
            // The index is saved before the locale is applied, so a failure while applying still
            // keeps the choice.
            SharedPrefencesHelper.setSharedPreferenceInt(LoginActivity.this, "language", which);
            try {
                Locale myLocale;
                String languageToLoad;
                // Maps the list index to a language code. Index 2 gives "en", 1 gives "de", and 0
                // or anything else gives "tr".
                switch (which) {
                    case 2:
                        languageToLoad = "en";
                        myLocale = new Locale(languageToLoad);
                        break;
                    case 1:
                        languageToLoad = "de";
                        myLocale = new Locale(languageToLoad);
                        break;
                    case 0:
                    default:
                        languageToLoad = "tr";
                        myLocale = new Locale(languageToLoad);
                        break;
                }

                Locale.setDefault(myLocale);

                Configuration config = new Configuration();
                config.locale = myLocale;
                // Both the application and the base context resources are updated, so strings
                // loaded through either use the new locale.
                getApplicationContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
                getBaseContext().getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());
            } catch (Exception ignore) {
            }
            // The screen is finished and restarted with its own intent even if applying the locale
            // threw, so the new strings load on the fresh instance.
            LoginActivity.this.finish();
            startActivity(getIntent());
        });

        builder.create().show();
    }
}
