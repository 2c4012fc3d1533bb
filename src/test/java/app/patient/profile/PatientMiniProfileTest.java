/*
 * Checks the patient mini profile sheet opened by tapping the patient picture on a consultation
 * screen. For an in-house doctor it loads from the backend; for another doctor it never appears;
 * when the backend is down it closes with an error. inhouseConsultation seeds a consultation,
 * reassigns it to doctor 3 and signs in as the in-house account. open clicks the picture and polls
 * for the sheet by its patient-specific tag.
 */
package app.patient.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.view.View;
import android.widget.TextView;

import com.ixrevio.doctorsapp.ui.consultationDetail.ConsultationDetailTest;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class PatientMiniProfileTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
    }

    /** A consultation of the seeded in-house doctor (the mini profile is theirs only) with the patient, signed in. */
    static int inhouseConsultation(int patientId) {
        int id = ConsultationSteps.addConsultation(patientId, "open");
        // Reassigns the consultation to doctor 3 so that it belongs to the in-house account signed
        // in next.
        ConsultationSteps.store.byId("consultations", id).addProperty("doctor_id", 3);
        AppTesting.signIn("inhouse@example.com", "secret123");
        return id;
    }

    @After
    public void stop() {
        // The failed-load test stops the server itself and clears the field, so the server is not
        // stopped twice.
        if (server != null) server.stop();
    }

    /** The mini profile sheet of the patient, opened from the consultation's patient picture. */
    static PatientMiniProfileSheet open(PatientConsultationProfileActivity screen, int patientId) {
        screen.screen.profileImage.performClick();
        PatientMiniProfileSheet[] sheet = new PatientMiniProfileSheet[1];
        // The tag is patient_mini_profile_ plus the patient id; the binding check waits until the
        // sheet's view is created.
        until("the mini profile sheet", () -> (sheet[0] = (PatientMiniProfileSheet) screen.getSupportFragmentManager()
                .findFragmentByTag("patient_mini_profile_" + patientId)) != null && sheet[0].binding != null);
        return sheet[0];
    }

    /** J43: the patient's picture on a consultation opens the patient's mini profile from the server. */
    @Test
    public void thePatientsPictureOpensTheirMiniProfile() {
        PatientMiniProfileSheet sheet = open(ConsultationDetailTest.open(inhouseConsultation(101), false), 101);
        until("the profile", () -> "Paul Durand".equals(sheet.binding.nameText.getText().toString()));
        assertEquals("PID: P101", ((TextView) sheet.binding.userIdText).getText().toString());
        assertEquals("+15550201", ((TextView) sheet.binding.mobileNumberText).getText().toString());
        assertEquals(View.VISIBLE, sheet.binding.callButton.getVisibility());
    }

    /** A doctor who isn't an in-house doctor gets no mini profile. */
    @Test
    public void onlyInhouseDoctorsSeeTheMiniProfile() {
        AppTesting.signIn("doctor@example.com", "secret123");
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        screen.screen.profileImage.performClick();
        // Drains pending main-thread work so that a sheet, if one were to be added, would be
        // present before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("patient_mini_profile_101"));
    }

    /** A profile that can't be loaded closes the sheet with the error. */
    @Test
    public void aFailedLoadClosesTheSheetWithTheError() {
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(inhouseConsultation(101), false);
        // The server is stopped before the click, so the profile request fails.
        server.stop();
        server = null;
        screen.screen.profileImage.performClick();
        until("the error shown and the sheet closed", () -> ShadowToast.getTextOfLatestToast() != null
                && screen.getSupportFragmentManager().findFragmentByTag("patient_mini_profile_101") == null);
        // The toast carries the connection error, which names the backend's local address.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("127.0.0.1"));
    }
}
