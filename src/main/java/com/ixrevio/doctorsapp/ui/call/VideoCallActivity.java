/*
 * Runs one doctor-side video call from ringing to hang-up. onCreate reads the call's extras and
 * wires the controls. For an outgoing call it also asks the server to ring the patient and starts
 * a timeout job. Engine callbacks then drive the screen: onUserJoined switches callState to
 * connected and starts a one-second timer, and onPeerMessage handles the patient's RTM text
 * signals. Finishing leads to onDestroy, which reads callState, callStartTime and callEndNotified
 * to decide between sending a cancellation and posting the call's end records.
 */
package com.ixrevio.doctorsapp.ui.call;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Rational;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.agora.layout.SmallVideoViewAdapter;
import com.ixrevio.doctorsapp.call.ConsultationCallResponseCallback;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.IntendedDoctor;
import com.ixrevio.doctorsapp.entities.info.UserInformation;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import app.api.ApiHelper;
import app.auth2.AuthViewModel;
import app.binding.ActivityVideoCallBinding;
import app.call2.AvatarBitmapTarget;
import app.call2.CallApiResponseCallback;
import app.call2.CallSessionViewModel;
import app.call2.CallViewTask;
import app.call2.MicrophoneAvailabilityHandler;
import app.call2.UiTimerTask;
import app.call2.UserInfoResponseHandler;
import app.call2.VideoCallClickListener;
import app.call2.VideoCallConnectedCoroutine;
import app.call2.VideoCallControlClickListener;
import app.call2.VideoCallPermissionDialogListener;
import app.call2.VideoCallRtmListener;
import app.call2.VideoCallStateHandler;
import app.call2.VideoCallStatusCallback;
import app.call2.VideoCallTask;
import app.call2.VideoCallTimeoutCoroutineKt;
import app.call2.VideoCallToggleClickListener;
import app.call2.VideoConnectingTimerCoroutineKt;
import app.call2.VideoPermissionDialogListener;
import app.call2.VideoReconnectCoroutineKt;
import app.common.UtilsKt;
import app.imagezoom.BaseCallActivity;
import app.network.Result;
import app.video.VideoViewTask;
import callbacks.ApiCall;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import notification.CallChannelHelper;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Video call screen on the shared RTC engine: joins the session's channel, shows the remote and
 * local video, and signals the patient through RTM. callState drives what onDestroy reports.
 */
public final class VideoCallActivity extends BaseCallActivity {
    public static final int NO_RESULT = 0;
    /**
     * Set in onCreate. Being weak, it does not keep a closed screen in memory, so hideTargetView
     * has to cope with an empty reference.
     */
    private static WeakReference<VideoCallActivity> running = new WeakReference<>(null);

    public ActivityVideoCallBinding screenBinding;
    public String sessionId = "";
    public String isOldCall = "0";
    public String isFollowUpCall = "0";
    public String followUpCallType = "";
    public String patientId = "0";
    public String consId = "0";
    public String remoteName = "";
    public String profileImage = "";
    public boolean isIncoming;
    public boolean isCallback;
    public boolean isMicMuted;
    public boolean isVideoMuted;
    public boolean isSpeakerOn = true;
    public boolean isInfoVisible = true;
    /**
     * Becomes true once the end of the call has been signalled in either direction. After that,
     * completeCall sends no second CALL_COMPLETED, tryReconnecting starts nothing, and onDestroy
     * skips the cancellation.
     */
    public volatile boolean callEndNotified;
    /**
     * Maps an RTC uid to the view showing it. onUserJoined points every joined uid at the single
     * remoteVideo view, so hiding any uid hides that shared view.
     */
    public final HashMap<Integer, SurfaceView> remoteSurfaceViews = new HashMap<>();
    public UserInformation userInfo;
    public IntendedDoctor intendedDoctor;
    /**
     * Each state is a singleton INSTANCE, and onDestroy compares states by identity.
     */
    public CallState callState = CallState.OutgoingRingingState.INSTANCE;
    /**
     * Stays zero until the first onUserJoined; onDestroy posts end records only when it is
     * non-zero.
     */
    public long callStartTime;
    public int fullScreenUid;
    public int layoutMode;
    public View smallVideoLayout;
    public SmallVideoViewAdapter smallVideoAdapter;
    public RelativeLayout localVideoContainer;
    /**
     * Non-null while a reconnect wait is running. tryReconnecting refuses to start a second one,
     * and onUserJoined cancels and clears it.
     */
    public volatile Job reconnectJob;
    /**
     * Holds whichever timeout job requestCallUpdate started, so cancelConnectingJob stops it
     * whether the ringing request succeeded or failed.
     */
    public volatile Job connectingJob;
    /**
     * Non-null after the first join. onUserJoined uses that to avoid restarting the clock when the
     * patient rejoins after a drop.
     */
    public Timer callTimer;

