/*
 * Opens consultation 1's detail screen against the consultation backend and checks its header,
 * tabs and web link. It then walks the close flow: the action button opens a sheet of outcomes,
 * one row is picked and confirmed, and the consultations row on the server shows whether the close
 * took. The static helpers open, lay, note and close are reused by the lab tests. note writes
 * straight into the shared ConsultationSteps store, so only screens opened after it see the new
 * row.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConsultationDetailBindingImpl;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.WebActivity;

import norteza.NorteZaSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class ConsultationDetailTest {
    /**
     * Started by ConsultationSteps, whose static store the tests seed and read back.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
        AppTesting.signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The consultation's screen with the extras the lists put in, once the server's detail is shown. */
    public static PatientConsultationProfileActivity open(int id, boolean closed) {
        // The extras mimic what the lists pass in: fullId pads the id to five digits after C, so 1
        // becomes C00001, and type names the tab to start on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientConsultationProfileActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fullId", String.format("C%05d", id));
        intent.putExtra("type", "OPEN");
        intent.putExtra("closed", closed);
        PatientConsultationProfileActivity screen = Robolectric.buildActivity(PatientConsultationProfileActivity.class, intent).setup().get();
        // Waits for the server's detail, the notes fragment and that fragment's view, because
        // callers go on to click inside it.
        until("the consultation's detail", () -> screen.consultationDetail != null && screen.notesFragment != null
                && screen.notesFragment.getView() != null);
        return screen;
    }

    /** Lays the list out so that its rows exist as views. */
    public static void lay(RecyclerView rv) {
        // Without an explicit measure and layout the recycler view holds no row views, so
        // getChildAt would return null; 1080 by 4000 leaves room for every row these tests press.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    public static void note(int consultationId, String subject, String text) {
        JsonObject n = new JsonObject();
        // nextId keeps note ids distinct within the table, and the row goes straight into the
        // server's table.
        n.addProperty("id", ConsultationSteps.store.nextId("consultation_notes"));
        n.addProperty("consultation_id", consultationId);
        n.addProperty("subject", subject);
        n.addProperty("notes", text);
        n.addProperty("created_at", "2024-05-07 10:05:00");
        ConsultationSteps.store.table("consultation_notes").add(n);
    }

    /** Chooses the outcome at the position in the close sheet and confirms the close. */
    public static void close(PatientConsultationProfileActivity screen, int outcome) {
        // Kept so the later wait can tell the new confirmation apart from a dialog that was
        // already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.screen.actionButton.performClick();
        NorteZaSheet[] sheet = new NorteZaSheet[1];
        // The sheet is looked up by a tag built from the consultation's id, and it counts as found
        // only once its view exists.
        until("the close sheet", () -> (sheet[0] = (NorteZaSheet) screen.getSupportFragmentManager()
                .findFragmentByTag("close_consultation_" + screen.consId)) != null && sheet[0].getView() != null);
        // The sheet's binding is a pair: second is the outcomes list, and first is the view
        // pressed to confirm.
        RecyclerView options = (RecyclerView) sheet[0].binding.second;
        lay(options);
        // outcome is a row position, not an id; position 1 is the one the close test reads back as
        // referred.
        options.getChildAt(outcome).performClick();
        ((View) sheet[0].binding.first).performClick();
        // The confirmation is a new AlertDialog that is showing; its positive button confirms the
        // close.
        until("the close confirmation", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theDetailShowsThePatientAndSessionWithTheNotesLabsAndPrescriptionTabs() {
        PatientConsultationProfileActivity screen = open(1, false);
        // The header fields are reached through the generated binding class.
        ConsultationDetailBindingImpl header = (ConsultationDetailBindingImpl) screen.screen;
        assertEquals("Paul Durand", header.nameView.getText().toString());
        assertEquals(screen.getString(R.string.male), header.genderView.getText().toString());
        // The session id of consultation 1 appears as #S00001, the same code the web link ends
        // with.
        assertEquals("SID : #S00001", header.sessionIdView.getText().toString());
        // Three tabs: notes, labs and prescriptions.
        assertEquals(3, screen.screen.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, screen.screen.actionButton.getVisibility());
        // J28: "Open in browser" opens the web meeting of this session.
        screen.findViewById(R.id.open_in_web).performClick();
        // The link opens in the app's own web screen, with the meeting URL in the url extra.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/en/meeting/S00001"));
    }

    @Test
    public void closingWithAnOutcomeIsRefusedUntilTheRequiredNotesAreSavedThenHeldByTheServer() {
        PatientConsultationProfileActivity screen = open(1, false);
        // Outcome 1 chosen before any notes exist.
        close(screen, 1);
        // The refusal appears as an AlertDialog whose message asks for the chief complaint and
        // diagnosis notes, and the server keeps the consultation open.
        until("the notes' message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.msg_fill_cc_and_diagnosis_notes), message.getText().toString());
        assertEquals("open", ConsultationSteps.store.byId("consultations", 1).get("status").getAsString());

        // The message is dismissed and both required notes are seeded; a fresh screen is then
        // opened, because the first one loaded its detail before the notes existed.
        ShadowDialog.getLatestDialog().dismiss();
        note(1, "chief_complaint", "Dry cough");
        note(1, "diagnosis", "Acute bronchitis (J20.9)");
        PatientConsultationProfileActivity again = open(1, false);
        close(again, 1);
        // The screen finishing marks the close as done; the server row then holds closed with the
        // referred outcome.
        until("the consultation closed", again::isFinishing);
        JsonObject c = ConsultationSteps.store.byId("consultations", 1);
        assertEquals("closed", c.get("status").getAsString());
        assertEquals("referred", c.get("outcome").getAsString());
    }
}
