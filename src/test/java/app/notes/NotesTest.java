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

    static String saved(int consultationId, String subject) {
        for (JsonElement e : ConsultationSteps.store.table("consultation_notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("consultation_id").getAsInt() == consultationId && n.get("subject").getAsString().equals(subject)) {
                return n.get("notes").getAsString();
            }
        }
        return null;
    }

    static void write(RecyclerView rv, int row, String text) {
        ((TextView) rv.getChildAt(row).findViewById(R.id.edt_note)).setText(text);
    }

    @Test
    public void typingADiagnosisShowsTheServersSuggestionsAndAPickedOneBecomesTheNote() {
        PatientConsultationProfileActivity screen = ConsultationDetailTest.open(1, false);
        NotesFragment notes = screen.notesFragment;
        RecyclerView rv = notes.requireView().findViewById(R.id.rv);
        ConsultationDetailTest.lay(rv);
        assertEquals(3, rv.getChildCount());
        write(rv, 1, "bronch");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        until("the server's suggestions", () -> notes.getSuggestionAdapter().getItemCount() > 0);
        assertEquals(1, notes.getSuggestionAdapter().getItemCount());
        RecyclerView suggestions = (RecyclerView) notes.popupBinding.rv;
        ConsultationDetailTest.lay(suggestions);
        assertEquals("Acute bronchitis", notes.getSuggestionAdapter().getCurrentList().get(0).getName());
        suggestions.getChildAt(0).findViewById(R.id.cv).performClick();
        assertEquals("Acute bronchitis", notes.models.get(1).getNotes());
        assertEquals("Acute bronchitis", ((TextView) rv.getChildAt(1).findViewById(R.id.edt_note)).getText().toString());
    }
}
