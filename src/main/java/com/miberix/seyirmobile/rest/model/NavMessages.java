/*
 * Holds a list of NavMessage entries as a data-binding observable; replacing the list through the
 * setter notifies bound views so they read getNavMessage again.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class NavMessages extends BaseObservable {

    @Bindable
    public List<NavMessage> getNavMessage() {
        return navMessage;
    }

    public void setNavMessage(List<NavMessage> navMessage) {
        this.navMessage = navMessage;
        notifyPropertyChanged(63);
    }

    private List<NavMessage> navMessage;


}
