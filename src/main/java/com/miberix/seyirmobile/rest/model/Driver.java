/*
 * Holds a driver's profile as Gson reads it: name, photo path, contact details and identity and
 * licence numbers.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {

    /**
     * Every field is a String, including the numbers, so the values are kept exactly as text, and
     * a missing key leaves null.
     */
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Filled from the JSON key "img_path".
     */
    @Expose
    @SerializedName("img_path")
    private String imgPath;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The three phone numbers come from the separate keys tel1, tel2 and tel3, not from a list.
     */
    @Expose
    @SerializedName("tel1")
    private String tel1;
    @Expose
    @SerializedName("tel2")
    private String tel2;
    @Expose
    @SerializedName("tel3")
    private String tel3;
    /**
     * Filled from the JSON key "card_no".
     */
    @Expose
    @SerializedName("card_no")
    private String cardNo;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Filled from the JSON key "identity_no".
     */
    @Expose
    @SerializedName("identity_no")
    private String identityNo;
    @Expose
    @SerializedName("driver_code")
    private String driverCode;
    @Expose
    @SerializedName("license_no")
    private String licenseNo;

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getEmail() {
        return email;
    }

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public String getTel3() {
        return tel3;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAddress() {
        return address;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getLicenseNo() {
        return licenseNo;
    }
}