    /** Outgoing calls start ringing; a join (or an incoming call) makes them connected. */
    public static abstract class CallState {
        public static final class OutgoingRingingState extends CallState {
            public static final OutgoingRingingState INSTANCE = new OutgoingRingingState();
        }

        public static final class ConnectedState extends CallState {
            public static final ConnectedState INSTANCE = new ConnectedState();
        }

        public static final class RejectedState extends CallState {
            public static final RejectedState INSTANCE = new RejectedState();
        }
    }

    /** Answer to the end-call request: on success the peer is told and the screen closes. */
    public static final class EndCallResponseLambda implements Function1<Object, Unit> {
        public final VideoCallActivity activity;

        public EndCallResponseLambda(VideoCallActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Unit invoke(Object o) {
            // Progress is dismissed first so it clears on every result type, including any that
            // neither branch below handles.
            UtilsKt.dismissActivityProgress(this.activity);
            if (o instanceof Result.Success) {
                AddConsultationResponse body = (AddConsultationResponse) ((Result.Success) o).getBody();
                // A missing body or a status other than 200 leaves the call running. The toast
                // shows the server's message, or the generic error when there is no body.
                if (body != null && body.getStatus() == 200) {
                    this.activity.completeCall();
                } else {
                    UtilsKt.showActivityToast(this.activity, body != null ? String.valueOf(body.getMessage()) : this.activity.getString(R.string.something_went_wrong));
                }
            } else if (o instanceof Result.Error) {
                UtilsKt.showActivityToast(this.activity, String.valueOf(((Result.Error) o).getMessage()));
            }
            return Unit.INSTANCE;
        }
    }

    /** Passes each LiveData value to a function. */
    public static final class LambdaLiveDataObserver implements Observer {
        /**
         * Raw type: values reach the function unchecked, so each handler casts them itself.
         */
        public final Function1 function;

        public LambdaLiveDataObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }
    }

