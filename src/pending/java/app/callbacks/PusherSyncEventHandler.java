package app.callbacks;

import com.ixrevio.doctorsapp.App;

import kotlin.jvm.internal.Intrinsics;

import ti.w_2;

import zk.d0_2;
import zk.q0_2;

/**
 * Event handler that logs Pusher events and launches {@link App.PusherSetupCoroutine}.
 */
public final class PusherSyncEventHandler implements vd.d_2 {
    public final App app;

    public PusherSyncEventHandler(App app) {
        this.app = app;
    }

    /**
     * Uses the same logging as PusherEventLogHandler but ends by handing the setup coroutine to
     * w_2.C instead of logging out.
     */
    @Override
    public final void a(vd.c_2 event) {
        int i = App.ZERO;
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        cn.a_2.a_3 logWriter = cn.a_2.a;
        logWriter.a("Pusher Event: " + event);
        StringBuilder stringBuilder = new StringBuilder("Pusher Event: Channel: ");
        stringBuilder.append((String) event.a.get("channel"));
        stringBuilder.append(" | Event Name: ");
        stringBuilder.append((String) event.a.get("event"));
        stringBuilder.append(" | Data: ");
        stringBuilder.append(event.a());
        stringBuilder.append(" | Data Length: ");
        stringBuilder.append(event.a().length());
        logWriter.a(stringBuilder.toString());
        logWriter.a(androidx.recyclerview.widget.g.b("Pusher Event: ", event.a().toString()));
        fl.c_2 dispatcher = q0_2.a;
        // The handler does no work after this call and takes no value back from it. Only the
        // coroutine decides what setup does.
        w_2.C(d0_2.a(el.m_2.a), null, null, new App.PusherSetupCoroutine(app, null), 3);
    }
}
