package com.miberix.seyirmobile.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST client. The server address is read on every call, so a changed end_point
 * setting takes effect on the next request. Every request carries the current bearer token.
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

    public static MiberixEndPointsService connectMiberix() {
        return new Retrofit.Builder()
                .baseUrl(SharedPrefencesHelper.END_POINT)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(MiberixEndPointsService.class);
    }
}
