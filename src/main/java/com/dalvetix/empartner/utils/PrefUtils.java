package com.dalvetix.empartner.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    //== the app's one private preferences file; values are kept as strings ==//
    static final String PREFS_NAME = "emPartnerPrefs";

    //== the last context seen, so Helper's key store and ApiClient's connectivity check can reach it ==//
    public static Context appContext;

    static SharedPreferences getPrefs(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveDataToPrefs(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    //== a key never saved reads as null ==//
    public static String getDataFromPrefs(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }
}
