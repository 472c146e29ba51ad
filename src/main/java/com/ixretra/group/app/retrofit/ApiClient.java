package com.ixretra.group.app.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private final static String BASE_URL = "https://backend.example/api/app/";
    private static Retrofit retrofit;

    /**
     * Builds a new OkHttpClient and Retrofit on every call and overwrites the static field.
     * Nothing is reused between requests. The system property api.base.url, when set, takes the
     * place of the given base URL.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC keeps passwords and Authorization tokens out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 100-second connect, read and write timeouts. A dead server can hold a call for well over
        // a minute.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                addInterceptor(httpLoggingInterceptor).
                connectTimeout(100, TimeUnit.SECONDS).
                readTimeout(100, TimeUnit.SECONDS).
                writeTimeout(100, TimeUnit.SECONDS).
                build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }

}
