/*
 * Exercises the call screen against the local test backend. A doctor is signed in, and the camera
 * and microphone are granted. Each test builds the screen through call, with the extras a
 * consultation screen sends. It then checks the call request on the server, the engine's channel
 * and flags, what is recorded when the call ends, and the error dialog. acceptedCall waits for the
 * engine to join, joins a second engine on the same channel as the patient, and waits for the
 * screen's accepted state. The control, recording and info tests start from that state. The
 * backend is stopped after every test.
 */
package com.ixrevio.doctorsapp.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class IxrevioCallTest {
    /**
     * Holds the store from which call_requests, call_records and call_errors are read.
     */
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Signing in before each test makes the server attribute records to this doctor, which the
        // assertions expect as doctor_id 1.
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The call screen as the consultation screens start it for a patient. */
    private ActivityController<IxrevioCallActivity> call(String session, boolean video) {
        Intent intent = new Intent(app, IxrevioCallActivity.class);
        intent.putExtra("name", "Paul Durand");
        intent.putExtra("profileImage", "");
        intent.putExtra("sessionId", session);
        intent.putExtra("patientId", "101");
        intent.putExtra("incoming", false);
        intent.putExtra("is_video_call", video);
        return Robolectric.buildActivity(IxrevioCallActivity.class, intent).setup();
    }

    /**
     * Looks up the call request by session id. It returns null until the screen's request has
     * reached the server, which is why every use first polls with until.
     */
    private JsonObject request(String session) {
        return backend.store.find("call_requests", "session_id", session);
    }

    @Test
    public void videoCallJoinsTheChannelAndTheServerRingsThePatient() {
        IxrevioCallActivity screen = call("S-900", true).get();
        until("the call request on the server", () -> request("S-900") != null);
        // request_type 1 for a video call, and status 1 while the patient is being rung. The audio
        // call in hangingUpBeforeThePatientAnswersReportsAMissedCall gets type 2.
        assertEquals(1, request("S-900").get("request_type").getAsInt());
        assertEquals(1, request("S-900").get("status").getAsInt());
        RtcEngine engine = screen.getRtcEngine();
        until("the engine in the channel", () -> "S-900".equals(engine.channel));
        assertTrue(engine.videoEnabled);
    }

    /** The patient's side: an engine of its own joining the call's channel. */
    private static RtcEngine patientJoins(String session) throws Exception {
        RtcEngine patient = RtcEngine.create(RuntimeEnvironment.getApplication(), "patient-app", new IRtcEngineEventHandler() {
        });
        patient.joinChannel(null, session, null, 0);
        return patient;
    }

    private IxrevioCallActivity acceptedCall(String session) throws Exception {
        IxrevioCallActivity screen = call(session, true).get();
        until("the engine in the channel", () -> session.equals(screen.getRtcEngine().channel));
        patientJoins(session);
        // CallState.AcceptedByReceiver is a singleton object, so the screen's state is compared to
        // its INSTANCE by identity.
        until("the call accepted", () -> screen.callState == IxrevioCallActivity.CallState.AcceptedByReceiver.INSTANCE);
        return screen;
    }

    @Test
    public void controlsChangeTheEngine() throws Exception {
        IxrevioCallActivity screen = acceptedCall("S-901");
        RtcEngine engine = screen.getRtcEngine();
        screen.screen.micButton.performClick();
        assertTrue(engine.localAudioMuted);
        // The speakerphone's starting value is read first, so the test holds for whatever default
        // the engine has and checks only that a tap flips it.
        boolean speaker = engine.speakerphoneEnabled;
        screen.screen.speakerButton.performClick();
        assertEquals(!speaker, engine.speakerphoneEnabled);
        screen.screen.muteLocalVideoButton.performClick();
        assertTrue(engine.localVideoMuted);
        screen.screen.switchCameraButton.performClick();
        // One switch leaves frontCamera false, so the call began on the front camera.
        assertFalse(engine.frontCamera);
        // None of the four controls ends the call.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void endingAnAcceptedCallRecordsItOnTheServer() throws Exception {
        IxrevioCallActivity screen = acceptedCall("S-902");
        screen.screen.endCallButton.performClick();
        until("the call closed", screen::isFinishing);
        JsonObject record = backend.store.find("call_records", "session_id", "S-902");
        // doctor_id 1 is the signed-in doctor. The record has a duration because the call had been
        // accepted before it was ended.
        assertEquals(1, record.get("doctor_id").getAsInt());
        assertTrue(record.has("duration"));
        // The request ends with status 3, answered, as in the follow-up call.
        assertEquals(3, request("S-902").get("status").getAsInt());
    }

    @Test
    public void hangingUpBeforeThePatientAnswersReportsAMissedCall() {
        ActivityController<IxrevioCallActivity> call = call("S-903", false);
        until("the call request on the server", () -> request("S-903") != null);
        assertEquals(2, request("S-903").get("request_type").getAsInt());
        call.get().screen.endCallButton.performClick();
        // The teardown runs before the status is awaited. Status 4 marks a missed call.
        call.pause().stop().destroy();
        until("the request marked missed", () -> request("S-903").get("status").getAsInt() == 4);
    }

    /** A call nobody answers ends after its 45 seconds and is reported missed; no consultation is recorded for it. */
    @Test
    public void aCallNobodyAnswersRecordsNoConsultation() throws Exception {
        ActivityController<IxrevioCallActivity> call = call("S-905", true);
        until("the call request on the server", () -> request("S-905") != null);
        // This is a real-time wait, so the test runs for at least 45 seconds before the screen is
        // expected to have closed itself.
        Thread.sleep(45000);
        until("the call closed", call.get()::isFinishing);
        call.pause().stop().destroy();
        until("the request marked missed", () -> request("S-905").get("status").getAsInt() == 4);
        // The call was never answered, so no call record exists for its session.
        assertNull(backend.store.find("call_records", "session_id", "S-905"));
    }

    /** J54: an answered call shows its running time, and the info button the patient of the session from the server. */
    @Test
    public void anAnsweredCallShowsItsRunningTimeAndThePatientsInfo() throws Exception {
        IxrevioCallActivity screen = acceptedCall("S-501");
        // The info button becomes visible only once the patient's details have come from the
        // server, and the progress bar is hidden by then.
        until("the patient's info loaded", () -> screen.screen.userInfoButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.screen.progressBar.getVisibility());
        // The clock reads mm:ss. The pattern accepts 00:01 to 00:09, so it proves only that the
        // timer has advanced at least one second within the first ten.
        until("a running second on the clock", () -> screen.screen.timeText.getText().toString().matches("00:0[1-9]"));
        screen.screen.userInfoButton.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Paul Durand", ((TextView) info.findViewById(R.id.txt_name)).getText().toString());
        // The mobile number comes from the server's record of the session's patient, not from the
        // intent's extras.
        assertEquals("+15550201", ((TextView) info.findViewById(R.id.txt_mobile)).getText().toString());
    }

    /** J58: the engine refusing the channel shows the call-error dialog and reports the error; its Done ends the call. */
    @Test
    public void anEngineErrorShowsTheCallErrorDialogIsReportedAndEndsTheCall() {
        // joinError is a static on the engine class. Setting it to 110 makes the join fail with
        // that code, which then appears both in the dialog text and in the reported error.
        RtcEngine.joinError = 110;
        IxrevioCallActivity screen = call("S-904", true).get();
        // A one-element array lets the lambda store the dialog it found, since a lambda can
        // capture only effectively final locals.
        Dialog[] shown = new Dialog[1];
        // The latest dialog counts only once it has the Done button, so that an earlier dialog is
        // not taken for the error dialog.
        until("the call-error dialog", () -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.bnDone) != null);
        assertTrue(((TextView) shown[0].findViewById(R.id.tvText)).getText().toString().contains("110"));
        until("the error reported to the server", () -> backend.store.find("call_errors", "session_id", "S-904") != null);
        assertEquals("onError: 110", backend.store.find("call_errors", "session_id", "S-904").get("error_description").getAsString());
        // The failed join leaves the engine outside any channel. The screen stays open until Done
        // is tapped.
        assertNull(screen.getRtcEngine().channel);
        assertFalse(screen.isFinishing());
        shown[0].findViewById(R.id.bnDone).performClick();
        assertFalse(shown[0].isShowing());
        assertTrue(screen.isFinishing());
    }
}
