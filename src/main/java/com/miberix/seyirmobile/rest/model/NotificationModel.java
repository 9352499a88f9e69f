/*
 * Carries a notification's title and body, which Gson maps from message_title and message_body. A
 * body of the form prefix|text is split so that views can show the two parts separately, and
 * changing the title notifies bound views.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel extends BaseObservable {
    @Expose
    @SerializedName("message_title")
    private String title;
    @Expose
    @SerializedName("message_body")
    private String message;

    public NotificationModel(String title, String message) {
        this.title = title;
        this.message = message;
    }


    /**
     * Returns the text between the first and second pipe; for example "a|b|c" gives "b", and a
     * body with no pipe comes back whole.
     */
    public String getMessage() {
        if (message.contains("|"))
            return message.split("\\|", -1)[1];
        else
            return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(103);
    }

    /**
     * Returns the part before the first pipe, or "-" when the body has no pipe.
     */
    @Bindable
    public String getDatatime() {
        if (message.contains("|"))
            return message.split("\\|", -1)[0];
        else
            return "-";
    }

}
