/*
 * Runs as the success callback of the CONNECTED message. It marks the app as having an incoming
 * call, builds the three PendingIntents a ringing notification uses, and launches the coroutine
 * that posts it. The full-screen intent opens IncomingCallActivity with ACCEPT false. The content
 * intent opens IxrevioCallActivity with the accept action and the call details. The reject intent
 * targets AgoraIncomingCallActionService. A timeout coroutine is also started on the default
 * dispatcher, and its Job is stored on the CallManager.
 */
package com.ixrevio.doctorsapp.ui.call.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.logging.AppLogger;

import app.call3.ShowRingingNotificationCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Lambda from CallManager for handling incoming call notifications.
 * Captures the CallManager instance and the invitation as dependencies.
 */
public final class ShowRingingNotificationAction extends Lambda<Unit> implements Function0<Unit> {
    public final CallManager callManager;
    public final InvitationParams invitationParams;

    public ShowRingingNotificationAction(CallManager callManager, InvitationParams invitationParams) {
        super(0);
        this.callManager = callManager;
        this.invitationParams = invitationParams;
    }

    @Override
    public Unit invoke() {
        String str = CallManager.currentSessionId;
        // From here on the state is no longer Idle, so CallResponseHandler answers any further
        // invitation with CALL_REJECTED.
        callManager.getAppInstance().setCallState(new App.CallState.Incoming(invitationParams));
        AppLogger.INSTANCE.log("showRingingNotification: invitationParams:1 " + invitationParams);
        
        Intent callActivityIntent = new Intent(callManager, IncomingCallActivity.class);
        callActivityIntent.addFlags(268435456);
        callActivityIntent.putExtra("invitationParams", invitationParams);
        callActivityIntent.putExtra("ACCEPT", false);
        
        Integer doctorIdInt = StringsKt.toIntOrNull(invitationParams.getDoctorId());
        // The request code is the doctor id parsed as an integer, or 0 when it is not numeric; for
        // example "42" gives 42 and "abc" gives 0.
        PendingIntent fullScreenActivity = PendingIntent.getActivity(callManager, doctorIdInt != null ? doctorIdInt : 0, callActivityIntent, CallManager.getPendingIntentFlags());
        
        Integer doctorIdInt2 = StringsKt.toIntOrNull(invitationParams.getDoctorId());
        int requestCodeAccept = doctorIdInt2 != null ? doctorIdInt2 : 0;
        
        Intent contentActivityIntent = new Intent(callManager, IxrevioCallActivity.class);
        // The content intent reuses the full-screen request code, but it targets a different
        // activity with its own action, so Android keeps the two PendingIntents separate instead
        // of updating one.
        contentActivityIntent.setAction(callManager.getPackageName() + ".ACCEPT_INCOMING_CALL");
        contentActivityIntent.addFlags(268435456);
        contentActivityIntent.putExtra("name", invitationParams.getFromUserName());
        contentActivityIntent.putExtra("sessionId", invitationParams.getSessionId());
        contentActivityIntent.putExtra("id", invitationParams.getFromUserId());
        contentActivityIntent.putExtra("incoming", true);
        contentActivityIntent.putExtra("profileImage", invitationParams.getFromUserProfileImage());
        contentActivityIntent.putExtra("patientId", invitationParams.getFromUserId());
        contentActivityIntent.putExtra("isFollowUpCall", invitationParams.isFollowup() ? "1" : "0");
        contentActivityIntent.putExtra("followUpCallType", invitationParams.getFollowupCallType());
        contentActivityIntent.putExtra("intendedDoctor", invitationParams.getIntendedDoctor());
        // Type "1" counts as video here and in the notification text below, while type "2" is
        // audio.
        contentActivityIntent.putExtra("is_video_call", Intrinsics.areEqual(invitationParams.getType(), "1"));
        
        PendingIntent contentActivity = PendingIntent.getActivity(callManager, requestCodeAccept, contentActivityIntent, CallManager.getPendingIntentFlags());

        Integer currentUserIdInt = StringsKt.toIntOrNull(callManager.currentUserId);
        Intent rejectIntent = new Intent(callManager, AgoraIncomingCallActionService.class).setAction("RejectCallAction").putExtra("invitation", invitationParams);
        // From API 26 the reject action starts the service through getForegroundService so it may
        // be started from the background; older releases use getService. The request code comes
        // from the current user id, falling back to 0 like the doctor id above.
        PendingIntent rejectPendingIntent = Build.VERSION.SDK_INT >= 26 ? PendingIntent.getForegroundService(callManager, currentUserIdInt != null ? currentUserIdInt : 0, rejectIntent, CallManager.getPendingIntentFlags()) : PendingIntent.getService(callManager, currentUserIdInt != null ? currentUserIdInt : 0, rejectIntent, CallManager.getPendingIntentFlags());
        Intrinsics.checkNotNull(rejectPendingIntent);
        
        String type = invitationParams.getType();
        // Any type other than "1" or "2" leaves the notification text empty rather than null.
        String notificationContentText = "";
        if (Intrinsics.areEqual(type, "2")) {
            notificationContentText = callManager.getString(R.string.incoming_type_call, callManager.getString(R.string.audio));
        } else if (Intrinsics.areEqual(type, "1")) {
            notificationContentText = callManager.getString(R.string.incoming_type_call, callManager.getString(R.string.video));
        }
        Intrinsics.checkNotNull(notificationContentText);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // ShowRingingNotificationCoroutine runs on the main dispatcher and receives the text, all
        // three PendingIntents and the raw full-screen intent.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRingingNotificationCoroutine(callManager, invitationParams, notificationContentText, fullScreenActivity, contentActivity, rejectPendingIntent, callActivityIntent, null));
        // The timeout job runs in GlobalScope, so it is not bound to this callback; its Job is
        // handed to the manager through setTimeoutJob.
        callManager.setTimeoutJob(BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CallTimeoutJob(callManager)));
        return Unit.INSTANCE;
    }
}
