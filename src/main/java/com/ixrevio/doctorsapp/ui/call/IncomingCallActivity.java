/*
 * Shows a full-screen ringing screen for an incoming call, built from the InvitationParams in the
 * launching intent. Accepting sends CALL_ACCEPTED to the caller through App.sendMessageToPeer,
 * with IncomingCallStartAction as the follow-up. Rejecting sends CALL_REJECTED, reports the
 * rejection through DoctorApi, stops the CallManager and closes the screen. App holds the
 * CallManager by weak reference, so it is looked up each time it is needed. callAccepted is set on
 * acceptance or by a STOP_INCOMING_CALL local broadcast, and it decides whether onDestroy clears
 * App's call activity reference and stops AppLifeCycleService.
 */
package com.ixrevio.doctorsapp.ui.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;

import app.logging.AppLogger;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.AppLifeCycleService;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import app.api.DoctorApi;
import app.api.ApiHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import app.common.UtilsKt;

import app.binding.IncomingCallBinding;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.imagezoom.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.article.handlers.ClickDispatcher;
import app.article.handlers.ClickDispatcher2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call2.IncomingCallErrorHandler;
import app.call2.IncomingCallStartAction;
import app.call2.CallRejectCallback;

import kotlin.text.StringsKt;

import retrofit2.Call;

