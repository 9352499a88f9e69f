/*
 * Holds what Gson reads from a login answer: the three tokens, the nested account object and an
 * optional result code. UserTbl's Login constructor takes its tokens from here and the account
 * fields from user.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of User/Login and User/Check: the session tokens and the account.
 */
public class Login {

    /**
     * The three token strings map to snake_case JSON keys.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("bearer_token")
    private String bearerToken;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * The nested JSON object "user"; it is null if the key is missing.
     */
    @Expose
    @SerializedName("user")
    private User user;
    /**
     * Null for a normal login.
     */
    @Expose
    @SerializedName("resultCode")
    private Integer resultCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public User getUser() {
        return user;
    }

    public Integer getResultCode() {
        return resultCode;
    }
}
