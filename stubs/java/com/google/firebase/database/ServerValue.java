// Stand-in for Firebase Realtime Database's ServerValue: in-memory, used because the library can't run here.
// The stand-in tree replaces TIMESTAMP with the current time when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
