package com.miberix.seyirmobile.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * Opens the phone maker's auto-start settings screen, where the user can let the app start in the
 * background (needed for push notifications on these phones). Asked once: the "auto_start" setting
 * is cleared whatever the maker.
 */
public class AutoStartHelper {

    private static final AutoStartHelper instance = new AutoStartHelper();

    private AutoStartHelper() {
    }

    public static AutoStartHelper getInstance() {
        return instance;
    }

    public void getAutoStartPermission(Context context) {
        ComponentName component = null;
        switch (Build.MANUFACTURER.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
                component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "oppo":
                component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                break;
            case "vivo":
                component = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                break;
            case "letv":
                component = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                break;
            case "honor":
                component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                break;
            case "huawei":
                component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
        }

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_AUTO_START, false);

        if (component != null) {
            try {
                context.startActivity(new Intent().setComponent(component));
            } catch (ActivityNotFoundException | SecurityException e) {
                // This phone's system version has no such screen, or does not let other apps open it.
            }
        }
    }
}
