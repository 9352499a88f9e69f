package com.miberix.seyirmobile.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static checks for the network and GPS state, and the app's date display format.
 */
public class GeneralHelper {

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isConnectedToNetworkControl(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the GPS location provider is enabled.
     */
    public static boolean isGpsOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Date and time separated by one space, e.g. "25.12.2020 14:30". Callers split on that space.
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The day a moment falls on in its calendar's zone, counted from 1 January 1970, so that the
     * days of different years can be subtracted.
     */
    public static long dayNumber(Calendar calendar) {
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, TimeUnit.DAYS.toMillis(1));
    }

    /**
     * The moment that a report cell shows, read with the pattern it was written in; "" or other
     * text gives Long.MIN_VALUE, so that it sorts first.
     */
    public static long moment(String pattern, String shown) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(shown).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }
}
