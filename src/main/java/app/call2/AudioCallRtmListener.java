/*
 * Reacts to signalling events for an audio call and drives the owning AudioCallActivity from them.
 * Every callback first writes to the app log. Connection state 3 (logged as connected) and state 4
 * (logged as reconnecting) each launch a coroutine on the main dispatcher in the activity's
 * lifecycle scope, so the coroutine touches views on the UI thread and is cancelled with the
 * activity. The other states are only logged. Peer messages that have both a message and a sender
 * are posted to the UI thread through AudioCallPeerMessageTask.
 */
package app.call2;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.logging.AppLogger;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding.AudioCallScreenBinding;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AudioCallRtmListener implements RtmClientListener {
    /**
     * The activity whose views, dialing tone and pending job the callbacks change. It is read from
     * the listener's thread, and any UI work is moved to the main thread.
     */
    public final AudioCallActivity activity;

    public AudioCallRtmListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        LifecycleCoroutineScope scope;
        MainCoroutineDispatcher dispatcher;
        Function2 function2;
        AppLogger.logWriter.log("onConnectionStateChanged: state " + state + ", reason " + reason);
        // The state checks return early for 1, 2, 5 and unknown values. Only states 3 and 4 reach
        // the launch at the bottom, each with its own coroutine body.
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    String str = "Agora Call Connected";
                    AppLogger.logWriter.log(str);
                    scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    dispatcher = Dispatchers.getMain();
                    AudioCallActivity callActivity = this.activity;
                    // For state 3, the launched body hides the progress bar and the reconnecting
                    // label and cancels the activity's pending job.
                    function2 = new ConnectedSessionCleanup(callActivity, null);
                } else if (state != 4) {
                    if (state == 5) {
                        String str2 = "Agora Call Failed";
                        AppLogger.logWriter.log(str2);
                        return;
                    }
                    return;
                } else {
                    String str3 = "Agora Call Reconnecting";
                    AppLogger.logWriter.log(str3);
                    scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                    Dispatchers dispatchers2 = Dispatchers.INSTANCE;
                    dispatcher = Dispatchers.getMain();
                    AudioCallActivity callActivity2 = this.activity;
                    // For state 4, the launched body only stops the dialing tone and leaves the
                    // reconnecting UI untouched.
                    function2 = new ReconnectedSessionRestart(callActivity2, null);
                }
            } else {
                String str4 = "Agora Call Connecting";
                AppLogger.logWriter.log(str4);
                return;
            }
        } else {
            String str5 = "Agora Call Disconnected";
            AppLogger.logWriter.log(str5);
            return;
        }
        // Launching in the lifecycle scope on Dispatchers.Main lets the coroutine bodies set view
        // visibility safely even though this callback runs off the UI thread.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, function2);
    }

    @Override
    public final void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        AppLogger.logWriter.log("onPeersOnlineStatusChanged: peersStatus " + map);
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            activity.isDestroyed();
        }
    }

    @Override
    public final void onMessageReceived(RtmMessage message, String peerId) {
        // Logs the raw arguments before the null check, so even a message with no sender leaves a
        // trace.
        new PeerMessageLog(message, peerId).invoke();
        int noResult = AudioCallActivity.NO_RESULT;
        Activity activity = this.activity;
        // A null message or null sender is dropped after logging. Only complete messages reach the
        // activity.
        if (message != null && peerId != null) {
            AppLogger.logWriter.log("Message From Peer: " + message);
            // Handing the message to the UI thread lets AudioCallPeerMessageTask update the
            // screen. Work done directly in this callback would run on the listener's thread.
            activity.runOnUiThread(new AudioCallPeerMessageTask(this.activity, peerId, message));
        }
    }

    @Override
    public final void onTokenExpired() {
        AppLogger.logWriter.log("onTokenExpired");
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            activity.isDestroyed();
        }
    }

    @Override
    public final void onTokenPrivilegeWillExpire() {
    }

    /**
     * Deferred log line for an incoming message. String.valueOf turns a null message into the text
     * "null" instead of throwing.
     */
    public static final class PeerMessageLog extends Lambda implements Function0 {
        public final RtmMessage message;
        public final String peerId;

        public PeerMessageLog(RtmMessage message, String peerId) {
            super(0);
            this.message = message;
            this.peerId = peerId;
        }

        @Override
        public final Object invoke() {
            AppLogger.logWriter.log("onMessageReceived: message " + String.valueOf(this.message) + ", peerId " + this.peerId);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.AudioCallActivity$startListening$1$onConnectionStateChanged$2", f = "AudioCallActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ReconnectedSessionRestart extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final AudioCallActivity activity;

        public ReconnectedSessionRestart(AudioCallActivity audioCallActivity, Continuation<? super ReconnectedSessionRestart> continuation) {
            super(2, (Continuation) continuation);
            this.activity = audioCallActivity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ReconnectedSessionRestart(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Builds a fresh instance bound to the given continuation and runs it at once. That is
            // how the launch machinery starts each run.
            return ((ReconnectedSessionRestart) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows any failure passed in as the resume value before the body runs.
            ResultKt.throwOnFailure(obj);
            int i = AudioCallActivity.NO_RESULT;
            this.activity.stopDialingTone();
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.ixrevio.doctorsapp.ui.call.AudioCallActivity$startListening$1$onConnectionStateChanged$1", f = "AudioCallActivity.kt", l = {}, m = "invokeSuspend")
    public static final class ConnectedSessionCleanup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final AudioCallActivity activity;

        public ConnectedSessionCleanup(AudioCallActivity audioCallActivity, Continuation<? super ConnectedSessionCleanup> continuation) {
            super(2, (Continuation) continuation);
            this.activity = audioCallActivity;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ConnectedSessionCleanup(this.activity, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((ConnectedSessionCleanup) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // If the view binding was never assigned, this throws an uninitialized-property error
            // named "screen" instead of a plain NullPointerException.
            AudioCallScreenBinding screenBinding = this.activity.binding;
            if (screenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // Visibility 8 is View.GONE, so the spinner also stops taking up layout space.
            screenBinding.progressBar.setVisibility(8);
            AudioCallScreenBinding screenBinding2 = this.activity.binding;
            if (screenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            screenBinding2.tvReconnecting.setVisibility(8);
            // Cancels the activity's pending job, if any, now that the connection is up.
            Job pendingCallJob = this.activity.pendingCallJob;
            if (pendingCallJob != null) {
                pendingCallJob.cancel(null);
            }
            // Clears the field after cancelling, so later code sees no pending job rather than a
            // cancelled one.
            this.activity.pendingCallJob = null;
            return Unit.INSTANCE;
        }
    }
}
