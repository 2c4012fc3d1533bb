/*
 * Exercises the consultation screen's notes tab against the local backend: diagnosis suggestions,
 * saving notes, and refusing to close with unsaved edits. Each test signs a doctor in and opens
 * consultation 1 through ConsultationDetailTest. It then lays the notes list out so its rows exist
 * and types into rows by position. saved reads the store's consultation_notes table to see what
 * reached the server.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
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
public class NotesTest {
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

    /**
     * Returns the stored text of the first note matching both the consultation and the subject, or
     * null when none is stored.
     */
    static String saved(int consultationId, String subject) {
        for (JsonElement e : ConsultationSteps.store.table("consultation_notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("consultation_id").getAsInt() == consultationId && n.get("subject").getAsString().equals(subject)) {
                return n.get("notes").getAsString();
            }
        }
        return null;
    }

    /**
     * The row must already be laid out; otherwise getChildAt returns null.
     */
    static void write(RecyclerView rv, int row, String text) {
        ((TextView) rv.getChildAt(row).findViewById(R.id.edt_note)).setText(text);
    }

    @Test
    public void typingADiagnosisShowsTheServersSuggestionsAndAPickedOneBecomesTheNote() {
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        NotesFragment notes = screen.notesFragment;
        RecyclerView rv = notes.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        // Three rows by position; the saved lookups in the next test show row 0 is the chief
        // complaint and row 1 the diagnosis.
        assertEquals(3, rv.getChildCount());
        write(rv, 1, "bronch");
        // Moves the main looper 600 ms ahead so the lookup delayed after typing fires.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        until("the server's suggestions", () -> notes.getSuggestionAdapter().getItemCount() > 0);
        // Exactly one suggestion is expected for the typed prefix.
        assertEquals(1, notes.getSuggestionAdapter().getItemCount());
        RecyclerView suggestions = (RecyclerView) notes.popupBinding.rv;
        ConsultationDetailTest.lay(suggestions);
        assertEquals("Acute bronchitis", notes.getSuggestionAdapter().getCurrentList().get(0).getName());
        // Clicking the first suggestion's card writes its name into both row 1's model and its
        // edit text.
        suggestions.getChildAt(0).findViewById(R.id.cv).performClick();
        assertEquals("Acute bronchitis", notes.models.get(1).getNotes());
        assertEquals("Acute bronchitis", ((TextView) rv.getChildAt(1).findViewById(R.id.edt_note)).getText().toString());
    }

    /** J44: notes written on the notes tab, with a picked diagnosis suggestion, are saved on the server. */
    @Test
    public void writtenNotesWithAPickedDiagnosisAreSavedOnTheServer() {
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        NotesFragment notes = screen.notesFragment;
        RecyclerView rv = notes.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        write(rv, 0, "Dry cough");
        write(rv, 1, "bronch");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        until("the server's suggestions", () -> notes.getSuggestionAdapter().getItemCount() > 0);
        RecyclerView suggestions = (RecyclerView) notes.popupBinding.rv;
        ConsultationDetailTest.lay(suggestions);
        suggestions.getChildAt(0).findViewById(R.id.cv).performClick();
        notes.requireView().findViewById(R.id.btn_save_notes).performClick();
        // The activity's ViewModel is fetched to watch the outcome of the save.
        consultation.listeners.ConsultationUiState state = new androidx.lifecycle.ViewModelProvider(screen).get(consultation.listeners.ConsultationUiState.class);
        until("the notes saved", () -> state.hasError);
        assertEquals("Dry cough", saved(1, "chief_complaint"));
        // The diagnosis is stored with its code appended, while the row showed only the name.
        assertEquals("Acute bronchitis (J20.9)", saved(1, "diagnosis"));
        // The plan row was left blank, so no note is stored for it.
        assertEquals(null, saved(1, "plan"));
    }

    /** A note edited but not saved keeps the consultation open with a request to save it first. */
    @Test
    public void closingWithAnUnsavedNoteIsRefused() {
        // Saved notes are seeded first, so the edit below differs from what is stored.
        ConsultationDetailTest.note(1, "chief_complaint", "Dry cough");
        ConsultationDetailTest.note(1, "diagnosis", "Acute bronchitis (J20.9)");
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        RecyclerView rv = screen.notesFragment.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        write(rv, 0, "Dry cough for a week");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        ConsultationDetailTest.close(screen, 0);
        // Polls for an alert dialog whose message is the save-notes-before-closing string.
        until("the notes' message", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && screen.getString(R.string.msg_save_notes_before_closing_consultation).equals(((TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // The consultation stays open and the stored complaint keeps its old text, so the edit was
        // neither saved nor allowed to close it.
        assertEquals("open", ConsultationSteps.store.byId("consultations", 1).get("status").getAsString());
        assertEquals("Dry cough", saved(1, "chief_complaint"));
    }
}
