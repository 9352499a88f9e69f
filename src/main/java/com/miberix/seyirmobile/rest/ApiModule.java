package com.miberix.seyirmobile.rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miberix.seyirmobile.MiberixApplication;
import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client. The server address is read from the saved end_point setting on every
 * call, so a changed setting takes effect on the next request, also before MainActivity has loaded
 * the settings after a restart; with nothing saved it is the app's default address (test_end_point), as in
 * SharedPrefencesHelper.prepareConstants. Every request carries the current bearer token.
 */
public class ApiModule {

    /**
     * One HTTP client for all calls. The token is read when each request is sent.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + SharedPrefencesHelper.BEARER_TOKEN)
                    .build()))
            .build();

    /**
     * Plain Gson: request models such as User and ReportParameters have fields without @Expose,
     * so excludeFieldsWithoutExposeAnnotation must not be used.
     */
    private static final Gson GSON = new GsonBuilder().create();

    /**
     * Callbacks update the screens, so they run on the main thread: Retrofit's choice on a device,
     * made explicit so that every host does the same.
     */
    public static MiberixEndPointsService connectMiberix() {
        return new Retrofit.Builder()
                .baseUrl(SharedPrefencesHelper.getSharedPreferenceString(MiberixApplication.getAppContext(),
                        SharedPrefencesHelper.KEY_END_POINT, MiberixApplication.getAppContext().getString(R.string.test_end_point)))
                .client(CLIENT)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(MiberixEndPointsService.class);
    }
}
