/*
 * Logs an incoming event through Timber and then starts App.PusherSetupCoroutine for the app
 * instead of logging out. The handler returns as soon as the coroutine is launched, and the setup
 * work runs later on the main dispatcher.
 */
package app.callbacks;

import com.ixrevio.doctorsapp.App;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Event handler that logs Pusher events and launches {@link App.PusherSetupCoroutine}.
 */
public final class PusherSyncEventHandler extends PusherEventListener {
    public final App app;

    public PusherSyncEventHandler(App app) {
        this.app = app;
    }

    @Override
    public final void a(vd.c_2 event) {
        int i = App.ZERO;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        logWriter.d("Pusher Event: " + event);
        StringBuilder stringBuilder = new StringBuilder("Pusher Event: Channel: ");
        stringBuilder.append((String) event.a.get("channel"));
        // The channel and event entries are read by key name; a missing entry is appended as null.
        stringBuilder.append(" | Event Name: ");
        stringBuilder.append((String) event.a.get("event"));
        stringBuilder.append(" | Data: ");
        stringBuilder.append(event.a());
        stringBuilder.append(" | Data Length: ");
        stringBuilder.append(event.a().length());
        logWriter.d(stringBuilder.toString());
        logWriter.d("Pusher Event: " + event.a().toString());
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope is built from the main dispatcher, EmptyCoroutineContext adds nothing to it,
        // and CoroutineStart.DEFAULT schedules the coroutine at once. The scope is not kept, so
        // nothing here can cancel the launched job.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new App.PusherSetupCoroutine(app, null));
    }
}
