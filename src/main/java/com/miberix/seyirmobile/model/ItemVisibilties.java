/*
 * Holds four observable show/hide flags for data binding and writes each change back to shared
 * preferences. The constructor seeds the flags from static fields of SharedPrefencesHelper. Each
 * setter then stores the value, notifies bound views through notifyPropertyChanged with a numeric
 * binding id, and persists the value under its own key using the Context kept at construction.
 */
package com.miberix.seyirmobile.model;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

public class ItemVisibilties extends BaseObservable {
    /**
     * Kept only so the setters can reach shared preferences.
     */
    private final Context context;

    private boolean driver;
    private boolean trailer;
    private boolean distance;
    private boolean detail;

    public ItemVisibilties(Context context) {
        this.context = context;
        // Initial values come from helper fields, not a fresh preference read, so they reflect
        // whatever those fields hold when this object is built.
        driver = SharedPrefencesHelper.DRIVER_SHOW;
        trailer = SharedPrefencesHelper.TRAILER_SHOW;
        distance = SharedPrefencesHelper.DISTANCE_SHOW;
        detail = SharedPrefencesHelper.DETAIL_SHOW;
    }



    @Bindable
    public boolean isDriver() {
        return driver;
    }

    public void setDriver(boolean driver) {
        this.driver = driver;
        notifyPropertyChanged(34);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "driver_show", driver);
    }

    @Bindable
    public boolean isTrailer() {
        return trailer;
    }

    public void setTrailer(boolean trailer) {
        this.trailer = trailer;
        notifyPropertyChanged(106);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "trailer_show", trailer);
    }

    @Bindable
    public boolean isDistance() {
        return distance;
    }

    public void setDistance(boolean distance) {
        this.distance = distance;
        notifyPropertyChanged(33);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "distance_show", distance);
    }

    @Bindable
    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
        notifyPropertyChanged(28);

        SharedPrefencesHelper.setSharedPreferenceBoolean(context, "detail_show", detail);
    }
}
