/*
 * Builds the shared Retrofit client for the administrative-hierarchy service and keeps it in a
 * static field. getClient returns whatever the most recent setClient call built, or null before
 * the first call.
 */
package com.melbenix.rdpr.network;

import com.melbenix.rdpr.constants.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance_AdminHierarchy {
    private static Retrofit retrofit = null;
    public void setClient()

    {

        // A request fails with a timeout if connecting takes over 30 seconds, or if the connection
        // stays idle for more than 30 seconds between reads or between writes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);


        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.serverUrl("https://203.0.113.20:8087/generic/webapi/myresource/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();
    }
    public Retrofit getClient()
    {
        return retrofit;

    }
}
