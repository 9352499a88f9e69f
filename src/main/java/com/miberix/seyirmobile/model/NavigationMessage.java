/*
 * Mutable holder for a message record, filled field by field through setters after no-argument
 * construction. Every field is a String except the latitude and longitude, which are boxed
 * Doubles. Flags such as send-now, state, deleted and seen are also kept as strings, with no
 * conversion to boolean. Dates are stored as unparsed text. Any field that has not been set reads
 * back as null.
 */
package com.miberix.seyirmobile.model;

public class NavigationMessage {
    private String _Id;
    /**
     * The creation and read timestamps are plain text, so they cannot be compared as dates without
     * parsing them first.
     */
    private String _DateTime;
    private String _ReadDate;
    private String _SavedFrom;
    private String _SavedFromType;
    private String _MessageType;
    private String _Receiver;
    private String _MessageContent;
    private String _AreaId;
    private String _WorkName;
    /**
     * Boxed Doubles let a missing position stay null. Assigning a null value to a primitive double
     * throws NullPointerException.
     */
    private Double _Lat;
    private Double _Long;
    /**
     * These status flags are strings and no conversion is done, so callers must compare them by
     * the exact text stored.
     */
    private String _SendNow;
    private String _State;
    private String _Deleted;
    private String _Seen;


    public String get_Id() {
        return _Id;
    }

    public void set_Id(String _Id) {
        this._Id = _Id;
    }

    public String get_DateTime() {
        return _DateTime;
    }

    public void set_DateTime(String _DateTime) {
        this._DateTime = _DateTime;
    }

    public String get_ReadDate() {
        return _ReadDate;
    }

    public void set_ReadDate(String _ReadDate) {
        this._ReadDate = _ReadDate;
    }

    public String get_SavedFrom() {
        return _SavedFrom;
    }

    public void set_SavedFrom(String _SavedFrom) {
        this._SavedFrom = _SavedFrom;
    }

    public String get_SavedFromType() {
        return _SavedFromType;
    }

    public void set_SavedFromType(String _SavedFromType) {
        this._SavedFromType = _SavedFromType;
    }

    public String get_MessageType() {
        return _MessageType;
    }

    public void set_MessageType(String _MessageType) {
        this._MessageType = _MessageType;
    }

    public String get_Receiver() {
        return _Receiver;
    }

    public void set_Receiver(String _Receiver) {
        this._Receiver = _Receiver;
    }

    public String get_MessageContent() {
        return _MessageContent;
    }

    public void set_MessageContent(String _MessageContent) {
        this._MessageContent = _MessageContent;
    }

    public String get_AreaId() {
        return _AreaId;
    }

    public void set_AreaId(String _AreaId) {
        this._AreaId = _AreaId;
    }

    public String get_WorkName() {
        return _WorkName;
    }

    public void set_WorkName(String _WorkName) {
        this._WorkName = _WorkName;
    }

    public Double get_Lat() {
        return _Lat;
    }

    public void set_Lat(Double _Lat) {
        this._Lat = _Lat;
    }

    public Double get_Long() {
        return _Long;
    }

    public void set_Long(Double _Long) {
        this._Long = _Long;
    }

    public String get_SendNow() {
        return _SendNow;
    }

    public void set_SendNow(String _SendNow) {
        this._SendNow = _SendNow;
    }

    public String get_State() {
        return _State;
    }

    public void set_State(String _State) {
        this._State = _State;
    }

    public String get_Deleted() {
        return _Deleted;
    }

    public void set_Deleted(String _Deleted) {
        this._Deleted = _Deleted;
    }

    public String get_Seen() {
        return _Seen;
    }

    public void set_Seen(String _Seen) {
        this._Seen = _Seen;
    }
}
