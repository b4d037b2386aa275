// Stand-in for com.google.firebase:firebase-messaging (not on Maven Central). There is no push
// service here, so the registration token is made on this install: random, made once and kept in
// the app's own private preferences, as the real SDK keeps one token per install.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final String PREFS_NAME = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        // The real SDK finds the application through its init provider; the stand-in asks the
        // framework for the running application.
        Context context = currentApplication();
        if (context == null) {
            return Task.forException(new IllegalStateException("No application context"));
        }
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                byte[] instanceId = new byte[8];
                byte[] secret = new byte[96];
                SecureRandom random = new SecureRandom();
                random.nextBytes(instanceId);
                random.nextBytes(secret);
                int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
                token = Base64.encodeToString(instanceId, flags) + ":" + Base64.encodeToString(secret, flags);
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            return Task.forResult(token);
        }
    }

    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Application application = (Application) activityThread.getMethod("currentApplication").invoke(null);
            return application != null ? application.getApplicationContext() : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
