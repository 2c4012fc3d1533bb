package app.call2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.binding.VideoCallBinding;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

/**
 * Relays RTM client events to the video call screen. Only the Connected and Reconnecting states
 * change the screen; every other event is only logged.
 */
public final class VideoCallRtmListener implements RtmClientListener {
    public final VideoCallActivity activity;

    public VideoCallRtmListener(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // io.agora.rtm.RtmClientListener
    public void onConnectionStateChanged(int i2, int i3) {
        cn.a_2.a_3 logWriter = cn.a_2.a;
        logWriter.a("onConnectionStateChanged: state " + i2 + ", reason " + i3);
        // State codes as the log lines name them: 1 disconnected, 2 connecting, 3 connected, 4
        // reconnecting, 5 failed. Any other code is ignored.
        switch (i2) {
            case 1:
                logWriter.a("Agora Call Disconnected");
                return;
            case 2:
                logWriter.a("Agora Call Connecting");
                return;
            case 3: {
                logWriter.a("Agora Call Connected");
                // The screen update is launched as a coroutine in the activity's lifecycleScope on
                // mainDispatcher instead of running inside this callback, so it belongs to the
                // activity's lifecycle.
                LifecycleCoroutineScopeImpl lifecycleScope = l7.a_2.k(this.activity);
                zk.s1_2 mainDispatcher = el.m_2.a;
                ti.w_2.C(lifecycleScope, mainDispatcher, null, new ConnectedStateLambda(this.activity, null), 2);
                break;
            }
            case 4: {
                logWriter.a("Agora Call Reconnecting");
                // Same launch pattern as Connected, but it starts tryReconnecting instead.
                LifecycleCoroutineScopeImpl lifecycleScope = l7.a_2.k(this.activity);
                zk.s1_2 mainDispatcher = el.m_2.a;
                ti.w_2.C(lifecycleScope, mainDispatcher, null, new ReconnectingStateLambda(this.activity, null), 2);
                break;
            }
            case 5:
                logWriter.a("Agora Call Failed");
                return;
            default:
                return;
        }
    }

    @Override // io.agora.rtm.RtmClientListener
    public void onTokenPrivilegeWillExpire() {
    }

    @ik.e_2(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$startListening$1$onConnectionStateChanged$1", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
    private static final class ConnectedStateLambda extends ik.i_2 implements pk.p_2 {
        private final VideoCallActivity activity;

        ConnectedStateLambda(VideoCallActivity videoCallActivity, gk.d_2<? super ConnectedStateLambda> continuation) {
            super(2, (gk.d_2) continuation);
            this.activity = videoCallActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Every invoke builds a fresh instance through create and runs it. No instance is run
            // twice.
            return ((ConnectedStateLambda) create((zk.c0_2) coroutineScope, (gk.d_2) continuation)).invokeSuspend(ck.z_2.a);
        }

        @Override
        public final gk.d_2<ck.z_2> create(Object obj, gk.d_2<?> continuation) {
            return (gk.d_2<ck.z_2>) (gk.d_2) new ConnectedStateLambda(this.activity, (gk.d_2) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            hk.a_2 coroutineSingletons = hk.a_2.COROUTINE_SUSPENDED;
            ck.m_2.b(obj);
            VideoCallActivity activity = this.activity;
            VideoCallBinding videoCallBinding = activity.screenBinding;
            // The screen binding must already be set when the connection state changes. If it is
            // missing, the code throws.
            if (videoCallBinding == null) {
                qk.k_2.i("screen");
                throw null;
            }
            // 8 is View.GONE, so the reconnecting banner disappears once the connection is back.
            videoCallBinding.reconnectingText.setVisibility(8);
            zk.j1 reconnectJob = activity.reconnectJob;
            if (reconnectJob != null) {
                reconnectJob.i(null);
            }
            // The field is nulled even if it already held null, so no job from an earlier drop
            // survives a successful connect.
            activity.reconnectJob = null;
            return ck.z_2.a;
        }
    }

    @ik.e_2(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$startListening$1$onConnectionStateChanged$2", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
    private static final class ReconnectingStateLambda extends ik.i_2 implements pk.p_2 {
        private final VideoCallActivity activity;

        ReconnectingStateLambda(VideoCallActivity videoCallActivity, gk.d_2<? super ReconnectingStateLambda> continuation) {
            super(2, (gk.d_2) continuation);
            this.activity = videoCallActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ReconnectingStateLambda) create((zk.c0_2) coroutineScope, (gk.d_2) continuation)).invokeSuspend(ck.z_2.a);
        }

        @Override
        public final gk.d_2<ck.z_2> create(Object obj, gk.d_2<?> continuation) {
            return (gk.d_2<ck.z_2>) (gk.d_2) new ReconnectingStateLambda(this.activity, (gk.d_2) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            hk.a_2 coroutineSingletons = hk.a_2.COROUTINE_SUSPENDED;
            ck.m_2.b(obj);
            this.activity.tryReconnecting();
            return ck.z_2.a;
        }
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, final String str) {
        new MessageLogLambda(rtmMessage, str);
        // A message with a null body or a null peer id is dropped without reaching the activity.
        if (rtmMessage != null && str != null) {
            // The activity handles the message on the UI thread, with the peer id and the message.
            this.activity.runOnUiThread(new androidx.fragment.app.d_2(8, this.activity, str, rtmMessage));
        }
    }

    /**
     * Log line for a received message. String.valueOf prints "null" for a missing message instead
     * of throwing.
     */
    private static final class MessageLogLambda extends qk.l_2 implements pk.a_2 {
        private final RtmMessage message;
        private final String peerId;

        MessageLogLambda(RtmMessage rtmMessage, String p) {
            super(0);
            this.message = rtmMessage;
            this.peerId = p;
        }

        @Override
        public final Object invoke() {
            cn.a_2.a.a("onMessageReceived: message " + String.valueOf(this.message) + ", peerId " + this.peerId);
            return ck.z_2.a;
        }
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        cn.a_2.a_3 logWriter = cn.a_2.a;
        logWriter.a("onPeersOnlineStatusChanged: peersStatus " + peersStatus);

        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
    }

    /**
     * Token expiry is only logged. The call is not ended here.
     */
    @Override
    public void onTokenExpired() {
        cn.a_2.a.a("onTokenExpired");
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
    }
}