    public final ActivityVideoCallBinding getScreen() {
        return this.screenBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so hideTargetView can find this screen once engine
        // callbacks start.
        running = new WeakReference<>(this);
        this.screenBinding = ActivityVideoCallBinding.inflate(getLayoutInflater());
        setContentView(this.screenBinding.getRoot());
        Intent intent = getIntent();
        // Missing string extras fall back to "" or "0", so these fields are never null and later
        // "1".equals checks treat an absent flag as off.
        this.remoteName = valueOr(intent.getStringExtra("name"), "");
        this.profileImage = valueOr(intent.getStringExtra("profileImage"), "");
        this.sessionId = valueOr(intent.getStringExtra("sessionId"), "");
        this.isOldCall = valueOr(intent.getStringExtra("isOldCall"), "0");
        this.consId = valueOr(intent.getStringExtra("consId"), "0");
        this.patientId = valueOr(intent.getStringExtra("patientId"), "0");
        this.isFollowUpCall = valueOr(intent.getStringExtra("isFollowUpCall"), "0");
        this.followUpCallType = valueOr(intent.getStringExtra("followUpCallType"), "");
        this.isIncoming = intent.getBooleanExtra("incoming", false);
        this.isCallback = intent.getBooleanExtra("callback", false);
        this.intendedDoctor = (IntendedDoctor) intent.getParcelableExtra("intendedDoctor");
        this.screenBinding.docNameText.setText(this.remoteName);
        // Example: with isFollowUpCall "0" and sessionId "482" the label reads "SID : #482". Only
        // the exact string "1" selects the follow-up label.
        this.screenBinding.sessionIdText.setText("1".equals(this.isFollowUpCall) ? getString(R.string.followup_call) : "SID : #" + this.sessionId);

        // The second argument picks which action the shared listener class runs for that view.
        this.screenBinding.contentLayout.setOnClickListener(new VideoCallClickListener(this, 0));
        this.screenBinding.switchCameraIcon.setOnClickListener(new VideoCallClickListener(this, 1));
        this.screenBinding.userInfoButton.setOnClickListener(new VideoCallClickListener(this, 2));
        this.screenBinding.speakerIcon.setOnClickListener(new VideoCallToggleClickListener(this, 0));
        this.screenBinding.videoMuteIcon.setOnClickListener(new VideoCallToggleClickListener(this, 1));
        this.screenBinding.hangupIcon.setOnClickListener(new VideoCallControlClickListener(this, 0));
        this.screenBinding.muteIcon.setOnClickListener(new VideoCallControlClickListener(this, 1));
        this.screenBinding.btnPip.setOnClickListener(new VideoCallControlClickListener(this, 2));

        // Accepted from the incoming-call notification: the server is told, follow-up calls excepted.
        if ((getPackageName() + ".ACCEPT_INCOMING_CALL").equals(intent.getAction()) && !"1".equals(this.isFollowUpCall)) {
            ApiHelper.INSTANCE.getApi().sendVirtualRequest(3, this.sessionId, 2).enqueue(new VideoCallStatusCallback(this));
        }
        // Without a doctor record from the intent, the info button stays hidden and a spinner
        // shows until the session lookup delivers data to UserInfoResponseHandler.
        if (this.intendedDoctor == null) {
            this.screenBinding.userInfoButton.setVisibility(View.INVISIBLE);
            this.screenBinding.progressBar.setVisibility(View.VISIBLE);
            new ViewModelProvider(this).get(CallSessionViewModel.class).getSessionFlow(this.sessionId)
                    .observe(this, new LambdaLiveDataObserver(new UserInfoResponseHandler(this)));
        }
        // Routes RTM events from the app-wide client to this screen, replacing whatever listener
        // was registered before.
        getApp().replaceRtmListener(new VideoCallRtmListener(this));
        if (this.isIncoming) {
            // An incoming call counts as connected at once, so onDestroy never sends
            // CALL_CANCELLED for it. End records still wait for callStartTime, which only
            // onUserJoined sets.
            this.callState = CallState.ConnectedState.INSTANCE;
        } else {
            this.screenBinding.timeText.setText(getString(R.string.connecting));
            requestCallUpdate();
        }
    }

