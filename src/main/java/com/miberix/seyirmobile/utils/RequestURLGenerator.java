/*
 * Builds request URL strings for a remote server by joining a stored server URL, an operation name
 * and stored login query text, and hands out cached user and preference data. The constructor
 * reads the active user's URL, keys, level and name, five numbered preferences and three user
 * lists into static fields. Every getter then reads those statics, so all instances share whatever
 * the most recent construction stored. Templates containing %s are completed by the caller with
 * String.format.
 */
package com.miberix.seyirmobile.utils;

import android.content.Context;

import com.miberix.seyirmobile.db.DbHelper;
import com.miberix.seyirmobile.db.tbl_Users;

import java.util.HashMap;
import java.util.List;

public class RequestURLGenerator extends DbHelper {
	
	/**
	 * Static, so each new instance overwrites the values seen by every other instance and by the
	 * static getters.
	 */
	private static String loginKeys;
	private static String serverUrl;
	private static int authLevel;
	private static int mapType;
	private static int  sync;
	private static int  trafficStatus;
	private static int  locationStatus;
	private static int  screenStatus;
    private static String userName;
    private static List<tbl_Users> tblAllUsers;
    private static List<tbl_Users> tblActiveUser;
    private static List<tbl_Users> tblPassiveUsers;

    public RequestURLGenerator(Context context){
		super(context);
        DbHelper db = new DbHelper(context);
        // Only the first active user is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException before any field is set.
        tbl_Users activeUsers = db.getActiveUser().get(0);
        serverUrl = activeUsers.getUser_url();
        loginKeys = activeUsers.getUser_keys();
        authLevel = activeUsers.getUser_level();
        userName = activeUsers.getUser_name();

		// Preference ids 1 to 5 are stored in the same order as the keys later returned by
		// url_Preferences.
		mapType = db.getAllPreferences(1);
		sync = db.getAllPreferences(2);
		trafficStatus = db.getAllPreferences(3);
		locationStatus = db.getAllPreferences(4);
		screenStatus = db.getAllPreferences(5);

        tblAllUsers = db.getTblUsers();
        tblActiveUser = db.getActiveUser();
        tblPassiveUsers = db.getPassiveTblUsers();
		// The lists are kept as returned and remain readable after close.
		db.close();
	}

    /**
     * Parts are joined with no separator, so serverUrl "S" and loginKeys "K" give "SUserLoginK".
     */
    public static String url_UserLogin(){
        return serverUrl + "UserLogin" + loginKeys;
    }

    public static String url_UserLoginNew(){
        // No stored keys are appended; the caller fills the two %s slots in order, u then p.
        return serverUrl + "UserLogin&u=%s&p=%s";
    }

    public String url_GetGroups(){
        return serverUrl + "GetGroups" + loginKeys;
    }

    public String url_GetGroupsNew(){
        return serverUrl + "GetGroups&u=%s&p=%s";
    }

    public String url_GetVehicleList(){
        return serverUrl + "GetVehicleList" + loginKeys;
    }

    public String url_GetAreaList(){
        return serverUrl + "GetAreaList" + loginKeys;
    }

    public String url_GetAlarms(){
        return serverUrl + "GetAlarms" + loginKeys;
    }

    public String url_GetFilter(){
        // Ends with an open "&param=" for the caller to append the value directly rather than
        // format it.
        return serverUrl + "GetFilter" + loginKeys + "&param=";
    }

    public String url_SetVehicleBlock(){
        return serverUrl + "SetVehicleBlock" + loginKeys + "&device_id=%s&blocked=%s";
    }

    public String url_GetDriverInfo(){
        return serverUrl + "GetDriverInfo" + loginKeys + "&device_id=%s";
    }

    public String url_GetVehicleDetail(){
        return serverUrl + "GetVehicleDetail" + loginKeys + "&device_id=%s";
    }

    public String url_GetNavMessages(){
        return serverUrl + "GetNavMessages" + loginKeys + "&device_id=%s";
    }

    public String url_SendNavMessages(){
        // Seven %s slots, formatted in the listed order; String.format throws
        // MissingFormatArgumentException if fewer arguments are given.
        return serverUrl + "SendNavMessage" + loginKeys + "&device_id=%s&messagetype=%s&message=%s&area_id=%s&work_name=%s&lat=%s&lon=%s";
    }

    public static String url_GetNavUnreadMessages(){
        return serverUrl + "GetNavUnreadMessages" + loginKeys + "&device_id=%s";
    }


    public String url_GetVehicleHistory(){
        // d is fixed at 0, so only device_id is formatted.
        return serverUrl + "GetVehicleHistory" + loginKeys + "&device_id=%s&d=0";
    }

    public String url_GetGeneralVehicleReport(){
        return serverUrl + "GetGeneralVehicleReport" + loginKeys + "&device_id=%s&date=%s&message_types=%s";
    }

    public String url_GetVehicleKmReport(){
        return serverUrl + "GetVehicleKmReport" + loginKeys + "&sdate=%s&edate=%s&device_ids=%s&group=%s";
    }

    public String url_GetAreaReport(){
        return serverUrl + "GetAreaReport" + loginKeys + "&date=%s&area_id=%s&device_ids=%s&group=%s";
    }

    public String url_GetPerformanceReport(){
        return serverUrl + "GetPerformanceReport" + loginKeys + "&sdate=%s&edate=%s&device_ids=%s&group=%s";
    }

    public HashMap<String, Integer> url_Preferences(){
        // A new map is built on each call, so callers changing it leave the stored fields
        // unchanged.
        HashMap<String, Integer> preferences = new HashMap<String, Integer>();
        preferences.put("mapType", mapType);
        preferences.put("sync", sync);
        preferences.put("trafficStatus", trafficStatus);
        preferences.put("locationStatus", locationStatus);
        preferences.put("screenStatus", screenStatus);
        return preferences;
    }

    public HashMap<String, String> url_userKeys(){
        HashMap<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("userName", userName);
        userInfo.put("userHost", serverUrl);
        return userInfo;
    }

    public static List<tbl_Users> url_GetAllUsers(){
        // Returns the stored list reference itself, which is null until an instance has been
        // constructed.
        return tblAllUsers;
    }

    public List<tbl_Users> url_GetActiveUser(){
        return tblActiveUser;
    }

    public List<tbl_Users> url_GetPassiveUsers(){
        return tblPassiveUsers;
    }

    public Integer url_GetUserLevel(){return authLevel;}
}
