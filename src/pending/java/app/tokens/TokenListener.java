package app.tokens;

import firestore.util.j_2;

/**
 * Receives App Check results and passes each one's a field to the provider's current listener. It
 * does this while holding the provider's lock, so it cannot interleave with l1 replacing that
 * listener.
 */
public final class TokenListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener {
    public TokenListener(AppCheckTokenProvider provider) {
        this.provider = provider;
    }

    public final AppCheckTokenProvider provider;

    @Override
    public void a(ea.c_2 result) {
        synchronized (provider) {
            if (result.b != null) {
                // On error the result still carries a placeholder token, which is passed on below.
                j_2.d(
                        "FirebaseAppCheckTokenProvider",
                        "Error getting App Check token; using placeholder token instead. Error: "
                                + result.b);
            }
            // With no listener registered yet, the value is dropped, not kept for later.
            if (provider.tokenListener != null) {
                provider.tokenListener.a(result.a);
            }
        }
    }
}
