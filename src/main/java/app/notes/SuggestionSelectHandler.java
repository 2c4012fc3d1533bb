/*
 * Applies a selected suggestion to the note row that asked for it. The note's selected item is set
 * to the suggestion, or cleared when null. The note text and the edit field then get the
 * suggestion's name, or an empty string. The debouncer is detached while the field is set and
 * reattached afterwards.
 */
package app.notes;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.consultationDetails.Notes;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuggestionSelectHandler extends Lambda implements Function1 {
    public final NotesAdapter adapter;

    public final NotesAdapter.NoteViewHolder holder;

    public SuggestionSelectHandler(NotesAdapter notesAdapter, NotesAdapter.NoteViewHolder noteViewHolder) {
        super(1);
        this.adapter = notesAdapter;
        this.holder = noteViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SuggestionItem) obj);
    }

    public final Unit invoke(SuggestionItem suggestionItem) {
        String name;
        int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
        // A holder no longer bound to a position (NO_POSITION) is left alone.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return Unit.INSTANCE;
        }
        NotesAdapter notesAdapter = this.adapter;
        NotesAdapter.NoteViewHolder noteViewHolder = this.holder;
        // The note is looked up by the holder's current absolute position, so a moved row still
        // gets the right note.
        Notes notes = notesAdapter.getCurrentList().get(absoluteAdapterPosition);
        notes.setSelectedSuggestionItem(suggestionItem);
        // A null item clears the selection and empties both the note text and the field.
        if (suggestionItem != null) {
            notes.setNotes(suggestionItem.getName());
            // Detached so that setText below does not look like typing, which would clear the
            // just-set suggestion and request suggestions again.
            noteViewHolder.binding.noteEdit.removeTextChangedListener(noteViewHolder.debouncer);
            name = suggestionItem.getName();
        } else {
            notes.setNotes("");
            noteViewHolder.binding.noteEdit.removeTextChangedListener(noteViewHolder.debouncer);
            name = "";
        }
        noteViewHolder.binding.noteEdit.setText(name);
        // Reattached after setText so later user edits are debounced again.
        noteViewHolder.binding.noteEdit.addTextChangedListener(noteViewHolder.debouncer);
        return Unit.INSTANCE;
    }
}
