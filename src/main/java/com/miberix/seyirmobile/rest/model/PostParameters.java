package com.miberix.seyirmobile.rest.model;

/**
 * Body of User/ChangePassword and Vehicle/SetBlock. Gson sends the field names; unset fields are
 * null and left out.
 */
public class PostParameters {
    private String oldPassword;
    private String newPassword;
    private Integer deviceId;
    private Boolean block;

    public PostParameters(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public PostParameters(String oldPassword, String newPassword, int deviceId, boolean block) {
        this(oldPassword, newPassword);
        this.deviceId = deviceId;
        this.block = block;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
