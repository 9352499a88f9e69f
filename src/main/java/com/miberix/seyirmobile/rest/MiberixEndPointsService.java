/*
 * Declares the REST API as a Retrofit interface: each method maps to one HTTP request, and
 * Retrofit builds an implementation that returns an unexecuted Call to be run with execute or
 * enqueue. Request objects annotated @Body are serialized by the configured converter, @Path
 * values replace the named segment in the URL, and typed results are deserialized the same way.
 * Methods returning ResponseBody hand back the raw body, which the caller must close.
 */
package com.miberix.seyirmobile.rest;

import com.google.gson.JsonObject;
import com.miberix.seyirmobile.fragments.SettingsFragment;
import com.miberix.seyirmobile.rest.model.Alarm;
import com.miberix.seyirmobile.rest.model.BearerTokens;
import com.miberix.seyirmobile.rest.model.Company;
import com.miberix.seyirmobile.rest.model.Continental;
import com.miberix.seyirmobile.rest.model.Driver;
import com.miberix.seyirmobile.rest.model.Group;
import com.miberix.seyirmobile.rest.model.History;
import com.miberix.seyirmobile.rest.model.LiveDrive;
import com.miberix.seyirmobile.rest.model.Login;
import com.miberix.seyirmobile.rest.model.MessageParameters;
import com.miberix.seyirmobile.rest.model.NavMessage;
import com.miberix.seyirmobile.rest.model.PostParameters;
import com.miberix.seyirmobile.rest.model.ReportArea;
import com.miberix.seyirmobile.rest.model.ReportKm;
import com.miberix.seyirmobile.rest.model.ReportMovement;
import com.miberix.seyirmobile.rest.model.ReportParameters;
import com.miberix.seyirmobile.rest.model.ReportPerformance;
import com.miberix.seyirmobile.rest.model.ReportSensorTemp;
import com.miberix.seyirmobile.rest.model.ReportSensorTempSummary;
import com.miberix.seyirmobile.rest.model.User;
import com.miberix.seyirmobile.rest.model.Vehicle;
import com.miberix.seyirmobile.rest.model.Vehicles;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MiberixEndPointsService {

    //Login
    @POST("User/Login")
    Call<Login> login(@Body User user);

    /**
     * Same body type and result as login; only the endpoint differs.
     */
    @POST("User/Check")
    Call<Login> check(@Body User user);

    /**
     * Takes the bearer tokens in the body, unlike logout below, which is a GET with no body.
     */
    @POST("User/LogoutAll")
    Call<ResponseBody> logoutAll(@Body BearerTokens bearerToken);

    @GET("User/Logout")
    Call<ResponseBody> logout();

    @POST("User/ChangePassword")
    Call<ResponseBody> changePassword(@Body PostParameters parameters);

    /**
     * The leading slash makes Retrofit resolve this against the host root rather than appending it
     * to the base URL path, unlike every other endpoint here.
     */
    @POST("/User/SaveNotificationSettings")
    Call<ResponseBody> updateNotification(@Body SettingsFragment.NotifParams parameters);

    @POST("User/ForgotPassword")
    Call<ResponseBody> forgotPassword(@Body User user);

    //Equipment
    @GET("Vehicle/All")
    Call<Vehicles> vehicles();

    /**
     * The boolean becomes the literal path segment true or false.
     */
    @GET("Vehicle/All/Detail/{withbytime}")
    Call<Vehicles> vehiclesDetails(@Path("withbytime") boolean withByTime);

    @GET("Vehicle/Groups")
    Call<List<Group>> groups();

    /**
     * deviceId is inserted into the URL as a decimal path segment.
     */
    @GET("Vehicle/Detail/{device_id}")
    Call<Vehicle> vehicle(@Path("device_id") int deviceId);

    /**
     * History is fetched with the same ReportParameters body as the report endpoints below.
     */
    @POST("Vehicle/History")
    Call<History> history(@Body ReportParameters parameters);

    @GET("Vehicle/UserVehicles")
    Call<List<Vehicle>> userVehicles();

    @GET("Trailer/UserTrailers")
    Call<List<Vehicle>> userTrailers();


    //Driver
    @GET("Driver/Detail/{driver_id}")
    Call<Driver> driver(@Path("driver_id") int driver_id);

    @GET("DriveAnalize/LiveDrivingAnalize/{driver_id}")
    Call<LiveDrive> liveDrive(@Path("driver_id") int driver_id);


    //Reports
    @POST("ReportGeneral/Movement")
    Call<List<ReportMovement>> reportMovement(@Body ReportParameters parameters);

    @POST("ReportFms/Perform")
    Call<List<ReportPerformance>> reportPerform(@Body ReportParameters parameters);

    @POST("ReportGeneral/Km")
    Call<List<ReportKm>> reportKm(@Body ReportParameters parameters);

    @POST("ReportArea/Area")
    Call<List<ReportArea>> reportArea(@Body ReportParameters parameters);

    @POST("ReportSensor/Temperature")
    Call<List<ReportSensorTemp>> reportSensorTemp(@Body ReportParameters parameters);

    @POST("ReportSensor/TemperatureSummary")
    Call<List<ReportSensorTempSummary>> reportSensorTempSummary(@Body ReportParameters parameters);

    @GET("Area/All")
    Call<List<com.miberix.seyirmobile.rest.model.Area>> areas();

    /**
     * Uses the shared PostParameters body, as changePassword does.
     */
    @POST("Vehicle/SetBlock")
    Call<ResponseBody> setBlock(@Body PostParameters parameters);

    @GET("Notification/Alarms")
    Call<List<Alarm>> alarms();


    //Message
    @POST("Navigation/Messages")
    Call<List<NavMessage>> messages(@Body MessageParameters parameters);

    /**
     * Shares MessageParameters with messages, but returns the raw body instead of a parsed list.
     */
    @POST("Navigation/CreateMessage")
    Call<ResponseBody> createMessage(@Body MessageParameters parameters);


    /**
     * The body is a free-form JsonObject assembled by the caller rather than a typed request
     * class.
     */
    @POST("Continental/GetDeviceData")
    Call<Continental> continental(@Body JsonObject body);


    //Admin
    @POST("Admin/Companies")
    Call<List<Company>> companies(@Body JsonObject body);

    /**
     * Also takes a free-form JsonObject and returns only the raw response body.
     */
    @POST("Admin/ChangeCompany")
    Call<ResponseBody> changeCompany(@Body JsonObject body);
}
