/*
 * Holds one axis row of a Continental reading, read from JSON by Gson: a visibility flag, a tire
 * count and the list of its tires.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ContinentalAxis extends BaseObservable {

    @Expose
    @SerializedName("tire_count")
    private Integer tireCount;
    @Expose
    @SerializedName("visible")
    private Boolean visible;
    /**
     * Null when the JSON omits the key; its size is never checked against tireCount.
     */
    @Expose
    @SerializedName("continentalTires")
    private List<ContinentalTire> continentalTires = null;

    public Integer getTireCount() {
        return tireCount;
    }

    public void setTireCount(Integer tireCount) {
        this.tireCount = tireCount;
    }

    public Boolean getVisible() {
        return visible;
    }

    /**
     * No setter here notifies observers, even though the class extends BaseObservable.
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public List<ContinentalTire> getContinentalTires() {
        return continentalTires;
    }

    public void setContinentalTires(List<ContinentalTire> continentalTires) {
        this.continentalTires = continentalTires;
    }

}
