/*
 * Holds one alarm record that Gson reads from JSON, with a title and body for the alarm and for a
 * mail. Two getters derive display values from those bodies: a time label taken from the alarm
 * body and a map position taken from the mail body. Both parse the stored text on every call and
 * cache nothing.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class Alarm implements Serializable {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("alarmTitle")
    @Expose
    private String alarmTitle;
    @SerializedName("mailTitle")
    @Expose
    private String mailTitle;
    @SerializedName("alarmContent")
    @Expose
    private String alarmContent;
    @SerializedName("mailContent")
    @Expose
    private String mailContent;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getMailContent() {
        return mailContent;
    }

    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    /**
     * Returns the text before the first '|' in the alarm body, or "-" when there is no '|';
     * "abc|def" gives "abc", and "|def" gives an empty string.
     */
    public String getDatatime() {
        if (getAlarmContent().contains("|")) {
            String[] parts = getAlarmContent().split("\\|");
            return parts[0];
        }
        return "-";
    }

    /**
     * Returns null when the mail body lacks "q=". Otherwise the last text found between "q=" and a
     * following single quote is split on commas, so "q=41.0,29.0'" gives latitude 41.0 and
     * longitude 29.0.
     */
    public LatLng getPosition() {
        if (getMailContent().contains("q=")) {
            // Stays "0,0" when "q=" appears but no quote closes it, which gives latitude and
            // longitude zero.
            String position = "0,0";
            Pattern p = Pattern.compile("q=(.*?)'", Pattern.DOTALL);
            Matcher m = p.matcher(getMailContent());
            while (m.find()) {
                position = m.group(1);
            }
            String[] parts = position.split(",");
            return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        }
        return null;
    }
}
