/*
 * Immutable chat user handed to the ChatKit library through IUser, holding an id, name and avatar
 * fixed at construction.
 */
package com.miberix.seyirmobile.model;

import com.stfalcon.chatkit.commons.models.IUser;

public class NavUser implements IUser {
    private final String _id;
    private final String _name;
    private final String _avatar;

    public NavUser(String id, String name, String avatar) {
        this._id = id;
        this._name = name;
        this._avatar = avatar;
    }


    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public String getAvatar() {
        // Maps a null avatar to an empty string so callers never get null here.
        return _avatar == null ? "" : _avatar;
    }
}
