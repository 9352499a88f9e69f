/*
 * Signs a user in against a remote mobile service and stores the account in the local database
 * before opening MainActivity. On start, if a user is already stored, its credentials are loaded.
 * When the device is online and Play services are available, the activity skips straight to
 * MainActivity. Otherwise clickSignIn builds the server URL from the form, shows the spinner, and
 * after a delay calls getGroupsTask, which may first fetch the root group name and then chains
 * into userLoginTask. Success flows through loginToSystemSuccess into passToNextScreen; failures
 * show loginToSystemError or a Volley alert, which hide the spinner again. The userName,
 * userPassword, userIp, userPort and userFleet fields are shared state set before requests are
 * queued and read inside the callbacks.
 */
package com.miberix.seyirmobile.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.tbl_Preferences;
import com.miberix.seyirmobile.db.tbl_Users;
import com.miberix.seyirmobile.utils.AppController;
import com.miberix.seyirmobile.utils.GeneralHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.etUsername) EditText etUsername;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etIpNo) EditText etIpNo;
    @BindView(R.id.etPortNo) EditText etPortNo;
    @BindView(R.id.btnSignIn) Button btnSignIn;
    @BindView(R.id.btnSave) Button btnSave;
    @BindView(R.id.btnClean) Button btnClean;
    @BindView(R.id.rlLogin1) RelativeLayout rlLogin1;
    @BindView(R.id.tvConnectionSettings) TextView tvConnectionSettings;
    @BindView(R.id.tvBackToLoginForm) TextView tvBackToLoginForm;
    @BindView(R.id.linLoginForm) LinearLayout linLoginForm;
    @BindView(R.id.linConnectionSettingsForm) LinearLayout linConnectionSettingsForm;
    @BindView(R.id.spin_kit) SpinKitView progressBar;

    private DbHelper db;
    /**
     * Filled either by onCreate from the stored user or by clickSignIn from the form; userFleet is
     * set only by getGroupsTask, from the root group's name.
     */
    private String userName, userPassword, userIp, userPort, userFleet;
    /**
     * Requested together with request code 1 when any is missing; onRequestPermissionsResult shows
     * one alert if any is denied.
     */
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE};
    private GeneralHelper generalHelper;

    /**
     * Returns true below API 23, where no runtime check is made, and also when context or
     * permissions is null. Otherwise it returns false at the first permission not granted, e.g.
     * location denied gives false even if storage and phone are granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Enables sign-in only when the username is non-empty and the password has at least 6
     * characters: "abc12" keeps it disabled, "abc123" enables it. The enabled state also gates the
     * keyboard action set up in onCreate.
     */
    private void buttonChangeStatus() {
        if (etUsername.getText().toString().length() > 0 && etPassword.getText().toString().length() > 5) {
            btnSignIn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorMiberixWhite));
            btnSignIn.setEnabled(true);
        } else {
            btnSignIn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorWhiteTransparentStrong));
            btnSignIn.setEnabled(false);
        }
    }

    /**
     * Expects a body shaped like {"UserLogin":[{"Login":"True","Auth":n}]}. Only the first array
     * element is read, and "True" must match exactly and case-sensitively. A missing key or an
     * empty array raises JSONException, which is reported as a failed login.
     */
    private void userLoginTask(final String url) {
        final JsonObjectRequest req = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("UserLogin");
                    if (jsonArray.getJSONObject(0).getString("Login").equals("True")) {
                        loginToSystemSuccess(jsonArray.getJSONObject(0).getInt("Auth"));
                    } else {
                        loginToSystemError();
                    }
                } catch (JSONException e) {
                    loginToSystemError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null networkResponse means no HTTP reply arrived, e.g. a timeout or no route,
                // and is shown as the generic login error. An HTTP error status instead shows the
                // raw error text and hides the spinner directly.
                if (error.networkResponse == null) {
                    loginToSystemError();
                } else {
                    generalHelper.volleyErrorAlert(LoginActivity.this, error.toString());
                    progressCircleStatus();
                }
            }
        });
        // Queued asynchronously; the listeners above run later, after this method has returned.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * For a user not yet active locally, the group list is fetched first so that userFleet is
     * known before loginToSystemSuccess stores the new user. An already active user goes straight
     * to the login request, leaving userFleet unset, but that user is not re-inserted.
     */
    private void getGroupsTask(final String url) {
        if (!db.haveUserActive(userName)) {
            // Credentials are encoded with Uri.encode here, while the login URL uses URLEncoder,
            // so a space becomes %20 here but '+' in the login URL.
            String urlFleet = "http://" + userIp + ":" + userPort + "/mobilservices/mobil_service.aspx?f=GetGroups&u=" + Uri.encode(userName) + "&p=" + Uri.encode(userPassword);
            JsonObjectRequest req = new JsonObjectRequest(urlFleet, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("GetGroups");
                        boolean parentOk = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The first group whose parent_id is "0" is taken as the root. For
                            // [{parent_id:"3"},{parent_id:"0",group_name:"A"}], userFleet becomes
                            // "A". The login request is started only from here, so it always runs
                            // after userFleet is set.
                            if (jsonArray.getJSONObject(i).getString("parent_id").equals("0")) {
                                userFleet = jsonArray.getJSONObject(i).getString("group_name");
                                parentOk = true;
                                userLoginTask(url);
                                break;
                            }
                        }
                        // Without a root group the login request is never sent and the attempt
                        // counts as failed.
                        if (!parentOk) {
                            loginToSystemError();
                        }
                    } catch (JSONException e) {
                        loginToSystemError();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error.networkResponse == null) {
                        loginToSystemError();
                    } else {
                        generalHelper.volleyErrorAlert(LoginActivity.this, error.toString());
                        progressCircleStatus();
                    }
                }
            });
            AppController.getInstance().addToRequestQueue(req);
        } else {
            userLoginTask(url);
        }
    }

    /**
     * Only a user not already active locally causes a rewrite: all tables are cleared, then the
     * user row and five default preferences are inserted. The stored URL is split into a prefix
     * ending in "f=" and a credential suffix; joined around a function name, they give the same
     * shape as the request URLs above.
     */
    private void loginToSystemSuccess(int auth) {
        if (!db.haveUserActive(userName)) {
            db.deleteAllTables();
            tbl_Users newUser = new tbl_Users(userIp, userPort, userName, userPassword, auth, userFleet,
                    "http://" + userIp + ":" + userPort + "/mobilservices/mobil_service.aspx?f=", "&u=" + Uri.encode(userName) + "&p=" + Uri.encode(userPassword), true);
            db.insertTblUsers(newUser);
            tbl_Preferences tblPreferences1 = new tbl_Preferences("user_map", "1");
            tbl_Preferences tblPreferences2 = new tbl_Preferences("user_sync", "10000");
            tbl_Preferences tblPreferences3 = new tbl_Preferences("user_traffic", "0");
            tbl_Preferences tblPreferences4 = new tbl_Preferences("user_location", "0");
            tbl_Preferences tblPreferences5 = new tbl_Preferences("user_screen", "0");
            db.insertTblPreferences(tblPreferences1);
            db.insertTblPreferences(tblPreferences2);
            db.insertTblPreferences(tblPreferences3);
            db.insertTblPreferences(tblPreferences4);
            db.insertTblPreferences(tblPreferences5);
        }
        passToNextScreen();
    }

    /**
     * The dialog cannot be cancelled, so only the OK path runs. It hides the spinner and clears
     * IP, port and password. Clearing the password disables sign-in through the text watcher, and
     * an empty IP makes the next attempt use the default host.
     */
    private void loginToSystemError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(getString(R.string.login_control_msg))
                .setTitle(R.string.login_control_title)
                .setCancelable(false)
                .setNegativeButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        dialog.cancel();
                        progressCircleStatus();
                        etIpNo.setText("");
                        etPortNo.setText("");
                        etPassword.setText("");
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Closes the database before leaving. The CLEAR_TOP and NEW_TASK flags, together with
     * finish(), keep the login screen out of the back stack.
     */
    private void passToNextScreen() {
        db.close();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MultiDex.install(getApplicationContext());
        ButterKnife.bind(this);
        // Shows the keyboard on entry and resizes the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        generalHelper = new GeneralHelper(LoginActivity.this);
        // The answer arrives later in onRequestPermissionsResult; the rest of onCreate does not
        // wait for it.
        if (!hasPermissions(LoginActivity.this, permissions)) {
            ActivityCompat.requestPermissions(LoginActivity.this, permissions, 1);
        }
        // DoubleBounce progress bar.
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);
        // Created before the stored-user check; the same instance is used by later callbacks until
        // passToNextScreen closes it.
        db = new DbHelper(getApplicationContext());
        // If getActiveUser returns several rows, the loop keeps the last row's values; an empty
        // list leaves the fields null.
        if (db.getTblUsersCount() != 0) {
            List<tbl_Users> tblUsersList = db.getActiveUser();
            for (tbl_Users userList : tblUsersList) {
                userName = userList.getUser_name();
                userPassword = userList.getUser_password();
                userIp = userList.getUser_ip();
                userPort = userList.getUser_port();
            }
            // A stored user goes to MainActivity without any server check. Offline, the form is
            // prefilled instead. If Play services are unavailable, the activity stays on the
            // unfilled form.
            if (generalHelper.getConnectionStatus(getApplicationContext())) {
                if (checkPlayServices())
                    passToNextScreen();
            } else {
                generalHelper.connectionAlert(LoginActivity.this);
                etUsername.setText(userName);
                etPassword.setText(userPassword);
                etIpNo.setText(userIp);
                etPortNo.setText(userPort);
            }
        }
        // The keyboard action on the password field signs in only while the button is enabled and
        // visible; it is hidden while the spinner shows, so no second request starts during a
        // pending one. A null event covers IME actions, and the ACTION_DOWN test skips the
        // matching key-up. Returning true consumes the action either way.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (btnSignIn.isEnabled() && btnSignIn.getVisibility() == View.VISIBLE
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    clickSignIn();
                }
                return true;
            }
        });
    }

    @OnClick(R.id.btnSignIn)
    public void clickSignIn() {
        // Hides the keyboard so the spinner and any dialog are not covered.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (generalHelper.getConnectionStatus(getApplicationContext())) {
            if (checkPlayServices()) {
                // The default host and port apply unless the IP field has text; in that case the
                // port field's text is used as is.
                userIp = "web.fleet-tracking.example";
                userPort = "80";
                userName = etUsername.getText().toString().trim();
                userPassword = etPassword.getText().toString().trim();
                if (etIpNo.getText().toString().length() > 0) {
                    userIp = etIpNo.getText().toString().trim();
                    userPort = etPortNo.getText().toString().trim();
                }
                String encodedName = userName;
                String encodedPassword = userPassword;
                // UTF-8 support is required on every Java platform, so the catch is not reached.
                // If it were, the unencoded values would go into the URL.
                try {
                    encodedName = URLEncoder.encode(userName, "UTF-8");
                    encodedPassword = URLEncoder.encode(userPassword, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                final String urlUserLogin = "http://" + userIp + ":" + userPort + "/mobilservices/mobil_service.aspx?f=UserLogin&u=" + encodedName + "&p=" + encodedPassword;
                // Shows the spinner and hides the button. Each failure path toggles it back once,
                // so the two calls must stay paired.
                progressCircleStatus();
                // The group and login requests start 1500 ms after the spinner appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getGroupsTask(urlUserLogin);
                    }
                }, 1500);
            }
        } else {
            generalHelper.connectionAlert(LoginActivity.this);
        }
    }

    /**
     * Also fires on programmatic setText calls, e.g. the prefill in onCreate and the clearing in
     * loginToSystemError.
     */
    @OnTextChanged(value = R.id.etUsername, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onUsernameTextChanged() {
        buttonChangeStatus();
    }

    @OnTextChanged(value = R.id.etPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPasswordTextChanged() {
        buttonChangeStatus();
    }

    /**
     * Asks for confirmation before replacing the login form with the connection-settings form.
     */
    @OnClick(R.id.tvConnectionSettings)
    public void clickConnectionSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage(getString(R.string.login_connection_settings_alert))
                .setTitle(R.string.login_connection_settings)
                .setCancelable(true)
                .setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        linLoginForm.setVisibility(View.GONE);
                        linConnectionSettingsForm.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton(R.string.action_no, new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.tvBackToLoginForm)
    public void backToLoginForm() {
        linLoginForm.setVisibility(View.VISIBLE);
        linConnectionSettingsForm.setVisibility(View.GONE);
    }

    /**
     * Only switches forms; the typed IP and port remain in their fields and are read at the next
     * sign-in.
     */
    @OnClick(R.id.btnSave)
    public void saveConnectionSettingsForm() {
        linLoginForm.setVisibility(View.VISIBLE);
        linConnectionSettingsForm.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnClean)
    public void cleanSettingsForm() {
        etIpNo.setText("");
        etPortNo.setText("");
    }

    /**
     * Flips whichever of spinner and button is showing, so repeated or unpaired calls leave the
     * wrong one visible.
     */
    private void progressCircleStatus() {
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
            btnSignIn.setVisibility(View.VISIBLE);
        } else {
            btnSignIn.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any denied entry in grantResults produces a single alert; the permissions are not requested
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionAlert = false;
        for (int permission : grantResults) {
            if (permission == PackageManager.PERMISSION_DENIED) {
                permissionAlert = true;
            }
        }
        if (permissionAlert) {
            generalHelper.generalAlert(LoginActivity.this, R.string.permission_problem_msg, R.string.permission_problem_title);
        }
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable problem also shows Google's error dialog
     * with request code 9000, and callers simply do not proceed.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        boolean playStatus = true;
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            playStatus = false;
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, 9000).show();
            }
        }
        return playStatus;
    }

}
