/*
 * Exposes the add-note screen's two network calls as LiveData: a diagnosis suggestion search and a
 * note save. Each call builds a fresh LiveData from an AddNoteCallsKt request through liveDataOf,
 * and the screen observes its Result.
 */
package app.ui.addnote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixrevio.doctorsapp.entities.NotesResponse;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.DiagnosisSuggestionResponse;

import java.util.HashMap;

import app.common.UtilsKt;
import app.network.Result;

public final class AddNoteViewModel extends ViewModel {

    public final LiveData<Result<DiagnosisSuggestionResponse>> fetchSuggestions(String search) {
        return UtilsKt.liveDataOf(AddNoteCallsKt.diagnosisSuggestions(search));
    }

    /**
     * fields is passed through to the save request as given; nothing is checked or added here.
     */
    public final LiveData<Result<NotesResponse>> submitNotesRequest(HashMap<String, Object> fields) {
        return UtilsKt.liveDataOf(AddNoteCallsKt.saveNotes(fields));
    }
}
