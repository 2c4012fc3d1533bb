/*
 * Follows the same steps as the other event handlers: it logs an incoming event through Timber
 * with a logout-specific prefix and then calls App.logoutUser. The event's contents do not change
 * the outcome.
 */
package app.callbacks;

import com.ixrevio.doctorsapp.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event handler that logs Pusher logout-channel events and forces a logout via {@link App#logoutUser}.
 */
public final class PusherLogoutEventHandler extends PusherEventListener {
    public final App app;

    public PusherLogoutEventHandler(App app) {
        this.app = app;
    }

    @Override
    public final void a(vd.c_2 event) {
        int i = App.ZERO;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        logWriter.d("Pusher Event PusherEvent.LOGOUT: " + event);
        // Channel and event name come from lookups by key; a missing entry is appended as the text
        // null rather than causing a failure.
        StringBuilder stringBuilder = new StringBuilder("Pusher Event PusherEvent.LOGOUT: Channel: ");
        stringBuilder.append((String) event.a.get("channel"));
        stringBuilder.append(" | Event Name: ");
        stringBuilder.append((String) event.a.get("event"));
        stringBuilder.append(" | Data: ");
        stringBuilder.append(event.a());
        stringBuilder.append(" | Data Length: ");
        stringBuilder.append(event.a().length());
        logWriter.d(stringBuilder.toString());
        logWriter.d("Pusher Event PusherEvent.LOGOUT: " + event.a().toString());
        // Runs only after all three log lines, so the event is recorded before logoutUser is
        // called.
        app.logoutUser();
    }
}
