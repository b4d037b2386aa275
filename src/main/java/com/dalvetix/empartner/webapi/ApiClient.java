package com.dalvetix.empartner.webapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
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

    //== multipart client ==//
    public static Retrofit getClient(Context context, String baseUrl) {
        return build(baseUrl, baseClient(context.getApplicationContext()).build(), false);
    }

    //== the JSON and XML callers read the base URL from the prefs just before, so that context is the app's ==//
    private static OkHttpClient checksumClient(String payload) {
        String checksum = Helper.sha256hash(payload);
        return baseClient(PrefUtils.appContext).addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("X-Checksum", checksum)
                .build())).build();
    }

    //== every call fails with NoConnectivityException while the device is offline ==//
    private static OkHttpClient.Builder baseClient(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    if (context != null && !NetworkUtil.isOnline(context)) {
                        throw new NoConnectivityException();
                    }
                    return chain.proceed(chain.request());
                })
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