public final class IncomingCallActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public static final int CLASS_INIT = 0;
    /**
     * Set in onCreate. The display and click setup read every view from it.
     */
    public IncomingCallBinding screen;
    /**
     * Written by openCallScreen and by the stop receiver, and read in onDestroy. It is volatile so
     * that a write from another thread is seen there. When it is true, onDestroy skips the
     * teardown.
     */
    public volatile boolean callAccepted;
    /**
     * Reacts only to the package-prefixed STOP_INCOMING_CALL action, the same string the filter in
     * onCreate uses. The callAccepted extra defaults to false, so a stop broadcast without that
     * extra leads onDestroy to tear down.
     */
    public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, IncomingCallActivity.this.getPackageName() + ".STOP_INCOMING_CALL")) {
                IncomingCallActivity.this.callAccepted = intent.getBooleanExtra("callAccepted", false);
                IncomingCallActivity.this.finish();
            }
        }
    };

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Synchronized on the activity, which is the same monitor that rejectCall locks, so an accept
     * send and a reject send never interleave. The start action serves as the success callback
     * and, wrapped in IncomingCallErrorHandler, also as the error path; two separate instances are
     * built for this.
     */
    public static final void acceptCall(IncomingCallActivity activity, InvitationParams invitationParams) {
        synchronized (activity) {
            activity.getApp().sendMessageToPeer(invitationParams.getFromUserId(), "CALL_ACCEPTED", new IncomingCallStartAction(activity, invitationParams), new IncomingCallErrorHandler(activity, new IncomingCallStartAction(activity, invitationParams)));
        }
    }

    /**
     * Marks the call accepted first, so that the onDestroy caused by finishAffinity skips the
     * teardown. It then stops the CallManager, closes every activity in the task and starts a new
     * stack with IxrevioCallActivity on top of HomeActivity. The caller id is sent as both id and
     * patientId. Type "1" becomes is_video_call true and any other type false, and isFollowup
     * becomes the string "1" or "0".
     */
    public final void openCallScreen(InvitationParams invitationParams) {
        this.callAccepted = true;
        // The weak reference may be null or already cleared, so both are checked before each
        // CallManager call.
        Reference reference = getApp().getCallManagerRef();
        if (reference != null) {
            CallManager callManager = (CallManager) reference.get();
            if (callManager != null) {
                callManager.stopRinging();
            }
        }
        Reference reference2 = getApp().getCallManagerRef();
        if (reference2 != null) {
            CallManager callManager2 = (CallManager) reference2.get();
            if (callManager2 != null) {
                callManager2.stopSelf();
            }
        }
        finishAffinity();
        startActivities(new Intent[]{new Intent(getApplicationContext(), (Class<?>) HomeActivity.class), new Intent(getApplicationContext(), (Class<?>) IxrevioCallActivity.class).addFlags(268435456).putExtra("name", invitationParams.getFromUserName()).putExtra("sessionId", invitationParams.getSessionId()).putExtra("id", invitationParams.getFromUserId()).putExtra("incoming", true).putExtra("profileImage", invitationParams.getFromUserProfileImage()).putExtra("patientId", invitationParams.getFromUserId()).putExtra("isFollowUpCall", invitationParams.isFollowup() ? "1" : "0").putExtra("followUpCallType", invitationParams.getFollowupCallType()).putExtra("intendedDoctor", invitationParams.getIntendedDoctor()).putExtra("is_video_call", Intrinsics.areEqual(invitationParams.getType(), "1"))});
    }

    /**
     * The receiver is unregistered first, on every path, including when the call was accepted.
     * Teardown happens only if App still points at an IncomingCallActivity; if another activity
     * has replaced it, that reference and the service are left alone.
     */
    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.stopReceiver);
        super.onDestroy();
        if (this.callAccepted) {
            return;
        }
        Reference reference = getApp().getCallActivityRef();
        if ((reference != null ? (BaseActivity) reference.get() : null) instanceof IncomingCallActivity) {
            getApp().setCallActivityRef(new WeakReference(null));
            stopService(new Intent(this, (Class<?>) AppLifeCycleService.class));
        }
    }

    /**
     * Sends CALL_REJECTED to the caller. The two local classes are the success and failure
     * callbacks, and both capture invitationParams.
     */
    public final synchronized void rejectCall(final InvitationParams invitationParams) {
        final class RejectSentCallback extends Lambda<Unit> implements Function0<Unit> {
            RejectSentCallback() {
                super(0);
            }

            /**
             * On success it dismisses the progress indicator, sets App's call state to Idle,
             * reports the rejection, stops the CallManager and closes the screen. A type that is
             * not a number falls back to 2: "1" gives 1, while "" or "x" gives 2. The request is
             * only enqueued, so the screen closes without waiting for the response.
             */
            @Override
            public final Unit invoke() {
                IncomingCallActivity activity = IncomingCallActivity.this;
                UtilsKt.dismissActivityProgress(activity);
                activity.getApp().setCallState(App.CallState.Idle.INSTANCE);
                String sessionId = invitationParams.getSessionId();
                Integer parsedType = StringsKt.toIntOrNull(invitationParams.getType());
                int callType = parsedType != null ? parsedType.intValue() : 2;
                AppLogger.logger.log("Call Reject Status Update:");
                int apiDefault = 0;
                Call<CallUpdateResponse> apiCall = ((DoctorApi) ApiHelper.INSTANCE.getApi()).sendVirtualRequest(2, sessionId, callType);
                // If the API returns no Call, no report is sent and the rest of the cleanup still
                // runs.
                if (apiCall != null) {
                    apiCall.enqueue(new CallRejectCallback());
                }
                Reference reference = activity.getApp().getCallManagerRef();
                if (reference != null) {
                    CallManager callManager = (CallManager) reference.get();
                    if (callManager != null) {
                        callManager.stopRinging();
                    }
                }
                Reference reference2 = activity.getApp().getCallManagerRef();
                if (reference2 != null) {
                    CallManager callManager2 = (CallManager) reference2.get();
                    if (callManager2 != null) {
                        callManager2.stopSelf();
                    }
                }
                activity.finish();
                return Unit.INSTANCE;
            }
        }
        final class RejectFailedCallback extends Lambda<Unit> implements Function2<Integer, String, Unit> {
            RejectFailedCallback() {
                super(2);
            }

            /**
             * Any error other than 102, including a null code, ends the screen the same way as
             * success, but it also shows and logs the error and sends no DoctorApi update.
             */
            @Override
            public final Unit invoke(Integer errorCode, String error) {
                Intrinsics.checkNotNullParameter(error, "error");
                IncomingCallActivity activity = IncomingCallActivity.this;
                if (errorCode == null || errorCode.intValue() != 102) {
                    UtilsKt.dismissActivityProgress(activity);
                    UtilsKt.showActivityToast(activity, error);
                    AppLogger.logger.log(errorCode + " | " + error);
                    activity.getApp().setCallState(App.CallState.Idle.INSTANCE);
                    Reference reference = activity.getApp().getCallManagerRef();
                    if (reference != null) {
                        CallManager callManager = (CallManager) reference.get();
                        if (callManager != null) {
                            callManager.stopRinging();
                        }
                    }
                    Reference reference2 = activity.getApp().getCallManagerRef();
                    if (reference2 != null) {
                        CallManager callManager2 = (CallManager) reference2.get();
                        if (callManager2 != null) {
                            callManager2.stopSelf();
                        }
                    }
                    activity.finish();
                } else {
                    // Error 102: wait for the invitation listener, then retry the rejection
                    RetryRejectAction retryAction = new RetryRejectAction(activity, invitationParams);
                    int defaultValue = IncomingCallActivity.DEFAULT_VALUE;
                    activity.getApp().listenForInvitation(new IncomingCallErrorHandler(activity, retryAction));
                }
                return Unit.INSTANCE;
            }
        }
        getApp().sendMessageToPeer(invitationParams.getFromUserId(), "CALL_REJECTED", new RejectSentCallback(), new RejectFailedCallback());
    }

    /**
     * If the invitation data is missing, the activity shows a toast and finishes. Otherwise, when
     * the intent carries ACCEPT as true, the answer button is clicked in code, so the normal
     * accept path runs without a tap from the user.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses are ignored while the call is ringing
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(this.stopReceiver, new IntentFilter(getPackageName() + ".STOP_INCOMING_CALL"));
        // From API 27, setShowWhenLocked and setTurnScreenOn let the screen appear over the lock
        // screen and wake the display; older versions use combined window flags instead.
        if (Build.VERSION.SDK_INT >= 27) {
            getWindow().addFlags(128);
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(6815873);
        }
        LinearLayout linearRoot = (this.screen = IncomingCallBinding.inflate(getLayoutInflater())).getRoot();
        Intrinsics.checkNotNullExpressionValue(linearRoot, "getRoot(...)");
        setContentView(linearRoot);
        Intent intent = getIntent();
        // The typed getParcelableExtra exists only from API 33, so older versions use the untyped
        // call and a cast.
        InvitationParams invitationParams = intent != null ? (InvitationParams) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) intent.getParcelableExtra("invitationParams", InvitationParams.class) : intent.getParcelableExtra("invitationParams")) : null;
        if (invitationParams != null) {
            getRequestManager().load(invitationParams.getFromUserProfileImage()).into((CircleImageView) this.screen.docImage);
            // Type "1" gets the video call label; every other value, including null, gets the
            // audio label.
            this.screen.tvCallType.setText(getString(Intrinsics.areEqual(invitationParams.getType(), "1") ? com.ixrevio.doctorsapp.R.string.ixrevio_video_call : com.ixrevio.doctorsapp.R.string.ixrevio_audio_call));
            ((AppCompatTextView) this.screen.tvDocName).setText(invitationParams.getFromUserName());
            if (invitationParams.isFollowup()) {
                ((AppCompatTextView) this.screen.tvSessionId).setText(getString(com.ixrevio.doctorsapp.R.string.followup_call));
            } else {
                ((AppCompatTextView) this.screen.tvSessionId).setText(getString(com.ixrevio.doctorsapp.R.string.session_id) + " " + invitationParams.getSessionId());
            }
            ((MaterialButton) this.screen.rejectButton).setOnClickListener(new ClickDispatcher(3, this, invitationParams));
            ((MaterialButton) this.screen.answerButton).setOnClickListener(new ClickDispatcher2(1, this, invitationParams));
            Intent intent2 = getIntent();
            // ACCEPT defaults to false, so only an intent that sets it opens straight into the
            // accept path.
            boolean acceptOnOpen = intent2 != null ? intent2.getBooleanExtra("ACCEPT", false) : false;
            AppLogger.logger.log("Default Accept Call: " + acceptOnOpen);
            if (acceptOnOpen) {
                ((MaterialButton) this.screen.answerButton).callOnClick();
            }
        }
        if (invitationParams == null) {
            UtilsKt.showActivityToast(this, "Incoming call information missing");
            finish();
        }
    }
}
