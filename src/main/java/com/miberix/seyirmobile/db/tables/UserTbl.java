/*
 * Maps one row of tbl_user, keyed by username. It can be filled from a login answer or from a user
 * model, or left empty for Room to fill. Alongside the account fields it holds the password and
 * three tokens, and an active flag that the caller sets rather than the server.
 */
package com.miberix.seyirmobile.db.tables;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.miberix.seyirmobile.rest.model.Login;
import com.miberix.seyirmobile.rest.model.User;

/**
 * One stored account. UserDao_Impl reads and writes the public fields directly.
 */
@Entity(tableName = "tbl_user")
public class UserTbl {

    /**
     * Key of tbl_user: must be non-null and unique, matching TEXT NOT NULL in the table.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "username")
    public String username;

    @ColumnInfo(name = "password")
    public String password;

    @ColumnInfo(name = "bearer_token")
    public String bearerToken;

    @ColumnInfo(name = "access_token")
    public String accessToken;

    @ColumnInfo(name = "refresh_token")
    public String refreshToken;

    @ColumnInfo(name = "name")
    public String name;

    /**
     * int and boolean fields cannot hold null, so their columns are INTEGER NOT NULL and default
     * to 0 or false when unset.
     */
    @ColumnInfo(name = "company_id")
    public int companyId;

    @ColumnInfo(name = "company_name")
    public String companyName;

    @ColumnInfo(name = "authory")
    public int authory;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "gsm")
    public String gsm;

    /**
     * Stored as INTEGER 0 or 1.
     */
    @ColumnInfo(name = "admin")
    public boolean admin;

    @ColumnInfo(name = "active")
    public boolean active;

    public UserTbl() {
    }

    /**
     * Tokens come from the login answer, the account fields from its user.
     */
    @Ignore
    public UserTbl(@NonNull String username, String password, Login login, boolean active) {
        // Delegates to the User constructor, then overwrites its three tokens with the login's
        // own, so the login's tokens win. login and login.getUser() must both be non-null, or a
        // NullPointerException is thrown.
        this(username, password, login.getUser(), active);
        this.bearerToken = login.getBearerToken();
        this.accessToken = login.getAccessToken();
        this.refreshToken = login.getRefreshToken();
    }

    @Ignore
    public UserTbl(@NonNull String username, String password, User user, boolean active) {
        // The tokens come from user here; the Login constructor replaces them afterwards.
        this.username = username;
        this.password = password;
        this.bearerToken = user.getBearerToken();
        this.accessToken = user.getAccessToken();
        this.refreshToken = user.getRefreshToken();
        this.name = user.getName();
        // Unboxing into int and boolean, so a null in user's companyId, authory or admin getters
        // would throw; active comes from the caller, not from user.
        this.companyId = user.getCompanyId();
        this.companyName = user.getCompanyName();
        this.authory = user.getAuthory();
        this.email = user.getEmail();
        this.gsm = user.getGsm();
        this.admin = user.getAdmin();
        this.active = active;
    }

    @NonNull
    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    /**
     * The setters change only this object; the row changes when the object is written back.
     */
    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getName() {
        return name;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getAuthory() {
        return authory;
    }

    public String getEmail() {
        return email;
    }

    public String getGsm() {
        return gsm;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
