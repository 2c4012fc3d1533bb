// Stand-in for Firebase Analytics' FirebaseAnalytics, used because the library can't run here.
// Events and the user id are written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "Setting user id: " + id);
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: " + name + ", params: " + params + ", user: " + userId);
    }
}
