/*
 * Represents an account as an observable data-binding model. It is filled either by Gson from
 * JSON, through the @SerializedName fields, or by copying a UserTbl database row. Setters for
 * bound properties call notifyPropertyChanged so views refresh, and getAvatar derives a short
 * upper-case avatar from name each time it is read. An instance can also hold a list of other User
 * objects for list bindings.
 */
package com.miberix.seyirmobile.rest.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.db.tables.UserTbl;

import java.util.List;

public class User extends BaseObservable {
    /**
     * Lets one User carry a list of others for list bindings; setUserList notifies listeners and
     * keeps the caller's list reference.
     */
    private List<User> userList;
    private String avatar;

    private String username;

    private String password;

    private boolean active;

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("bearer_token")
    private String bearerToken;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("companyId")
    private Integer companyId;
    @Expose
    @SerializedName("authory")
    private Integer authory;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("gsm")
    private String gsm;
    @Expose
    @SerializedName("isAdmin")
    private Boolean isAdmin;
    /**
     * Not copied by the UserTbl constructor, so after that constructor it stays null until
     * setRegistirationId is called.
     */
    private String registirationid;

    public User() {
    }

    /**
     * Copies the stored account fields from a database row; avatar, userList and the registration
     * id are left unset, and no change notifications are sent.
     */
    public User(UserTbl myUser) {
        this.username = myUser.getUsername();
        this.password = myUser.getPassword();
        this.active = myUser.isActive();
        this.accessToken = myUser.getAccessToken();
        this.bearerToken = myUser.getBearerToken();
        this.refreshToken = myUser.getRefreshToken();
        this.name = myUser.getName();
        this.companyId = myUser.getCompanyId();
        this.authory = myUser.getAuthory();
        this.email = myUser.getEmail();
        this.companyName = myUser.getCompanyName();
        this.gsm = myUser.getGsm();
        this.isAdmin = myUser.isAdmin();
    }

    public String getRegistirationid() {
        return registirationid;
    }

    public void setRegistirationId(String registirationid){
        this.registirationid = registirationid;
    }

    /**
     * Boxed, so it returns null when the flag was never set or came back null.
     */
    public Boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }
    @Bindable
    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
        notifyPropertyChanged(110);
    }
    @Bindable
    public String getAvatar() {
        // Recomputes the avatar on each read from the first one or two characters of name,
        // upper-cased with the default locale: 'fleet' gives 'FL', 'x' gives 'X', and an empty
        // name gives an empty string. When name is null, this returns whatever setAvatar last
        // stored, or null if it was never called.
        if(name!=null)
            avatar = name.substring(0,Math.min(2, name.length())).toUpperCase();
        return avatar;
    }

    /**
     * Private, and only setUsername calls it, storing the whole username; getAvatar replaces that
     * with initials as soon as name is non-null.
     */
    private void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(11);

    }
    @Bindable
    public String getBearerToken() {

        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getAccessToken() {
        // Never returns null: an unset token reads as an empty string, while the other token
        // getters return null as stored.
        if (accessToken == null)
            return "";
        else
            return accessToken;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        notifyPropertyChanged(76);
    }

    @Bindable
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        // Refreshes the avatar binding by storing the username there, then notifies the username
        // property itself.
        setAvatar(username);
        notifyPropertyChanged(111);

    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(73);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(62);
    }

    @Bindable
    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
        notifyPropertyChanged(17);

    }

    @Bindable
    public Integer getAuthory() {
        return authory;
    }

    public void setAuthory(Integer authory) {
        this.authory = authory;
        notifyPropertyChanged(10);

    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
        notifyPropertyChanged(47);

    }


}
