/*
 * Receives Agora RTM client events for a video call and forwards the ones that affect the screen
 * to VideoCallActivity. Every connection-state change is logged. The connected state launches a
 * coroutine on the activity's lifecycle scope and main dispatcher that hides the reconnecting text
 * and cancels the activity's reconnect job. The reconnecting state launches one that calls
 * tryReconnecting. Peer messages are logged and, when both message and peer id are present, passed
 * to onPeerMessage on the UI thread. Online-status and token events are only logged.
 */
package app.call2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.binding.ActivityVideoCallBinding;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public final class VideoCallRtmListener implements RtmClientListener {
    public final VideoCallActivity activity;

    public VideoCallRtmListener(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // io.agora.rtm.RtmClientListener
    public void onConnectionStateChanged(int i2, int i3) {
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        logWriter.d("onConnectionStateChanged: state " + i2 + ", reason " + i3);
        switch (i2) {
            case 1:
                logWriter.d("Agora Call Disconnected");
                return;
            case 2:
                logWriter.d("Agora Call Connecting");
                return;
            case 3: {
                logWriter.d("Agora Call Connected");
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity);
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                // Launching on the main dispatcher runs the view changes on the main thread
                // whatever thread delivered the callback. The lifecycle scope cancels the
                // coroutine if the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectedStateLambda(this.activity, null));
                break;
            }
            case 4: {
                logWriter.d("Agora Call Reconnecting");
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity);
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                // The reconnect attempt runs on the main thread in the same way, and is likewise
                // tied to the activity's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReconnectingStateLambda(this.activity, null));
                break;
            }
            case 5:
                logWriter.d("Agora Call Failed");
                return;
            default:
                return;
        }
    }

    @Override // io.agora.rtm.RtmClientListener
    public void onTokenPrivilegeWillExpire() {
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$startListening$1$onConnectionStateChanged$1", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
    private static final class ConnectedStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        private final VideoCallActivity activity;

        ConnectedStateLambda(VideoCallActivity videoCallActivity, kotlin.coroutines.Continuation<? super ConnectedStateLambda> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.activity = videoCallActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ConnectedStateLambda) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConnectedStateLambda(this.activity, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            VideoCallActivity activity = this.activity;
            ActivityVideoCallBinding videoCallBinding = activity.screenBinding;
            // screenBinding is a late-initialized binding; reading it before it is set throws
            // UninitializedPropertyAccessException naming "screen".
            if (videoCallBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // 8 is View.GONE, so the reconnecting text is hidden and takes no layout space.
            videoCallBinding.reconnectingText.setVisibility(8);
            kotlinx.coroutines.Job reconnectJob = activity.reconnectJob;
            if (reconnectJob != null) {
                // The job is cancelled and the field cleared so no reconnect attempt keeps running
                // once the connection is back. A null job is simply skipped.
                reconnectJob.cancel(null);
            }
            activity.reconnectJob = null;
            return kotlin.Unit.INSTANCE;
        }
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.VideoCallActivity$startListening$1$onConnectionStateChanged$2", f = "VideoCallActivity.kt", l = {}, m = "invokeSuspend")
    private static final class ReconnectingStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        private final VideoCallActivity activity;

        ReconnectingStateLambda(VideoCallActivity videoCallActivity, kotlin.coroutines.Continuation<? super ReconnectingStateLambda> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.activity = videoCallActivity;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            return ((ReconnectingStateLambda) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReconnectingStateLambda(this.activity, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            this.activity.tryReconnecting();
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void onMessageReceived(final RtmMessage rtmMessage, final String str) {
        // Logging runs for every message, including one with a null message or peer id, before the
        // null check below filters them out.
        new MessageLogLambda(rtmMessage, str).invoke();
        if (rtmMessage != null && str != null) {
            // Both values are captured as final, and the call is posted to the UI thread.
            this.activity.runOnUiThread(() -> this.activity.onPeerMessage(str, rtmMessage));
        }
    }

    /**
     * Logs a received message and its peer id. String.valueOf turns a null message into the text
     * "null" rather than throwing.
     */
    private static final class MessageLogLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final RtmMessage message;
        private final String peerId;

        MessageLogLambda(RtmMessage rtmMessage, String p) {
            super(0);
            this.message = rtmMessage;
            this.peerId = p;
        }

        @Override
        public final Object invoke() {
            timber.log.Timber.Forest.d("onMessageReceived: message " + String.valueOf(this.message) + ", peerId " + this.peerId);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
        // The peer status map is only logged; no per-peer state is kept.
        logWriter.d("onPeersOnlineStatusChanged: peersStatus " + peersStatus);

        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
    }

    @Override
    public void onTokenExpired() {
        // Token expiry is only logged here.
        timber.log.Timber.Forest.d("onTokenExpired");
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
    }
}
