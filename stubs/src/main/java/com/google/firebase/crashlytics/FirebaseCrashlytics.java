// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase:firebase-crashlytics; the served
// 18.4.3 lacks the Kotlin API the app calls and needs a configured Firebase project): keeps the custom keys in
// memory and writes logs and recorded exceptions to logcat. Nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> mCustomKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(TAG, "Non-fatal exception recorded, keys " + customKeys(), throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void sendUnsentReports() {
        // Nothing is kept to be sent.
    }

    public void setCustomKey(String key, String value) {
        synchronized (mCustomKeys) {
            // Keeps any number of keys, where Crashlytics keeps at most 64 custom keys and cuts
            // long values.
            mCustomKeys.put(key, value);
        }
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, Long.toString(value));
    }

    public void setCustomKey(String key, float value) {
        setCustomKey(key, Float.toString(value));
    }

    public void setCustomKey(String key, double value) {
        setCustomKey(key, Double.toString(value));
    }

    private Map<String, String> customKeys() {
        synchronized (mCustomKeys) {
            return new LinkedHashMap<>(mCustomKeys);
        }
    }
}
