/*
 * Static wrapper around a single private SharedPreferences file that also mirrors many settings
 * into static fields, so other code can read them without a Context. Each typed setter first
 * updates the matching static field for the keys its switch knows, then writes the value with
 * apply(). The getters read the file directly and leave the fields untouched. prepareConstants
 * reloads every mirrored field from the file, with per-key defaults, and must run before the
 * fields reflect stored values; the login helpers store tokens and credentials and then call it.
 * The time zone helpers turn the device's raw UTC offset into a "GMT±hh:mm" label.
 */
package com.miberix.seyirmobile.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.iid.FirebaseInstanceId;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.rest.model.Login;
import com.miberix.seyirmobile.rest.model.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class SharedPrefencesHelper {
    /**
     * Every method in this class opens this one file in MODE_PRIVATE.
     */
    public final static String SHARED_PREF_FILE="MiberixMobile";

    private final static String KEY_USERNAME=           "username";
    public final static String KEY_PASSWORD=            "password";

    private final static String KEY_ACCESS_TOKEN=       "access_token";
    public final static String KEY_BEARER_TOKEN=        "bearer_token";
    private final static String KEY_REFRESH_TOKEN=      "refresh_token";
    /**
     * The stored key string is used exactly as written; changing it would leave an already stored
     * token under the old key.
     */
    public final static String KEY_REGISTRATION_ID=     "registiration_id";
    public final static String KEY_AUTHORY_LEVEL=       "authory_level";
    public final static String KEY_MAIN_SCREEN=         "main_screen";
    public final static String KEY_LANGUAGE=            "language";
    public final static String KEY_SCREEN_ON=           "screen_on";
    public final static String KEY_MAP_TYPE=            "map_type";
    public final static String KEY_TRAFFIC_ON=          "traffic_on";
    public final static String KEY_CLUSTER_ON=          "cluster_on";
    public final static String KEY_AREAS_ON=            "areas_on";
    public final static String KEY_DRIVER_SHOW=         "driver_show";
    public final static String KEY_TRAILER_SHOW=        "trailer_show";
    public final static String KEY_DISTANCE_SHOW=       "distance_show";
    public final static String KEY_DETAIL_SHOW=         "detail_show";
    public final static String KEY_NOTIFICATION =       "notification";
    public final static String KEY_SORT_TYPE =          "sort_type";
    public final static String KEY_AUTO_START =         "auto_start";
    public final static String KEY_UPDATE_MAP =         "update_map";
    public final static String KEY_END_POINT =          "end_point";

    public final static String KEY_APP_VERSION_CODE =   "115";
    public final static String KEY_IS_LOGIN =           "is_login";
    public final static String KEY_UPDATED_USERS =      "updated_users";
    private final static String KEY_SHOW_ON_BOARD =     "show_on_board";
    public final static String KEY_UPDATED_ACTIVE_USER ="updated_active_user";
    public final static String KEY_TIME_ZONE =          "time_zone";
    private final static String KEY_TIME_ZONE_DEF =     "time_zone_def";
    private final static String KEY_TIME_ZONE_ID =      "time_zone_id";

    /**
     * Replaced by setSharedPreferenceString for KEY_END_POINT and by prepareConstants. When no
     * endpoint is stored, prepareConstants falls back to the test_end_point resource, not to this
     * initializer.
     */
    public static String END_POINT ="https://api.tracking.example/";
    public static final String MOBILEAPI ="https://api.tracking.example/";

    public static String BEARER_TOKEN ="";
    private static String ACCESS_TOKEN ="";
    private static String REFRESH_TOKEN ="";
    static String USERNAME ="";
    public static String PASSWORD ="";
    public static String REGISTRATION_ID ="";
    public static String TIME_ZONE ="";
    /**
     * Computed at class initialization from the device's default zone, then overwritten by
     * prepareConstants with the stored value, if there is one.
     */
    private static int TIME_ZONE_ID = getTimeZoneId();
    /**
     * prepareConstants loads this with "-" as the default, and checkTimeZone treats "-" as not yet
     * set.
     */
    private static String TIME_ZONE_DEF = "";

    private static boolean IS_LOGIN =false;
    private static int AUTHORY_LEVEL =0;
    public static int MAIN_SCREEN =0;
    public static int LANGUAGE =0;
    public static boolean SCREEN_ON =false;

    public static int MAP_TYPE =GoogleMap.MAP_TYPE_NORMAL;
    public static boolean TRAFFIC_ON =false;

    public static boolean CLUSTER_ON =false;
    public static boolean AREAS_ON =false;

    public static boolean DRIVER_SHOW =false;
    public static boolean TRAILER_SHOW =false;
    public static boolean DISTANCE_SHOW =false;
    public static boolean DETAIL_SHOW =false;

    public static int SORT_TYPE =0;
    public static boolean NOTIFICATION =false;
    public static int UPDATE_MAP_VALUE =0;
    public static final float ZOOM_LEVEL =16f;
    public static int MAX_ZOOM_VAL = 18;

    /**
     * Maps offsets in minutes to labels. Offsets missing from the table are formatted by
     * getTimeZoneName instead.
     */
    private static final Map<Integer,String> timezones = new HashMap<Integer,String>();

    public SharedPrefencesHelper() {

    }

    static {
        // Static initializers run in textual order, so TIME_ZONE_ID's initializer runs before this
        // map is filled. That works only because getTimeZoneId never reads the map, and
        // getTimeZoneName must not be called from any earlier static initializer.
        timezones.put(-720, "GMT-12:00");
        timezones.put(-660, "GMT-11:00");
        timezones.put(-600, "GMT-10:00");
        timezones.put(-480, "GMT-08:00");
        timezones.put(-420, "GMT-07:00");
        timezones.put(-360, "GMT-06:00");
        timezones.put(-300, "GMT-05:00");
        timezones.put(-270, "GMT-04:30");
        timezones.put(-240, "GMT-04:00");
        timezones.put(-180, "GMT-03:00");
        timezones.put(-150, "GMT-02:30");
        timezones.put(-120, "GMT-02:00");
        timezones.put(-60, "GMT-01:00");
        timezones.put(0, "GMT+00:00");
        timezones.put(60, "GMT+01:00");
        timezones.put(120, "GMT+02:00");
        timezones.put(180, "GMT+03:00");
        timezones.put(240, "GMT+04:00");
        timezones.put(270, "GMT+04:30");
        timezones.put(300, "GMT+05:00");
        timezones.put(330, "GMT+05:30");
        timezones.put(345, "GMT+05:45");
        timezones.put(360, "GMT+06:00");
        timezones.put(390, "GMT+06:30");
        timezones.put(420, "GMT+07:00");
        timezones.put(480, "GMT+08:00");
        timezones.put(540, "GMT+09:00");
        timezones.put(570, "GMT+09:30");
        timezones.put(600, "GMT+10:00");
        timezones.put(660, "GMT+11:00");
        timezones.put(720, "GMT+12:00");
        timezones.put(780, "GMT+13:00");
    }

    /**
     * The editor applies clear() before the puts at apply time. The carried-over registration id
     * and endpoint are read from the file before clearing, so they survive, while every other key
     * is removed. The static fields are not reset here; they keep their old values until
     * prepareConstants runs.
     */
    public static void clearSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_FILE, MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();

        sharedPrefEditor.clear();
        sharedPrefEditor.putString(KEY_REGISTRATION_ID, sharedPreferences.getString(KEY_REGISTRATION_ID, ""));
        sharedPrefEditor.putString(KEY_END_POINT, sharedPreferences.getString(KEY_END_POINT, MOBILEAPI));
        sharedPrefEditor.putInt(KEY_LANGUAGE, -1);
        sharedPrefEditor.putBoolean(KEY_SHOW_ON_BOARD, false);
        sharedPrefEditor.apply();
    }

    /**
     * Tokens come from the Login object and user fields from login_user.getUser(). Each setter
     * call does its own apply(). apply() updates the in-memory preferences at once, so
     * prepareConstants, which re-reads the file, already sees these values.
     */
    public static void setSharedPreferenceUserNew(Context context, Login login_user) {


        setSharedPreferenceString(context, KEY_ACCESS_TOKEN, login_user.getAccessToken());
        setSharedPreferenceString(context, KEY_BEARER_TOKEN, login_user.getBearerToken());
        setSharedPreferenceString(context, KEY_REFRESH_TOKEN, login_user.getRefreshToken());

        setSharedPreferenceString(context, KEY_USERNAME, login_user.getUser().getUsername());
        setSharedPreferenceString(context, KEY_PASSWORD, login_user.getUser().getPassword());

        setSharedPreferenceInt(context, KEY_AUTHORY_LEVEL, login_user.getUser().getAuthory());

        setSharedPreferenceBoolean(context, KEY_IS_LOGIN, true);

        prepareConstants("Yeni Kullanıcı", context);
    }

    /**
     * Same steps as the Login overload, reading every field from the User object directly; only
     * the log label passed to prepareConstants differs.
     */
    public static void setSharedPreferenceUserNew(Context context, User login_user) {


        setSharedPreferenceString(context, KEY_ACCESS_TOKEN, login_user.getAccessToken());
        setSharedPreferenceString(context, KEY_BEARER_TOKEN, login_user.getBearerToken());
        setSharedPreferenceString(context, KEY_REFRESH_TOKEN, login_user.getRefreshToken());

        setSharedPreferenceString(context, KEY_USERNAME, login_user.getUsername());
        setSharedPreferenceString(context, KEY_PASSWORD, login_user.getPassword());

        setSharedPreferenceInt(context, KEY_AUTHORY_LEVEL, login_user.getAuthory());

        setSharedPreferenceBoolean(context, KEY_IS_LOGIN, true);

        prepareConstants("Kullanıcı Geçiş", context);
    }

    /**
     * Identical to the User overload apart from the log label.
     */
    public static void setSharedPreferenceUserDB(Context context, User login_user) {

        setSharedPreferenceString(context, KEY_ACCESS_TOKEN, login_user.getAccessToken());
        setSharedPreferenceString(context, KEY_BEARER_TOKEN, login_user.getBearerToken());
        setSharedPreferenceString(context, KEY_REFRESH_TOKEN, login_user.getRefreshToken());

        setSharedPreferenceString(context, KEY_USERNAME, login_user.getUsername());
        setSharedPreferenceString(context, KEY_PASSWORD, login_user.getPassword());

        setSharedPreferenceInt(context, KEY_AUTHORY_LEVEL, login_user.getAuthory());

        setSharedPreferenceBoolean(context, KEY_IS_LOGIN, true);

        prepareConstants("DB Kullanıcı", context);
    }

    /**
     * Only the keys listed in the switch update a static field; any other key is only persisted.
     * Because the switch is on a String, a null key throws NullPointerException before anything is
     * written.
     */
    public static void setSharedPreferenceString(Context context,
                                                 String key,
                                                 String value) {
        switch (key) {
            case KEY_USERNAME:
                USERNAME = value;
                break;
            case KEY_PASSWORD:
                PASSWORD = value;
                break;
            case KEY_REGISTRATION_ID:
                REGISTRATION_ID = value;
                break;
            case KEY_END_POINT:
                END_POINT = value;
                break;
            case KEY_ACCESS_TOKEN:
                ACCESS_TOKEN = value;
                break;
            case KEY_REFRESH_TOKEN:
                REFRESH_TOKEN = value;
                break;
            case KEY_BEARER_TOKEN:
                BEARER_TOKEN = value;
                break;
            case KEY_TIME_ZONE:
                TIME_ZONE = value;
                // This call re-enters this method with KEY_TIME_ZONE_DEF, so the current device
                // zone label is stored as the default before the outer TIME_ZONE value is written.
                updateDefTimeZone(context);
                break;
            case KEY_TIME_ZONE_DEF:
                TIME_ZONE_DEF = value;
                break;
        }

        // The write happens after the mirror update, so the static field and the file agree once
        // this method returns.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putString(key,value);
        sharedPrefEditor.apply();
    }

    public static void setSharedPreferenceInt(Context context,
                                              String key,
                                              int value) {
        // Same pattern as the String setter: mirror the known int keys, then persist. Any other
        // key is only written to the file.
        switch (key) {
            case KEY_AUTHORY_LEVEL:
                AUTHORY_LEVEL =value;
                break;
            case KEY_MAIN_SCREEN:
                MAIN_SCREEN =value;
                break;
            case KEY_LANGUAGE:
                LANGUAGE = value;
                break;
            case KEY_MAP_TYPE:
                MAP_TYPE = value;
                break;
            case KEY_SORT_TYPE:
                SORT_TYPE = value;
                break;
            case KEY_UPDATE_MAP:
                UPDATE_MAP_VALUE =value;
                break;
            case KEY_TIME_ZONE_ID:
                TIME_ZONE_ID = value;
                break;
        }

        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);

        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putInt(key,value);
        sharedPrefEditor.apply();
    }

    public static void setSharedPreferenceBoolean(Context context,
                                           String key,
                                           boolean value) {
        switch (key) {
            case KEY_TRAFFIC_ON:
                TRAFFIC_ON =value;
                break;
            case KEY_SCREEN_ON:
                SCREEN_ON =value;
                break;
            case KEY_DRIVER_SHOW:
                DRIVER_SHOW = value;
                break;
            case KEY_TRAILER_SHOW:
                TRAILER_SHOW = value;
                break;
            case KEY_DISTANCE_SHOW:
                DISTANCE_SHOW =value;
                break;
            case KEY_DETAIL_SHOW:
                DETAIL_SHOW = value;
                break;
            case KEY_CLUSTER_ON:
                CLUSTER_ON = value;
                break;
            case KEY_AREAS_ON:
                AREAS_ON = value;
                break;
            // Enabling requests the instance id, which lets Firebase create a token; the returned
            // task is ignored. Disabling deletes the instance id in BackgroundTask, because
            // deleteInstanceId blocks and cannot run on the main thread.
            case KEY_NOTIFICATION:
                NOTIFICATION = value;
                if(NOTIFICATION){
                    FirebaseInstanceId.getInstance().getInstanceId();
                }else{
                    new BackgroundTask().execute((Void) null);
                }
                break;
            case KEY_IS_LOGIN:
                Log.e("islogin",""+value);
                IS_LOGIN=value;
                break;

        }

        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putBoolean(key,value);
        sharedPrefEditor.apply();
    }


    /**
     * The three getters read straight from the file and return the default when the key is
     * missing. SharedPreferences throws ClassCastException if the key was stored with a different
     * type.
     */
    public static String getSharedPreferenceString(Context context,String key,String defaultValue) {
        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        return sharedPreferences.getString(key,defaultValue);
    }

    public static int getSharedPreferenceInt(Context context,String key,int defalutvalue) {
        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        return sharedPreferences.getInt(key,defalutvalue);
    }

    public static boolean getSharedPreferenceBoolean(Context context,String key,boolean defaultValue) {
        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        return sharedPreferences.getBoolean(key,defaultValue);
    }

    /**
     * Logs every stored entry at error level, one line per key.
     */
    public static void showAllPreferences(Context context) {
        SharedPreferences sharedPreferences =context.getSharedPreferences(SHARED_PREF_FILE,MODE_PRIVATE);
        Map<String,?> prefsMap = sharedPreferences.getAll();
        for(Map.Entry<String,?> entry : prefsMap.entrySet()){
            String key = entry.getKey();
            // credentials are masked so they never reach the log
            boolean secret = KEY_PASSWORD.equals(key) || KEY_ACCESS_TOKEN.equals(key)
                    || KEY_BEARER_TOKEN.equals(key) || KEY_REFRESH_TOKEN.equals(key);
            Log.e("showAllPreferences",key + ": " + (secret ? "***" : entry.getValue().toString()));
        }
    }

    /**
     * `from` is used only in the log line. Several defaults here differ from the field
     * initializers. For example, with no stored value, CLUSTER_ON, SCREEN_ON, DRIVER_SHOW and
     * NOTIFICATION become true, and LANGUAGE becomes -1.
     */
    public static void prepareConstants(String from, Context context) {
        IS_LOGIN = getSharedPreferenceBoolean(context, KEY_IS_LOGIN, false);
        END_POINT = getSharedPreferenceString(context, KEY_END_POINT, context.getString(R.string.test_end_point));
        BEARER_TOKEN = getSharedPreferenceString(context, KEY_BEARER_TOKEN, "");
        ACCESS_TOKEN = getSharedPreferenceString(context, KEY_ACCESS_TOKEN, "");
        REFRESH_TOKEN = getSharedPreferenceString(context, KEY_REFRESH_TOKEN, "");

        USERNAME = getSharedPreferenceString(context, KEY_USERNAME, "");
        PASSWORD = getSharedPreferenceString(context, KEY_PASSWORD, "");

        AUTHORY_LEVEL = getSharedPreferenceInt(context, KEY_AUTHORY_LEVEL, 0);
        MAIN_SCREEN = getSharedPreferenceInt(context, KEY_MAIN_SCREEN, 0);
        LANGUAGE = getSharedPreferenceInt(context, KEY_LANGUAGE, -1);
        SCREEN_ON = getSharedPreferenceBoolean(context,KEY_SCREEN_ON,true);
        MAP_TYPE = getSharedPreferenceInt(context,KEY_MAP_TYPE,GoogleMap.MAP_TYPE_NORMAL);
        TRAFFIC_ON = getSharedPreferenceBoolean(context,KEY_TRAFFIC_ON,false);
        CLUSTER_ON = getSharedPreferenceBoolean(context,KEY_CLUSTER_ON,true);
        AREAS_ON = getSharedPreferenceBoolean(context,KEY_AREAS_ON,false);

        DRIVER_SHOW = getSharedPreferenceBoolean(context,KEY_DRIVER_SHOW,true);
        TRAILER_SHOW = getSharedPreferenceBoolean(context,KEY_TRAILER_SHOW,false);
        DISTANCE_SHOW = getSharedPreferenceBoolean(context,KEY_DISTANCE_SHOW,false);
        DETAIL_SHOW = getSharedPreferenceBoolean(context,KEY_DETAIL_SHOW,false);

        SORT_TYPE = getSharedPreferenceInt(context,KEY_SORT_TYPE,0);
        NOTIFICATION = getSharedPreferenceBoolean(context,KEY_NOTIFICATION,true);
        UPDATE_MAP_VALUE = getSharedPreferenceInt(context,KEY_UPDATE_MAP,0);

        REGISTRATION_ID = getSharedPreferenceString(context, KEY_REGISTRATION_ID, "");
        // With no stored value, the label is built from the device's current offset. For example,
        // an offset of 180 minutes gives "GMT+03:00".
        TIME_ZONE = getSharedPreferenceString(context, KEY_TIME_ZONE, getTimeZoneName());
        TIME_ZONE_ID = getSharedPreferenceInt(context, KEY_TIME_ZONE_ID, getTimeZoneId());
        TIME_ZONE_DEF = getSharedPreferenceString(context, KEY_TIME_ZONE_DEF, "-");

        // Only the username, authority level and endpoint are logged; no password or token appears
        // in this line.
        Log.e("Sabitler "+from, USERNAME + " - " + AUTHORY_LEVEL +" "+END_POINT);
    }

    private static int getTimeZoneId() {
        // The raw offset in milliseconds is converted to minutes, for example 10800000 / 60000 =
        // 180. Daylight saving is ignored because getRawOffset excludes it.
        return TimeZone.getDefault().getRawOffset() / 60000;
    }

    private static String getTimeZoneName() {
        int id = getTimeZoneId();
        String name = timezones.get(id);
        // A table hit returns the fixed label; for example, 330 gives "GMT+05:30".
        if (name != null) { return name; }
        // Fallback for offsets missing from the table. For example, -210 gives abs 210, so 210 /
        // 60 = 3 and 210 % 60 = 30, giving "GMT-03:30". Locale.US keeps the digits ASCII.
        int abs = Math.abs(id);
        return String.format(Locale.US, "GMT%s%02d:%02d", id < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    /**
     * Returns whether the stored default zone label still matches the device's current one. If the
     * default is still "-", it is set to the current label first, so that first call returns true.
     */
    public static boolean checkTimeZone(Context context) {
        if (TIME_ZONE_DEF.equals("-")) { updateDefTimeZone(context); }
        return TIME_ZONE_DEF.equals(getTimeZoneName());
    }

    /**
     * Going through setSharedPreferenceString updates the TIME_ZONE_DEF field as well as the file.
     */
    public static void updateDefTimeZone(Context context) {
        setSharedPreferenceString(context, KEY_TIME_ZONE_DEF, getTimeZoneName());
    }

    /**
     * Storing KEY_TIME_ZONE also refreshes TIME_ZONE_DEF through the setter's switch, so
     * checkTimeZone returns true afterward until the device offset changes.
     */
    public static void updateTimeZone(Context context) {
        setSharedPreferenceString(context, KEY_TIME_ZONE, getTimeZoneName());
    }

    /**
     * Deletes the Firebase instance id on a background thread. An IOException is only printed, so
     * a failed delete leaves the existing id in place and raises nothing to the caller.
     */
    public static class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


}
