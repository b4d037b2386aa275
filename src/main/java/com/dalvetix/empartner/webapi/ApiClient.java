package com.dalvetix.empartner.webapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit clients of the two web services. Callbacks run on the main looper, as
 * Retrofit does on a device, so callers may touch their views in onResponse and onFailure.
 */
public class ApiClient {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_THREAD = MAIN_HANDLER::post;

    //== JSON client: the request's checksum goes with it as a header ==//
    public static Retrofit createClientForJsonAPIs(String json, String baseUrl) {
        return build(baseUrl, checksumClient(json), false);
    }

    //== XML client: the request's checksum goes with it as a header ==//
    public static Retrofit createClientForXmlAPIs(String xml, String baseUrl) {
        return build(baseUrl, checksumClient(xml), true);
    }

    //== multipart client: fails with NoConnectivityException while the device is offline ==//
    public static Retrofit getClient(Context context, String baseUrl) {
        Context appContext = context.getApplicationContext();
        OkHttpClient client = baseClient().addInterceptor(chain -> {
            if (!NetworkUtil.isOnline(appContext)) {
                throw new NoConnectivityException();
            }
            return chain.proceed(chain.request());
        }).build();
        return build(baseUrl, client, false);
    }

    private static OkHttpClient checksumClient(String payload) {
        String checksum = Helper.sha256hash(payload);
        return baseClient().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("X-Checksum", checksum)
                .build())).build();
    }

    private static OkHttpClient.Builder baseClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client, boolean xml) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MAIN_THREAD);
        if (xml) {
            builder.addConverterFactory(SimpleXmlConverterFactory.createNonStrict());
        }
        return builder.addConverterFactory(GsonConverterFactory.create()).build();
    }
}
