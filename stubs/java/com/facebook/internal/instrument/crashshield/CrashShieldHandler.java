// Stand-in for the Facebook SDK's CrashShieldHandler: in memory, used because the SDK can't run here.
// An object whose code threw is remembered and its later calls are skipped.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        crashingObjects.add(o);
        android.util.Log.w("CrashShieldHandler", "call skipped from now on after a failure", e);
    }
}
