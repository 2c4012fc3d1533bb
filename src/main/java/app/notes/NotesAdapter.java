/*
 * Binds editable note rows in a list diffed by NotesDiffCallback. Each row has a debounced text
 * watcher that writes the typed text into the note after half a second. For diagnosis notes it
 * then calls onSuggestionRequest with the text, the row view and a SuggestionSelectHandler. When a
 * suggestion is selected, that handler writes the chosen name back into the note and the field.
 * Binding detaches the watcher before setting text, so refilling a recycled row does not count as
 * typing. Additional-notes rows also show their creation date.
 */
package app.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotesEditBinding;
import utils.DebouncedTextWatcher;
import app.notes.NoOpTextAction;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.entities.consultationDetails.Notes;
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

public final class NotesAdapter extends ListAdapter<Notes, NotesAdapter.NoteViewHolder> {

    /**
     * Called with the current text, the row's root view and a handler that applies a chosen
     * suggestion to that row.
     */
    public final Function3<String, View, Function1<? super SuggestionItem, Unit>, Unit> onSuggestionRequest;
    /**
     * When true, the note field is made neither focusable nor clickable.
     */
    public final boolean readOnly;

    public NotesAdapter(boolean readOnly, Function3<String, View, Function1<? super SuggestionItem, Unit>, Unit> eventCallback) {
        super(new NotesDiffCallback());
        this.readOnly = readOnly;
        this.onSuggestionRequest = (Function3<String, View, Function1<? super SuggestionItem, Unit>, Unit>) (Function3) eventCallback;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NotesEditBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.ixrevio.doctorsapp.R.layout.row_notes_list_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Notes note = getItem(position);
        Intrinsics.checkNotNullExpressionValue(note, "getItem(...)");
        Notes notes = note;
        NotesEditBinding notesEditBinding = holder.binding;
        // Removed first because setText below would otherwise fire the debouncer and write the old
        // text into the newly bound note.
        notesEditBinding.noteEdit.removeTextChangedListener(holder.debouncer);
        String string = "";
        View rootView = notesEditBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        synchronized (holder) {
            // Called with empty text on every bind, and paired with a new SuggestionSelectHandler
            // for this holder.
            this.onSuggestionRequest.invoke("", rootView, new SuggestionSelectHandler(this, holder));
        }
        // The field's tag is the holder's absolute adapter position at bind time.
        notesEditBinding.noteEdit.setTag(holder.getAbsoluteAdapterPosition());
        notesEditBinding.setNotes(notes);
        String notes2 = notes.getNotes();
        // A null note text shows as an empty field instead.
        if (notes2 == null) {
            notes2 = string;
        }
        notesEditBinding.noteEdit.setText(notes2);
        notesEditBinding.noteEdit.setFocusable(!this.readOnly);
        notesEditBinding.noteEdit.setClickable(!this.readOnly);
        // Attached again only after setText, so later edits are the only thing the debouncer sees.
        notesEditBinding.noteEdit.addTextChangedListener(holder.debouncer);
        // The subject is compared lowercased with Locale.ROOT, so any capitalisation of
        // additional_notes matches.
        String lowerCase = getItem(holder.getAbsoluteAdapterPosition()).getSubject().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (Intrinsics.areEqual(lowerCase, "additional_notes")) {
            notesEditBinding.dateText.setVisibility(0);
            // createdAt is parsed as UTC with pattern yyyy-MM-dd HH:mm:ss and shown as dd-MM-yyyy
            // via formatDateLocal.
            notesEditBinding.dateText.setText("Created On: " + UtilsKt.formatDateLocal(UtilsKt.parseDate(getItem(holder.getAbsoluteAdapterPosition()).getCreatedAt(), "yyyy-MM-dd HH:mm:ss", java.util.TimeZone.getTimeZone("UTC")), "dd-MM-yyyy"));
        } else {
            // Rows with any other subject hide the date line (visibility 8 is GONE); this clears
            // it on rows recycled from additional notes.
            notesEditBinding.dateText.setVisibility(8);
        }
    }

    /**
     * Inner class, so each holder can reach its adapter; it owns one binding and one debouncer for
     * the row's whole life.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final NotesEditBinding binding;
        public final DebouncedTextWatcher debouncer;

        public NoteViewHolder(NotesEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            kotlin.time.Duration.Companion ignored = kotlin.time.Duration.Companion;
            // A half-second debounce window, so text is handled only after typing pauses for 0.5
            // s.
            long debounceDelay = kotlin.time.DurationKt.toDuration(0.5d, kotlin.time.DurationUnit.SECONDS);
            // NoteSearchCallback receives the settled text; NoOpTextAction is passed as the other
            // action.
            this.debouncer = new DebouncedTextWatcher(debounceDelay, new NoteSearchCallback(NotesAdapter.this, this), NoOpTextAction.INSTANCE);
        }

        public final class NoteSearchCallback extends Lambda<Unit> implements Function1<String, Unit> {

            public final NotesAdapter adapter;

            public final NoteViewHolder holder;

            public NoteSearchCallback(NotesAdapter notesAdapter, NoteViewHolder noteViewHolder) {
                super(1);
                this.adapter = notesAdapter;
                this.holder = noteViewHolder;
            }

            @Override
            public Unit invoke(String str) {
                onSearchChanged(str);
                return Unit.INSTANCE;
            }

            /**
             * Runs with the debounced text and updates the note at the holder's current position,
             * not the position it had when bound.
             */
            public final void onSearchChanged(String search) {
                Intrinsics.checkNotNullParameter(search, "search");
                NotesAdapter notesAdapter = this.adapter;
                int size = notesAdapter.getCurrentList().size();
                NoteViewHolder noteViewHolder = this.holder;
                boolean inRange = false;
                // A position of -1 or one past the end of the current list is ignored, so a
                // detached or stale row changes nothing.
                if (noteViewHolder.getAbsoluteAdapterPosition() >= 0 && noteViewHolder.getAbsoluteAdapterPosition() < size) {
                    inRange = true;
                }
                if (inRange) {
                    Notes item = notesAdapter.getItem(noteViewHolder.getAbsoluteAdapterPosition());
                    // Typing clears any suggestion picked earlier, because the text may no longer
                    // match it.
                    item.setSelectedSuggestionItem(null);
                    item.setNotes(search);
                    // Only subjects equal to diagnosis after lowercasing trigger a request; every
                    // other subject just stores the text.
                    List subjects = kotlin.collections.CollectionsKt.listOf("diagnosis");
                    String lowerCase = item.getSubject().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // suggestions are only requested for diagnosis notes
                    if (subjects.contains(lowerCase)) {
                        // The typed text is sent along with a fresh handler bound to this holder,
                        // so a chosen suggestion goes back to this row.
                        Function3<String, View, Function1<? super SuggestionItem, Unit>, Unit> suggestionRequest = notesAdapter.onSuggestionRequest;
                        View rootView = noteViewHolder.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                        synchronized (noteViewHolder) {
                            suggestionRequest.invoke(search, rootView, new SuggestionSelectHandler(notesAdapter, noteViewHolder));
                        }
                    }
                }
            }
        }
    }

}
