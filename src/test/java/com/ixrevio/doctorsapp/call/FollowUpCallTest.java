/*
 * Runs an audio-only follow-up call end to end against the local test backend. The doctor's
 * dashboard opens the patient search, and a row's icon followed by the dialog's first option
 * starts the call screen. The test then checks the server's call request, the engine's channel and
 * video flag, the follow-up records written when the call starts and when it ends, and Home's call
 * history. A second engine joining the same channel plays the patient's app answering. The backend
 * is started before each test and stopped after it.
 */
package com.ixrevio.doctorsapp.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import android.Manifest;
import android.content.Intent;

import app.callhistory.CallHistoryFragment;
import app.callpatient.CallPatientDialog;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchAdapter;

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
import testing.InhouseSteps;

/**
 * J53: an audio-only follow-up call to a patient, from the patient search to the follow-up records on the server;
 * J55: the answered call is marked answered and listed so in the call history.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpCallTest {
    /**
     * Holds the store whose call_requests and call_records tables the test polls.
     */
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = InhouseSteps.startBackend();
        // Only audio recording is granted, which is all an audio-only call needs, before any
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The follow-up record of the call, the finished one (with its duration) when asked. */
    private JsonObject followUpRecord(boolean finished) {
        for (JsonElement e : backend.store.table("call_records")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("session_id").getAsString().startsWith("followup-") && record.has("duration") == finished) return record;
        }
        return null;
    }

    @Test
    public void anAudioFollowUpCallJoinsWithoutVideoAndIsRecordedAsAFollowUp() throws Exception {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        PatientSearchActivity search = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_search_patient), PatientSearchActivity.class);
        // The search loads three patients from the backend's data, and the first row is the one
        // called.
        until("three patients listed", () -> search.adapter.getItemCount() == 3);
        PatientSearchAdapter.PatientViewHolder row = InhouseSteps.holder(search.findViewById(R.id.rv), 0);
        row.binding.verifiedIcon.performClick();
        ((CallPatientDialog<?>) ShadowDialog.getLatestDialog()).dialog.llFirst.performClick();
        // The started intent carries the session id and patient id that the call screen and the
        // server request use.
        Intent intent = nextStarted(search);
        String session = intent.getStringExtra("sessionId");
        String patientId = intent.getStringExtra("patientId");

        ActivityController<IxrevioCallActivity> call = Robolectric.buildActivity(IxrevioCallActivity.class, intent).setup();
        IxrevioCallActivity screen = call.get();
        until("the patient rung through the server", () -> backend.store.find("call_requests", "session_id", session) != null);
        JsonObject request = backend.store.find("call_requests", "session_id", session);
        // request_type 2 marks an audio call. IxrevioCallTest sees 1 for a video call and 2 for a
        // call started with is_video_call false.
        assertEquals(2, request.get("request_type").getAsInt());
        assertEquals(Integer.parseInt(patientId), request.get("patient_id").getAsInt());
        RtcEngine engine = screen.getRtcEngine();
        until("the engine in the channel", () -> session.equals(engine.channel));
        // The engine joins the session's channel with video disabled, which makes the call
        // audio-only.
        assertFalse(engine.videoEnabled);

        // The patient's app joins the channel: the call is answered and its start recorded as a follow-up.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "patient-app", new IRtcEngineEventHandler() {
        }).joinChannel(null, session, null, 0);
        until("the follow-up's start on the server", () -> followUpRecord(false) != null);
        // The start record names where the follow-up came from, here the user profile.
        assertEquals("user-profile", followUpRecord(false).get("follow_up_call_type").getAsString());
        // status 3 marks an answered request. The poll rereads the request object fetched above,
        // so it relies on the store updating that object in place.
        until("the call request marked answered", () -> request.get("status").getAsInt() == 3);

        screen.screen.endCallButton.performClick();
        until("the call closed", screen::isFinishing);
        // Pausing, stopping and destroying the activity runs its teardown. The finished follow-up
        // record is only awaited after that.
        call.pause().stop().destroy();
        until("the finished follow-up on the server", () -> followUpRecord(true) != null);
        JsonObject done = followUpRecord(true);
        // The start and finish records share one followup- session id, so together they describe a
        // single call.
        assertEquals(followUpRecord(false).get("session_id").getAsString(), done.get("session_id").getAsString());
        assertEquals(3, done.get("doctor_id").getAsInt());
        // No plain call record exists under the channel's session id. The call is stored only as a
        // follow-up.
        assertEquals(null, backend.store.find("call_records", "session_id", session));

        // J55: Home's call history lists the answered call as answered.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        // Selecting the calls tab shows the call history fragment whose items are polled next.
        home.screen.bottomNavView.setSelectedItemId(R.id.calls);
        CallHistoryFragment history = home.homeFragment.firstTabFragment;
        until("the call in the history", () -> history.items.size() == 1);
        assertEquals(session, history.items.get(0).getSessionId());
        // The history entry keeps the answered status 3 set on the request.
        assertEquals(3, history.items.get(0).getStatus());
    }
}
