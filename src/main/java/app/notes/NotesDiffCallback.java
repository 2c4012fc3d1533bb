/*
 * Diff rules for note lists: items are the same when their ids are equal, and contents are the
 * same when their toString results are equal.
 */
package app.notes;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.entities.consultationDetails.Notes;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDiffCallback extends DiffUtil.ItemCallback<Notes> {
    @Override
    public final boolean areItemsTheSame(Notes oldItem, Notes newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Ids compare with ==, so only the id decides identity, whatever the text.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Notes oldItem, Notes newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Contents depend on what Notes.toString includes; a field left out of it will not trigger
        // a rebind when it changes.
        return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
    }
}
