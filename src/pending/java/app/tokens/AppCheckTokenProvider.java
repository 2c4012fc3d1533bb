/*
 * Supplies App Check tokens and forwards token updates. The constructor passes a g0_2 built around
 * this provider to the deferred provider. The callback field relays each result to the listener
 * set through l1, and L0 starts a token request. L0, Q0 and l1 are synchronized on the instance,
 * and TokenListener locks the same object, so the refresh flag and the listener are read and
 * written under one lock.
 */
package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;

import ma.m_2;

import app.events.g0_2;

public final class AppCheckTokenProvider extends android.support.v4.media.a_2 {

    public final TokenListener callback = new TokenListener(this);

    public com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider appCheck;
    public Listener<String> tokenListener;
    public boolean forceRefresh;

    public AppCheckTokenProvider(com.google.firebase.inject.Deferred<com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider> appCheckProvider) {
        appCheckProvider.a(
                new g0_2(
                        this,
                        10
                )
        );
    }

    // Requests the App Check token, forcing a refresh if one was asked for.
    @Override
    public synchronized Task<String> L0() {
        // Until appCheck is assigned, each request fails at once with
        // FirebaseApiNotAvailableException.
        if (appCheck == null) {
            return Tasks.forException(new com.google.firebase.FirebaseApiNotAvailableException("AppCheck is not available"));
        }

        Task appCheckTask = appCheck.b(forceRefresh);
        // The flag is cleared right after the request, so one Q0 call forces at most one refresh.
        forceRefresh = false;

        return appCheckTask.continueWithTask(
                Executors.DIRECT_EXECUTOR,
                new m_2(13)
        );
    }

    // Makes the next token request force a refresh.
    @Override
    public synchronized void Q0() {
        forceRefresh = true;
    }

    @Override
    public synchronized void l1(Listener<String> listener) {
        this.tokenListener = listener;
    }
}
