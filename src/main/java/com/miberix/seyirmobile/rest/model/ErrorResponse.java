/*
 * Holds only the numeric result code from an error body.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a 400 answer.
 */
public class ErrorResponse {

    /**
     * Boxed, so it is null when the key is absent.
     */
    @Expose
    @SerializedName("resultCode")
    private Integer resultCode;

    public Integer getResultCode() {
        return resultCode;
    }
}
