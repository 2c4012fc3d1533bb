// Stand-in for Firebase App Check's AppCheckProviderFactory, used because the library can't run here.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
