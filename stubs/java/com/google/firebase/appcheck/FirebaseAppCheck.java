// Stand-in for Firebase App Check's FirebaseAppCheck, used because the library can't run here.
// Keeps the installed provider factory; no tokens are needed by the in-memory Firebase stand-ins.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    private AppCheckProviderFactory factory;

    FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAppCheck.class);
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
