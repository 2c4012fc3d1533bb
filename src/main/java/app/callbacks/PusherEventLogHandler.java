/*
 * Reacts to an incoming event by writing it to the Timber debug log three times: whole, field by
 * field, and as text. It then logs the current user out through App.
 */
package app.callbacks;

import com.ixrevio.doctorsapp.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event handler that logs Pusher events and forces a logout via {@link App#logoutUser}.
 */
public final class PusherEventLogHandler extends PusherEventListener {
    public final App app;

    public PusherEventLogHandler(App app) {
        this.app = app;
    }

    @Override
    public final void a(vd.c_2 event) {
        int i = App.ZERO;
        App app = this.app;
        // Every event leads to logout, whatever its channel or event name.
        Intrinsics.checkNotNullParameter(app, "this$0");
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        logWriter.d("Pusher Event: " + event);
        // Builds one line from the channel and event entries read by key, plus the data and its
        // length; a missing key is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder("Pusher Event: Channel: ");
        stringBuilder.append((String) event.a.get("channel"));
        stringBuilder.append(" | Event Name: ");
        stringBuilder.append((String) event.a.get("event"));
        stringBuilder.append(" | Data: ");
        stringBuilder.append(event.a());
        stringBuilder.append(" | Data Length: ");
        stringBuilder.append(event.a().length());
        logWriter.d(stringBuilder.toString());
        logWriter.d("Pusher Event: " + event.a().toString());
        app.logoutUser();
    }
}
