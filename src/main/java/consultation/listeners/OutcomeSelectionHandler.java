/*
 * Kotlin function object, declared with arity 1, that receives the outcome the user selected. It
 * passes that outcome, with the activity and notes fragment captured at construction, to the
 * activity's static showCloseConfirmation.
 */
package consultation.listeners;

import app.notes.NotesFragment;

import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OutcomeSelectionHandler extends Lambda implements Function1 {
    public final NotesFragment consultationNotes;
    public final PatientConsultationProfileActivity activity;

    public OutcomeSelectionHandler(PatientConsultationProfileActivity patientConsultationProfileActivity, NotesFragment notesFragment) {
        super(1);
        this.consultationNotes = notesFragment;
        this.activity = patientConsultationProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        OutcomeOption selectedOutcome = (OutcomeOption) obj;
        // A null selection fails this check and throws before showCloseConfirmation is reached;
        // the method returns Unit because Function1 must return a value.
        Intrinsics.checkNotNullParameter(selectedOutcome, "selectedOutcome");
        NotesFragment notesFragment = this.consultationNotes;
        PatientConsultationProfileActivity patientConsultationProfileActivity = this.activity;
        PatientConsultationProfileActivity.showCloseConfirmation(selectedOutcome, patientConsultationProfileActivity, notesFragment);
        return Unit.INSTANCE;
    }
}
