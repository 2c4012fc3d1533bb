// Stand-in for Firebase's com.google.firebase.inject.Provider: a lazily supplied value, used because the library can't be had here.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