    /** Asks the server to ring the patient; a 200 starts the ringing timeout, anything else is reported. */
    public final void requestCallUpdate() {
        // The string flags go to the server as integers: "1" becomes 1 and any other value 0.
        new ViewModelProvider(this).get(CallSessionViewModel.class).sendCallUpdate(getApp().getUserId(), this.patientId, this.sessionId, 1,
                "1".equals(this.isOldCall) ? 1 : 0, "1".equals(this.isFollowUpCall) ? 1 : 0, this.followUpCallType).observe(this, response -> {
            // The LiveData may deliver null, which is handled the same way as an unreachable
            // server.
            BaseResponse body = response != null ? response.body() : null;
            if (body != null && body.getStatus() == 200) {
                this.connectingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> VideoCallTimeoutCoroutineKt.VideoCallTimeoutCoroutine(this, continuation));
                return;
            }
            // The message falls back from the body's message, to the HTTP status message, to the
            // local unreachable-server text.
            String message = body != null ? body.getMessage() : response != null ? response.message() : getString(R.string.server_unreachable);
            UtilsKt.showActivityToast(this, String.valueOf(message));
            ApiHelper.INSTANCE.getApi().reportCallError(this.sessionId, message).enqueue(new CallApiResponseCallback(this));
            // A failed ring still starts a timer job. It is stored in the same field, so a later
            // accept, join or destroy cancels it.
            this.connectingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> VideoConnectingTimerCoroutineKt.VideoConnectingTimerCoroutine(this, continuation));
        });
    }

    @Override
    public void onLayoutReady() {
        // Runs on the main dispatcher in the lifecycle scope, so it is cancelled if the screen is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoCallConnectedCoroutine(this, null));
    }

    /** Asks for camera and microphone, then lets MicrophoneAvailabilityHandler join the channel. */
    public static void startCameraFn(VideoCallActivity activity) {
        // Static so that click listeners holding the activity can call it.
        activity.requestCameraAndMicPermission(granted -> {
            if (granted) {
                // Only a grant leads on to the microphone check. A denial shows a dialog whose two
                // buttons are handled by the permission listeners.
                activity.checkMicrophoneAvailable(new MicrophoneAvailabilityHandler(activity));
            } else {
                new AlertDialog.Builder(activity).setMessage(R.string.allow_app_to_access_camera_microphone)
                        .setPositiveButton(R.string.ok, new VideoPermissionDialogListener(activity, 0))
                        .setNegativeButton(R.string.settings, new VideoCallPermissionDialogListener(activity, 1)).show();
            }
            return Unit.INSTANCE;
        });
    }

    /** Hides or shows the video tile of uid on the running call screen. */
    public static void hideTargetView(int uid, boolean hide) {
        VideoCallActivity activity = running.get();
        // Does nothing when no screen is alive or the uid has no view. INVISIBLE keeps the tile's
        // layout space.
        SurfaceView view = activity != null ? activity.remoteSurfaceViews.get(uid) : null;
        if (view != null) {
            view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Ongoing-call notification (id 13) with the call's start time and the patient's picture. */
    public static void showCallNotification(VideoCallActivity activity, long callStartTime, Bitmap profileBitmap) {
        // CLEAR_TOP with SINGLE_TOP hands the intent to the existing screen through onNewIntent
        // instead of stacking a new copy when that screen is on top of its task.
        Intent open = new Intent(activity, VideoCallActivity.class).setAction("OPEN_CALL").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent end = new Intent(activity, VideoCallActivity.class).setAction("END_CALL").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE gives the explicit mutability the platform demands of recent apps.
        // FLAG_UPDATE_CURRENT refreshes a matching earlier PendingIntent rather than keeping its
        // old extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CallChannelHelper.getChannelId(activity))
                .setContentTitle(activity.remoteName)
                .setContentText(activity.getString(R.string.video_call))
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true)
                .setSilent(true)
                .setWhen(callStartTime)
                .setUsesChronometer(true)
                .setCategory(Notification.CATEGORY_CALL)
                .setLargeIcon(profileBitmap)
                .setContentIntent(PendingIntent.getActivity(activity, 1, open, flags))
                .addAction(0, activity.getString(R.string.end), PendingIntent.getActivity(activity, 2, end, flags));
        // onDestroy cancels this same id 13, so the two must change together.
        NotificationManagerCompat.from(activity).notify(null, 13, builder.build());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Ending from the notification clicks the hang-up button, so it runs the same end path as
        // a tap. OPEN_CALL only brings the screen forward.
        if ("END_CALL".equals(intent.getAction())) {
            this.screenBinding.hangupIcon.callOnClick();
        }
    }

    /** Handles a signal from the patient, on the UI thread. */
    public final void onPeerMessage(String peerId, RtmMessage message) {
        String text = message.getText();
        Timber.Forest.d("onPeerMessage: " + peerId + " " + text);
        // Accepting only stops the ringing timeout. callState stays ringing until the patient
        // actually joins the channel.
        if ("CALL_ACCEPTED".equals(text)) {
            cancelConnectingJob();
            this.screenBinding.timeText.setText(getString(R.string.accepted));
        } else if ("CALL_REJECTED".equals(text)) {
            cancelConnectingJob();
            // RejectedState matches neither branch in onDestroy, so a refused call sends no
            // cancellation and no end records.
            this.callState = CallState.RejectedState.INSTANCE;
            UtilsKt.showActivityToast(this, getString(R.string.rejected_by_patient));
            setResult(0);
            finish();
        } else if ("CALL_COMPLETED".equals(text) || "CALL_CANCELLED".equals(text)) {
            // Set before completeCall so the patient's own end signal is not echoed back as
            // CALL_COMPLETED.
            this.callEndNotified = true;
            completeCall();
        }
    }

    public final void cancelConnectingJob() {
        // Can be called any number of times: a null job is skipped and the field is always
        // cleared.
        Job job = this.connectingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.connectingJob = null;
    }

    /** Sends text to the patient over RTM; failures are only logged. */
    public final void sendCallSignal(String text) {
        RtmClient client = getApp().getRtmClient2();
        // The peer id is patientId, which onUserJoined fills from the RTC uid when the intent gave
        // none. Delivery is not awaited.
        client.sendMessageToPeer(this.patientId, client.createMessage(text), new SendMessageOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Timber.Forest.d("sendMessageToPeer(): onSuccess | " + text);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Timber.Forest.d("sendMessageToPeer(): onFailure " + errorInfo + " | " + text);
            }
        });
    }

    /** Tells the patient the call is over, frees the doctor and closes the screen. */
    public final void completeCall() {
        if (!this.callEndNotified) {
            this.callEndNotified = true;
            sendCallSignal("CALL_COMPLETED");
        }
        // Runs on every completion, whichever side ended the call.
        setCallStatus(2);
        // Stops the one-second ticks before the screen closes.
        if (this.callTimer != null) {
            this.callTimer.cancel();
        }
        // 0 is the platform's RESULT_CANCELED value, the same as NO_RESULT.
        setResult(0);
        // finish leads to onDestroy, which posts the end records for a connected call.
        finish();
    }

    /** Shows the reconnecting text; the call ends if the patient is not back within 10 s. */
    public final void tryReconnecting() {
        // There is no reconnect wait once the call has ended, and never two at once.
        if (this.callEndNotified || this.reconnectJob != null) {
            return;
        }
        this.screenBinding.reconnectingText.setVisibility(View.VISIBLE);
        this.reconnectJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> VideoReconnectCoroutineKt.VideoReconnectCoroutine(this, continuation));
    }

    /** Per-second tick: shows the elapsed time and ends the call after one hour. */
    public final void updateCallTime() {
        // Example: 125 s elapsed shows "02:05". Minutes do not wrap into hours, so the last second
        // before the limit shows "59:59".
        long seconds = (System.currentTimeMillis() - this.callStartTime) / 1000;
        // Locale.US keeps the digits ASCII whatever the device language.
        this.screenBinding.timeText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        // At 3600 s the call hangs up through the same button handler a tap would use.
        if (seconds >= 3600) {
            this.screenBinding.hangupIcon.callOnClick();
        }
    }

    public final PictureInPictureParams buildPipParams() {
        // A 9:16 ratio gives a portrait picture-in-picture window.
        return new PictureInPictureParams.Builder().setAspectRatio(new Rational(9, 16)).build();
    }

    @Override
    public void onUserJoined(int uid) {
        // Engine callbacks arrive off the UI thread, so all view and state changes are posted to
        // it.
        runOnUiThread(() -> {
            // Any join ends a pending reconnect wait.
            this.screenBinding.reconnectingText.setVisibility(View.GONE);
            if (this.reconnectJob != null) {
                this.reconnectJob.cancel(null);
                this.reconnectJob = null;
            }
            this.remoteSurfaceViews.put(uid, this.screenBinding.remoteVideo);
            // When the intent gave no patient id, the joining uid becomes the RTM peer for later
            // signals.
            if ("0".equals(this.patientId) || this.patientId.isEmpty()) {
                this.patientId = String.valueOf(uid);
            }
            // Only the first join continues past here. Rejoins after a drop keep the original
            // start time and timer.
            if (this.callTimer != null) {
                return;
            }
            cancelConnectingJob();
            this.callState = CallState.ConnectedState.INSTANCE;
            this.callStartTime = System.currentTimeMillis();
            // The loaded picture is handed to AvatarBitmapTarget together with the start time just
            // recorded.
            Glide.with(this).asBitmap().load(this.profileImage).into(new AvatarBitmapTarget(this, this.callStartTime));
            this.callTimer = new Timer();
            // The first tick runs at once, then one every 1000 ms at a fixed rate.
            this.callTimer.scheduleAtFixedRate(new UiTimerTask(this), 0L, 1000L);
            setCallStatus(1);
            // Callback calls also fetch slot data, which VideoCallStateHandler handles.
            if (this.isCallback) {
                AuthViewModel.fetchSlots(3, 2, this.sessionId).observe(this, new LambdaLiveDataObserver(new VideoCallStateHandler(this)));
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Posted to the UI thread because this engine callback arrives off it.
        runOnUiThread(new CallViewTask(uid, 0, this));
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Timber.Forest.d("onUserOffline: uid " + uid + ", reason " + reason);
        // The two tasks are posted in this order, so the view update runs before the second task.
        runOnUiThread(new VideoViewTask(uid, 1, this));
        runOnUiThread(new VideoCallTask(this, 0));
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Timber.Forest.d("onJoinChannelSuccess: channel " + channel + ", uid " + uid);
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        Timber.Forest.d("onExtraCallback: type " + type);
    }

    @Override
    public void releaseResources() {
        // Leaves the channel named in the shared engine config, stops the local preview and
        // unregisters this handler.
        leaveCallChannel(getEngineConfig().mChannel);
        setLocalPreview(false, null);
        removeCallHandler(this);
    }

    /** A call that never connected tells the patient it was cancelled; a connected one sends its end records. */
    @Override
    public void onDestroy() {
        // Removed first, so the ongoing notification disappears however the call ended.
        NotificationManagerCompat.from(this).cancel(null, 13);
        if (this.callTimer != null) {
            this.callTimer.cancel();
        }
        // Stops any ringing timeout so it cannot act on a destroyed screen.
        cancelConnectingJob();
        String userId = getApp().getUserId();
        // Only a call still ringing, and not already ended by a signal, is reported to the patient
        // and the server as cancelled.
        if (this.callState == CallState.OutgoingRingingState.INSTANCE && !this.callEndNotified) {
            sendCallSignal("CALL_CANCELLED");
            // Queued without waiting for the reply, since the screen is going away.
            ApiHelper.INSTANCE.getApi().sendVirtualRequestForPatient(this.sessionId, this.patientId, 1, 4).enqueue(new ApiCall<>());
        }
        // The start-time check skips incoming calls that onCreate marked connected but that never
        // saw a join.
        if (this.callState == CallState.ConnectedState.INSTANCE && this.callStartTime != 0) {
            String start = UtilsKt.formatTimestamp(this.callStartTime);
            String end = UtilsKt.formatTimestamp(System.currentTimeMillis());
            // Old consultation calls post an end record, and follow-up calls placed by the doctor
            // create a follow-up entry. A call can do both or neither.
            if ("1".equals(this.isOldCall)) {
                ApiHelper.INSTANCE.getApi().endConsultationCall(userId, start, end, this.patientId, String.valueOf(this.callStartTime), this.consId, this.sessionId, "1", this.duration)
                        .enqueue(new ConsultationCallResponseCallback());
            }
            if ("1".equals(this.isFollowUpCall) && !this.isIncoming) {
                ApiHelper.INSTANCE.getApi().createFollowUpCall(userId, this.duration, start, end, this.patientId, String.valueOf(this.callStartTime), "1", this.followUpCallType)
                        .enqueue(new ApiCall<>());
            }
        }
        // Parent teardown runs last, after the end requests have been queued.
        super.onDestroy();
    }

    private static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
