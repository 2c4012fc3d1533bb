// Stand-in for Firebase Crashlytics' FirebaseCrashlytics, used because the library can't run here.
// Keeps the user id and custom keys in memory and writes logs and recorded exceptions to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId = "";
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            // Nothing is uploaded in this stub, while the library queues non-fatals to send with
            // its crash reports.
            Log.w(TAG, "Non-fatal for user " + userId + " " + customKeys, throwable);
        }
    }
}
