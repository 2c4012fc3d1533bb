// Stand-in for Firebase's FirebaseApp, used because the library can't run here.
// Holds the application context and creates the other Firebase stand-ins asked for by class.
package com.google.firebase;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * No FirebaseOptions are read here, while the library reads them from resources and returns
     * null when they are absent.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new FirebaseApp(applicationContext != null ? applicationContext : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Any class with a no-argument constructor is built by reflection and cached, unlike the
     * library, which hands out only registered components.
     */
    public synchronized <T> T get(Class<T> anInterface) {
        Object component = components.get(anInterface);
        if (component == null) {
            try {
                Constructor<T> constructor = anInterface.getDeclaredConstructor();
                constructor.setAccessible(true);
                component = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component for " + anInterface.getName(), e);
            }
            components.put(anInterface, component);
        }
        return anInterface.cast(component);
    }
}
