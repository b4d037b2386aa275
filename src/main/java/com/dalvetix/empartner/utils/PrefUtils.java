package com.dalvetix.empartner.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    //== the app's one private preferences file; values are kept as strings ==//
    static final String PREFS_NAME = "emPartnerPrefs";

    //== the last context seen, so Helper's alias-keyed encrypt/decrypt can reach its key store ==//
    static Context appContext;

    static SharedPreferences getPrefs(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveDataToPrefs(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    //== a key never saved reads as "" (callers compare the value without a null check) ==//
    public static String getDataFromPrefs(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }
}
