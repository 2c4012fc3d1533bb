package com.ixrevio.doctorsapp.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import backend.BackendServer;

import com.google.gson.JsonObject;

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
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class IxrevioCallTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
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

    private JsonObject request(String session) {
        return backend.store.find("call_requests", "session_id", session);
    }

    @Test
    public void videoCallJoinsTheChannelAndTheServerRingsThePatient() {
        IxrevioCallActivity screen = call("S-900", true).get();
        until("the call request on the server", () -> request("S-900") != null);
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
        until("the call accepted", () -> screen.callState == IxrevioCallActivity.CallState.AcceptedByReceiver.INSTANCE);
        return screen;
    }

    @Test
    public void controlsChangeTheEngine() throws Exception {
        IxrevioCallActivity screen = acceptedCall("S-901");
        RtcEngine engine = screen.getRtcEngine();
        screen.screen.micButton.performClick();
        assertTrue(engine.localAudioMuted);
        boolean speaker = engine.speakerphoneEnabled;
        screen.screen.speakerButton.performClick();
        assertEquals(!speaker, engine.speakerphoneEnabled);
        screen.screen.muteLocalVideoButton.performClick();
        assertTrue(engine.localVideoMuted);
        screen.screen.switchCameraButton.performClick();
        assertFalse(engine.frontCamera);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void endingAnAcceptedCallRecordsItOnTheServer() throws Exception {
        IxrevioCallActivity screen = acceptedCall("S-902");
        screen.screen.endCallButton.performClick();
        until("the call closed", screen::isFinishing);
        JsonObject record = backend.store.find("call_records", "session_id", "S-902");
        assertEquals(1, record.get("doctor_id").getAsInt());
        assertTrue(record.has("duration"));
        assertEquals(3, request("S-902").get("status").getAsInt());
    }

    @Test
    public void hangingUpBeforeThePatientAnswersReportsAMissedCall() {
        ActivityController<IxrevioCallActivity> call = call("S-903", false);
        until("the call request on the server", () -> request("S-903") != null);
        assertEquals(2, request("S-903").get("request_type").getAsInt());
        call.get().screen.endCallButton.performClick();
        call.pause().stop().destroy();
        until("the request marked missed", () -> request("S-903").get("status").getAsInt() == 4);
    }
}
