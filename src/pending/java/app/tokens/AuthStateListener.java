package app.tokens;

/**
 * Relays every event it receives to the auth provider's notifyUserChanged, ignoring the event's
 * contents.
 */
public final class AuthStateListener implements ka.a_2 {
    public AuthStateListener(AuthTokenProvider provider) {
        this.provider = provider;
    }

    public final AuthTokenProvider provider;

    @Override
    public void a(oc.b_2 event) {
        provider.notifyUserChanged();
    }
}
