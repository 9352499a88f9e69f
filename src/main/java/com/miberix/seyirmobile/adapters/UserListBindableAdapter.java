/*
 * Contract for adapters that take a replacement list of users.
 */
package com.miberix.seyirmobile.adapters;

import com.miberix.seyirmobile.rest.model.User;

import java.util.List;

public interface UserListBindableAdapter {
    void setUserListData(List<User> itemList);
}
