/*
 * Represents one chat message. Gson fills the annotated fields from JSON, and the IMessage methods
 * give the chat list an id, text, sender and creation time derived from those fields. The date
 * text is parsed again on each call to getCreatedAt and getDate, and getDate also rewrites the
 * stored text by replacing T with a space. Sorting uses the rn field through compareTo. The
 * three-argument constructor builds a local message with the current time and no date text, so
 * getCreatedAt returns that time and getDate returns an empty string.
 */
package com.miberix.seyirmobile.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.model.NavUser;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class NavMessage implements IMessage, Serializable, Comparable<NavMessage> {

    @Expose
    @SerializedName("sender_type")
    private Integer senderType;
    @Expose
    @SerializedName("group_title_key")
    private String groupTitleKey;
    @Expose
    @SerializedName("areaid")
    private Integer areaid;
    @Expose
    @SerializedName("sender")
    private String sender;
    @Expose
    @SerializedName("sender_id")
    private Integer senderId;
    @Expose
    @SerializedName("device_id")
    private Integer deviceId;
    @Expose
    @SerializedName("vehicle")
    private String vehicle;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("readdate")
    private String readdate;
    @Expose
    @SerializedName("savedfrom")
    private String savedfrom;
    @Expose
    @SerializedName("message_status")
    private String messageStatus;
    @Expose
    @SerializedName("date_key")
    private Integer dateKey;
    @Expose
    @SerializedName("rn")
    private Integer rn;
    @Expose
    @SerializedName("workname")
    private String workname;
    /**
     * Keys with a leading underscore, such as _messageType, are matched literally by Gson.
     */
    @Expose
    @SerializedName("_messageType")
    private Integer messageType;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("state")
    private Integer state;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("users")
    private String users;
    @Expose
    @SerializedName("route_text")
    private String routeText;
    @Expose
    @SerializedName("vehicle_latitude")
    private Double vehicleLatitude;
    @Expose
    @SerializedName("vehicle_longitude")
    private Double vehicleLongitude;
    @Expose
    @SerializedName("driver")
    private String driver;
    @Expose
    @SerializedName("_savedFromType")
    private Integer savedFromType;
    @Expose
    @SerializedName("_receiver")
    private Integer receiver;
    @Expose
    @SerializedName("viewdate")
    private String viewdate;
    @Expose
    @SerializedName("routeId")
    private Integer routeId;
    @Expose
    @SerializedName("_deleted")
    private Integer deleted;
    /**
     * Boxed Booleans: when the key is absent, the getters return null rather than false.
     */
    @Expose
    @SerializedName("_seen")
    private Boolean seen;
    @Expose
    @SerializedName("_viewed")
    private Boolean viewed;
    @Expose
    @SerializedName("_flagged")
    private Boolean flagged;
    @Expose
    @SerializedName("_sendnow")
    private Boolean sendnow;

    private Date createdAt;

    /**
     * Not part of the JSON. Identifies this instance in the chat list; created on first use.
     */
    private transient String localId;

    public NavMessage() {
    }

    /**
     * Builds a message locally. The date field stays null, so getCreatedAt keeps the creation time
     * set here, and status, type and workname get fixed defaults.
     */
    public NavMessage(int senderType, String sender, String message) {
        this.senderType = senderType;
        this.sender = sender;
        this.message = message;
        this.createdAt = new Date();
        this.messageStatus = "#unread";
        this.messageType = 1;
        this.workname = "";
    }

    /**
     * senderType must be non-null, because the comparison unboxes it. A value of 1 picks the
     * local_shipping drawable, and any other value picks the account_circle one.
     */
    public int getAvatarIcon() {
        if (getSenderType() == 1)
            return R.drawable.ic_local_shipping_grey_600_48dp;
        else
            return R.drawable.ic_account_circle_grey_600_48dp;
    }

    /**
     * Private; only compareTo reads it.
     */
    private Integer getRn() {
        return rn;
    }

    public void setRn(Integer rn) {
        this.rn = rn;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    /**
     * An empty sender is replaced by a fixed label. A null sender is not checked, and calling
     * equals on it throws NullPointerException.
     */
    public String getSender() {
        if (sender.equals(""))
            return "Araçtan Gönderildi";
        else
            return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Private; read by getAvatarIcon.
     */
    private Integer getSenderType() {
        return senderType;
    }

    public void setSenderType(Integer senderType) {
        this.senderType = senderType;
    }

    public String getGroupTitleKey() {
        return groupTitleKey;
    }

    public void setGroupTitleKey(String groupTitleKey) {
        this.groupTitleKey = groupTitleKey;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public Integer getDateKey() {
        return dateKey;
    }

    public void setDateKey(Integer dateKey) {
        this.dateKey = dateKey;
    }

    /**
     * The id is generated once per instance, so each message in the list has its own id.
     */
    @Override
    public String getId() {
        // localId is transient, so a copy restored by Java deserialization starts with null and
        // receives a new UUID rather than the first copy's id.
        if (localId == null)
            localId = UUID.randomUUID().toString();
        return localId;
    }

    @Override
    public String getText() {
        // Type 5 shows the fixed text ROTA instead of the message body; the null check avoids
        // unboxing a missing type.
        if (messageType != null && messageType == 5)
            return "ROTA";
        else return message;
    }

    @Override
    public IUser getUser() {
        // Builds a new NavUser on every call from senderType, sender and readdate. senderType must
        // be non-null, because toString is called on it.
        return new NavUser(senderType.toString(), sender, readdate);
    }

    @Override
    public Date getCreatedAt() {
        // When date is set, the parsed date text replaces any earlier createdAt. Without it, the
        // constructor's time, or null, is returned.
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date messageDate = null;
            try {
                // Replacing T lets an ISO-style value ending in T14:05:00 match the
                // space-separated pattern, read in the default zone. parse reads from the start
                // and ignores trailing text, so anything after the seconds, such as fractional
                // seconds, is dropped.
                messageDate = dateFormat.parse(date.replace("T", " "));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs even after a ParseException, so a bad date leaves createdAt null.
            createdAt = messageDate;
        }
        return createdAt;
    }

    /**
     * Compares text, not dates: it checks whether today's yyyy-MM-dd in the device zone appears
     * anywhere in the given string.
     */
    private boolean isToday(String createdDate) {
        Date YourDate = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String CurrentDate = formatter.format(YourDate);
        return createdDate.contains(CurrentDate);
    }

    public String getDate() {
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("HH:mm dd.MM.yy", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // Writes the space-separated form back into the field, so later reads, including Gson
            // serialization of this field, see the altered text.
            date = date.replace("T", " ");
            Date messageDate = null;

            try {
                messageDate = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Today's messages show only HH:mm, for example 14:05; others show HH:mm dd.MM.yy. If
            // parsing failed, messageDate is null and requireNonNull throws NullPointerException.
            if (isToday(date))
                return timeFormat.format(Objects.requireNonNull(messageDate));
            else
                return dateTimeFormat.format(Objects.requireNonNull(messageDate));
        }
        // A message without date text, such as one from the three-argument constructor, shows an
        // empty time.
        return "";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReaddate() {
        return readdate;
    }

    public void setReaddate(String readdate) {
        this.readdate = readdate;
    }

    public String getSavedfrom() {
        return savedfrom;
    }

    public void setSavedfrom(String savedfrom) {
        this.savedfrom = savedfrom;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getAreaid() {
        return areaid;
    }

    public void setAreaid(Integer areaid) {
        this.areaid = areaid;
    }

    public String getWorkname() {
        return workname;
    }

    public void setWorkname(String workname) {
        this.workname = workname;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Double getVehicleLatitude() {
        return vehicleLatitude;
    }

    public void setVehicleLatitude(Double vehicleLatitude) {
        this.vehicleLatitude = vehicleLatitude;
    }

    public Double getVehicleLongitude() {
        return vehicleLongitude;
    }

    public void setVehicleLongitude(Double vehicleLongitude) {
        this.vehicleLongitude = vehicleLongitude;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getViewdate() {
        return viewdate;
    }

    public void setViewdate(String viewdate) {
        this.viewdate = viewdate;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getRouteText() {
        return routeText;
    }

    public void setRouteText(String routeText) {
        this.routeText = routeText;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Integer getReceiver() {
        return receiver;
    }

    public void setReceiver(Integer receiver) {
        this.receiver = receiver;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getSavedFromType() {
        return savedFromType;
    }

    public void setSavedFromType(Integer savedFromType) {
        this.savedFromType = savedFromType;
    }

    public Boolean getSeen() {
        return seen;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public Boolean getViewed() {
        return viewed;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

    public Boolean getFlagged() {
        return flagged;
    }

    public void setFlagged(Boolean flagged) {
        this.flagged = flagged;
    }

    public Boolean getSendnow() {
        return sendnow;
    }

    public void setSendnow(Boolean sendnow) {
        this.sendnow = sendnow;
    }

    @Override
    public int compareTo(NavMessage o) {
        // Orders by rn ascending. If either message lacks rn, the pair compares as equal (0), so
        // rn is the only ordering key.
        if (getRn() != null && o.getRn() != null)
            return this.getRn().compareTo(o.getRn());
        return 0;
    }
}
