/*
 * Holds mutable message-related settings, each with a preset default, behind plain getters and
 * setters. There is no validation, annotation or logic, so every setter stores whatever it is
 * given, including null for the String fields.
 */
package com.miberix.seyirmobile.rest.model;

public class MessageParameters {
    /**
     * The String fields start non-null except deviceIds and messageText, which stay null until
     * set.
     */
    private String searchQuery  = "";
    private String messageStatus = "#";
    private String senderType = "01";
    private String filter = "date";
    /**
     * lastMessageId, flaggedStatus, routeId and state start at an explicit 0; areaId has no
     * initializer and also starts at 0.
     */
    private int lastMessageId = 0;
    private int flaggedStatus = 0;
    private int areaId;
    private String deviceIds;
    /**
     * Both coordinates are declared together and start at 0.0, so an unset coordinate cannot be
     * told apart from a real 0.0.
     */
    private double latitude, longitude;
    private String messageText;
    /**
     * Defaults to 1, the same value NavMessage's three-argument constructor assigns to its
     * messageType.
     */
    private int messageType = 1;
    private int routeId = 0;
    private String routeText = "";
    private String workName = "Mobil Görev";
    /**
     * Starts true and stays so unless setSendNow changes it.
     */
    private boolean sendNow = true;
    private int state = 0;

    /**
     * Leaves every field at the defaults declared above.
     */
    public MessageParameters() {
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(int lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public int getFlaggedStatus() {
        return flaggedStatus;
    }

    public void setFlaggedStatus(int flaggedStatus) {
        this.flaggedStatus = flaggedStatus;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteText() {
        return routeText;
    }

    public void setRouteText(String routeText) {
        this.routeText = routeText;
    }

    public boolean isSendNow() {
        return sendNow;
    }

    public void setSendNow(boolean sendNow) {
        this.sendNow = sendNow;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
}
