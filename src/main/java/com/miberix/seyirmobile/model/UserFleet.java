/*
 * Immutable record of an id, a parent id and a group name, all strings set once by the constructor
 * and read through getters.
 */
package com.miberix.seyirmobile.model;

public class UserFleet {
    private final String _dataId;
    private final String _parentId;
    private final String _groupName;

    public UserFleet(String dataId, String parentId, String groupName) {
        this._dataId = dataId;
        this._parentId = parentId;
        this._groupName = groupName;
    }

    public String get_dataId(){
        return _dataId;
    }

    public String get_parentId(){
        return _parentId;
    }

    public String get_groupName(){
        return _groupName;
    }
}
