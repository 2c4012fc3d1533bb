/*
 * Drives the doctor's side of an incoming audio call under Robolectric. A push bundle is handed to
 * the FCM service, and the CallManager that the push starts is built as the system would build it.
 * A second RTM client, logged in as the caller, records every reply the app sends. Each test signs
 * in as doctor 1 against a backend seeded with session S-4, whose call_requests row shows the
 * status the app reported. The helpers must run in order: push starts the service, and ring builds
 * it and waits for the ringing and the foreground notification. Only then are screens and services
 * built from that notification's intents.
 */
package com.ixrevio.doctorsapp.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callhistory.CallHistoryTest;

import backend.BackendServer;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.fcm.AppFirebaseMessagingService;
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService;
import com.ixrevio.doctorsapp.ui.call.services.CallManager;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppTesting;

/** J56: a patient's call arrives as an FCM invitation and rings; it is answered from the incoming-call screen, refused from the notification, or cancelled by the patient through RTM. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * Started fresh for each test and stopped last in stop, after the RTM client and the app's
     * live subscriptions.
     */
    private BackendServer backend;
    /**
     * The Robolectric application, which the app under test also runs in, so its call state and
     * started intents can be read from here.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /** What the calling patient's app receives over RTM. */
    private final List<String> patientGot = new CopyOnWriteArrayList<>();
    /**
     * Stands in for the caller's app, so that messages the doctor's app sends to user 103 land in
     * patientGot.
     */
    private RtmClient patient;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // Sam Okoro (103) is ringing doctor 1 in session S-4.
        CallHistoryTest.seedCalls(backend.store);
        // Granted before any push, so the notification and audio permissions the call flow needs
        // are already held.
        shadowOf((Application) app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        // Signs in as doctor 1, the id that ring pushes as to_user_id; a push to any other id
        // starts nothing.
        signIn("doctor@example.com", "secret123");
        // Only onMessageReceived does anything, appending each text in arrival order; the other
        // callbacks are empty because no test checks them.
        patient = RtmClient.createInstance(app, "patient-app", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                patientGot.add(message.getText());
            }

            @Override
            public void onTokenExpired() {
            }

            @Override
            public void onTokenPrivilegeWillExpire() {
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
            }
        });
        // Uses 103, the from_user_id that every push here hard-codes, so replies addressed to the
        // caller reach this client.
        patient.login(null, "103", null);
    }

    @After
    public void stop() {
        // Torn down in the reverse of start's order: the caller client, then the app's live
        // subscriptions, then the backend they use.
        patient.logout(null);
        AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    /** The server's push of Sam's audio call to the doctor with this id. */
    private static void push(String toUser) {
        // With an empty tail, the invitation JSON closes right after session_id.
        push(toUser, "");
    }

    /** The same push with more fields of the invitation (each as ,"key":"value"). */
    private static void push(String toUser, String more) {
        Bundle push = new Bundle();
        // FCM data values are strings, so the type travels as a string too.
        push.putString("notification_type", "25");
        // The extra is JSON built by concatenation, with more spliced in before the closing brace,
        // so every tail must begin with a comma.
        push.putString("extra", "{\"from_user_id\":\"103\",\"from_user_name\":\"Sam Okoro\",\"from_user_profile_image\":\"\","
                + "\"to_user_id\":\"" + toUser + "\",\"is_video\":\"0\",\"session_id\":\"S-4\"" + more + "}");
        // Set up through Robolectric so the service's onCreate runs, then handed a RemoteMessage
        // wrapping the bundle, as FCM delivery would.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
    }

    /** The push to this doctor, then the call manager it starts, as the system starts it. */
    private CallManager ring() {
        return ring("");
    }

    private CallManager ring(String more) {
        push("1", more);
        // Takes the next service start recorded on the application, so the push must have started
        // CallManager and nothing before it.
        Intent started = shadowOf((Application) app).getNextStartedService();
        assertEquals(CallManager.class.getName(), started.getComponent().getClassName());
        // Driven through create and then startCommand with start id 1, the lifecycle the system
        // runs for a first start.
        CallManager manager = Robolectric.buildService(CallManager.class, started).create().startCommand(0, 1).get();
        // The vibrator stands for the ringing here: Robolectric has no default ringtone to play.
        until("the ringing", () -> manager.getVibrator() != null && shadowOf(manager.getVibrator()).isVibrating()
                && shadowOf(manager).getLastForegroundNotification() != null);
        // Returned only once it vibrates and has posted its foreground notification, because the
        // tests read full-screen and action intents from that notification.
        return manager;
    }

    @Test
    public void anIncomingCallRingsAndAnsweringOpensTheCall() {
        // By the time ringing starts, the caller must have received exactly one message,
        // CONNECTED.
        CallManager manager = ring();
        assertEquals(List.of("CONNECTED"), patientGot);
        Notification notification = shadowOf(manager).getLastForegroundNotification();
        assertEquals("Sam Okoro", notification.extras.getString(Notification.EXTRA_TITLE));
        // The full-screen intent is unwrapped from its PendingIntent so that the incoming screen
        // can be built directly from it.
        Intent fullScreen = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(IncomingCallActivity.class.getName(), fullScreen.getComponent().getClassName());

        IncomingCallActivity incoming = Robolectric.buildActivity(IncomingCallActivity.class, fullScreen).setup().get();
        assertEquals("Sam Okoro", incoming.screen.tvDocName.getText().toString());
        incoming.screen.answerButton.performClick();
        // A one-element array, so the polling lambda can keep the intent it finds.
        Intent[] call = new Intent[1];
        until("the call screen started", () -> {
            // Started activities are drained one at a time, skipping any start that is not the
            // call screen.
            Intent next = shadowOf(incoming).getNextStartedActivity();
            if (next != null && IxrevioCallActivity.class.getName().equals(next.getComponent().getClassName())) call[0] = next;
            return call[0] != null;
        });
        assertTrue(patientGot.contains("CALL_ACCEPTED"));
        // Answering leaves status 3 on the S-4 request; the reject test expects 2.
        assertEquals(3, backend.store.find("call_requests", "session_id", "S-4").get("status").getAsInt());
        assertEquals("S-4", call[0].getStringExtra("sessionId"));
        assertTrue(call[0].getBooleanExtra("incoming", false));
        // The manager releases its vibrator once the call is answered, which is how these tests
        // see the ringing stop.
        assertEquals(null, manager.getVibrator());
    }

    /** J41/J54: an insurance follow-up call names the doctor the patient meant to reach; the call screen's info button shows that doctor. */
    @Test
    public void theCallScreensInfoShowsTheIntendedDoctor() {
        // The tail marks the call as an insurance follow-up and carries the intended doctor's id,
        // name, specialty and image.
        CallManager manager = ring(",\"is_follow_up_call\":\"1\",\"follow_up_call_type\":\"insurance\",\"insurance_intended_doctor_id\":\"7\","
                + "\"insurance_intended_doctor_name\":\"Dr. Ana Silva\",\"insurance_intended_doctor_speciality\":\"Cardiology\","
                + "\"insurance_intended_doctor_image\":\"\",\"insurance_partner_name\":\"HealthCo\",\"insurance_number\":\"INS-42\"");
        // Built from the ringing notification's full-screen intent, as in the answering test.
        IncomingCallActivity incoming = Robolectric.buildActivity(IncomingCallActivity.class,
                shadowOf(shadowOf(manager).getLastForegroundNotification().fullScreenIntent).getSavedIntent()).setup().get();
        incoming.screen.answerButton.performClick();
        Intent[] call = new Intent[1];
        until("the call screen started", () -> {
            Intent next = shadowOf(incoming).getNextStartedActivity();
            if (next != null && IxrevioCallActivity.class.getName().equals(next.getComponent().getClassName())) call[0] = next;
            return call[0] != null;
        });
        // Built from the intent the answer started, so the call screen sees exactly the extras the
        // app passed on.
        IxrevioCallActivity screen = Robolectric.buildActivity(IxrevioCallActivity.class, call[0]).setup().get();
        assertEquals(View.VISIBLE, screen.screen.userInfoButton.getVisibility());
        screen.screen.userInfoButton.performClick();
        // The info dialog is the latest one shown; its name and specialty come from the
        // intended-doctor fields of the push, not from the caller.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Dr. Ana Silva", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Cardiology", ((TextView) info.findViewById(R.id.tv_specialty)).getText().toString());
    }

    @Test
    public void thePatientCancellingStopsTheRinging() {
        CallManager manager = ring();
        IncomingCallActivity incoming = Robolectric.buildActivity(IncomingCallActivity.class,
                shadowOf(shadowOf(manager).getLastForegroundNotification().fullScreenIntent).getSavedIntent()).setup().get();
        // The caller tells user 1, the signed-in doctor, that it hung up, sending the message over
        // RTM.
        patient.sendMessageToPeer("1", patient.createMessage("CALL_CANCELLED"), null, null);
        // Two things must both happen: the vibrator is released and the incoming screen finishes.
        until("the ringing stopped", () -> manager.getVibrator() == null && incoming.isFinishing());
        // The manager stops itself, and the app's call state is back to idle.
        assertTrue(shadowOf(manager).isStoppedBySelf());
        assertEquals(App.CallState.Idle.INSTANCE, app.getCallState());
    }

    /** Ringing lifts the lock screen; once the patient cancels and the system destroys the stopped call manager, it is back. */
    @Test
    public void theLockScreenComesBackWhenTheRingingEnds() {
        CallManager manager = ring();
        // Its shadow's isEnabled reads false while ringing has lifted the lock screen, and true
        // once it is restored.
        KeyguardManager.KeyguardLock lockScreen = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        assertFalse(shadowOf(lockScreen).isEnabled());
        patient.sendMessageToPeer("1", patient.createMessage("CALL_CANCELLED"), null, null);
        until("the call manager stopped", () -> shadowOf(manager).isStoppedBySelf());
        // Robolectric does not destroy a service that stopped itself, so onDestroy is called here;
        // the lock screen comes back only after this call.
        manager.onDestroy(); // what the system does with a service that stopped itself
        assertTrue(shadowOf(lockScreen).isEnabled());
    }

    @Test
    public void rejectingFromTheNotificationTellsTheServerAndThePatient() {
        CallManager manager = ring();
        Notification notification = shadowOf(manager).getLastForegroundNotification();
        // The second notification action is the one this test uses to refuse. Its PendingIntent is
        // unwrapped so the action service can be started directly.
        Intent reject = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        // Created and given a start command, as the system would start it from the notification.
        Robolectric.buildService(AgoraIncomingCallActionService.class, reject).create().startCommand(0, 1);
        // Polled until the S-4 request holds status 2, the value a refusal writes.
        until("the request refused on the server", () -> backend.store.find("call_requests", "session_id", "S-4").get("status").getAsInt() == 2);
        assertTrue(patientGot.contains("CALL_REJECTED"));
        // The ringing has stopped as well, seen through the released vibrator.
        assertEquals(null, manager.getVibrator());
    }

    /** With the app open and no overlay permission, the ringing call opens the incoming-call screen. */
    @Test
    public void aCallRingingWhileTheAppIsOpenOpensTheCallScreen() {
        // The incoming screen is started through the application, so started activities are
        // drained from there until that screen appears.
        ring();
        Intent next;
        do {
            next = shadowOf((Application) app).getNextStartedActivity();
        } while (next != null && !IncomingCallActivity.class.getName().equals(next.getComponent().getClassName()));
        // The loop also ends on null, so the null check tells a missing start apart from a found
        // one; the invitation parcel carries the caller's name.
        assertTrue(next != null && "Sam Okoro".equals(((InvitationParams) next.getParcelableExtra("invitationParams")).getFromUserName()));
    }

    @Test
    public void aCallPushedForAnotherDoctorStartsNothing() {
        // Addressed to user 2 while doctor 1 is signed in.
        push("2");
        // No CallManager starts and the caller gets no reply, so the push is dropped before
        // anything rings.
        assertEquals(null, shadowOf((Application) app).getNextStartedService());
        assertTrue(patientGot.isEmpty());
    }
}
