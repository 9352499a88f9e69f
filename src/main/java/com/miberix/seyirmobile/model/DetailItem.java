/*
 * Holds one immutable title and value pair that data binding reads through its two @Bindable
 * getters.
 */
package com.miberix.seyirmobile.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One label/value row of a vehicle's detail list or grid.
 */
public class DetailItem extends BaseObservable {
    private final String title;
    private final String value;

    public DetailItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Both fields are final, so no change notification is ever fired; a new value needs a new
     * DetailItem.
     */
    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getValue() {
        return value;
    }
}
