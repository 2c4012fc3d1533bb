package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;

import app.events.g0_2;

/**
 * Provides the Firebase Auth token and the current user's ID.
 *
 * <p>It also notifies a registered listener when the user changes.
 */
public final class AuthTokenProvider extends android.support.v4.media.a_2 {

    public final AuthStateListener callback = new AuthStateListener(this);

    public ka.b_2 auth;
    public Listener<User> tokenListener;
    public boolean forceRefresh;
    /**
     * Number of user changes seen so far. It only grows, once per notifyUserChanged.
     */
    public int tokenCount;

    public AuthTokenProvider(com.google.firebase.inject.Deferred<ka.b_2> authProvider) {
        // Registers with code 11.
        authProvider.a(
                new g0_2(
                        this,
                        11
                ));
    }

    // Requests the auth token, forcing a refresh if one was asked for.
    @Override
    public synchronized Task<String> L0() {
        if (auth == null) {
            return Tasks.forException(new com.google.firebase.FirebaseApiNotAvailableException("auth is not available"));
        }

        // Fails above while auth is unset. Otherwise the refresh flag is one-shot: this request
        // takes it and it is cleared at once.
        Task authTask = auth.b(forceRefresh);
        forceRefresh = false;

        // The continuation gets the user-change count as it was when the request was made.
        int originalCount = tokenCount;
        return authTask.continueWithTask(
                Executors.DIRECT_EXECUTOR,
                new c9.d_2(this, originalCount)
        );
    }

    // Makes the next token request force a refresh.
    @Override
    public synchronized void Q0() {
        forceRefresh = true;
    }

    @Override
    public synchronized void l1(Listener<User> listener) {
        tokenListener = listener;
        // The new listener gets the current user at once, still inside the lock, so no change can
        // slip in between.
        listener.a(currentUser());
    }

    public synchronized User currentUser() {
        // An unset auth and a null uid both give User.EMPTY.
        String uid = (auth == null) ? null : auth.a();
        return uid != null ? new User(uid) : User.EMPTY;
    }

    /**
     * Called from AuthStateListener. The count is bumped even when no listener is registered.
     */
    public synchronized void notifyUserChanged() {
        // Bump the token count on every user change.
        ++tokenCount;

        if (tokenListener != null) {
            tokenListener.a(currentUser());
        }
    }
}
