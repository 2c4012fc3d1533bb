/*
 * Places an audio call from another doctor's profile and follows it through to the backend. The
 * profile's call button opens a dialog, the dialog's first option starts the call screen, and
 * building that screen leads to a call request in the store. Unlike the forum tests, this test
 * starts the backend through AppTesting and signs in with explicit credentials.
 */
package com.ixrevio.doctorsapp.ui.discussion.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.callpatient.CallPatientDialog;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppTesting;

/** J57: calling another doctor from the doctor's profile rings that doctor through the server. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailCallTest {
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // Camera and microphone access are granted before any screen is built, so the call runs
        // with both.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void anAudioCallFromTheProfileRingsTheOtherDoctor() {
        Intent intent = new Intent(app, DoctorDetailActivity.class);
        // Doctor 3 is the one called; the same id must come back in the call intent and in the
        // stored request.
        intent.putExtra("bundle_extra_params_id", 3);
        DoctorDetailActivity profile = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        until("the profile", () -> profile.binding.contentView.getVisibility() == View.VISIBLE);
        profile.binding.btnCall.performClick();
        // The latest dialog is the one the call button opened; its dialog field holds the views of
        // its options.
        CallPatientDialog<?> dialog = (CallPatientDialog<?>) ShadowDialog.getLatestDialog();
        dialog.dialog.llFirst.performClick();
        Intent call = nextStarted(profile);
        assertEquals(IxrevioCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("3", call.getStringExtra("patientId"));
        // The default passed here is true, so this passes only if the intent sets the extra to
        // false.
        assertFalse(call.getBooleanExtra("is_video_call", true));

        Robolectric.buildActivity(IxrevioCallActivity.class, call).setup();
        String session = call.getStringExtra("sessionId");
        // The stored request is found by the session id that the call intent carries, which ties
        // the two together.
        until("the call request on the server", () -> backend.store.find("call_requests", "session_id", session) != null);
        JsonObject request = backend.store.find("call_requests", "session_id", session);
        assertEquals(3, request.get("patient_id").getAsInt());
        assertEquals(2, request.get("request_type").getAsInt());
    }
}
