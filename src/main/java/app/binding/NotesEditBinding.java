/*
 * Declares a note-editing layout with an editable note field and a date text. It also holds a
 * notes variable that a subclass must accept through the abstract setNotes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.consultationDetails.Notes;

public abstract class NotesEditBinding extends ViewDataBinding {
public NotesEditBinding(Object _bindingComponent, View _root, final AppCompatEditText noteEdit, final MaterialTextView dateText) {
        // A local field count of 0 tells ViewDataBinding that no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.noteEdit = noteEdit;
        this.dateText = dateText;
    }
    /**
     * Public and never assigned in this class, so it holds null until set.
     */
    public Notes notes;
    @NonNull
    public final AppCompatEditText noteEdit;

    public final MaterialTextView dateText;

    public static final int DEFAULT_INDEX = 0;
    public abstract void setNotes(@Nullable Notes notes);
}
