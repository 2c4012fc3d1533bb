/*
 * Concrete binding for a note row that shows a note's localized subject. setNotes sets dirty bit 1
 * and schedules a rebind, while construction and invalidateAll set bit 2. executeBindings
 * snapshots and clears the flags under the lock, then writes the subject text only when either bit
 * was set. The edit field and date view come from the base class, and this class keeps only the
 * subject text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Notes;

public final class NoteItemBinding extends NotesEditBinding {

public static final SparseIntArray viewsWithIds;

/**
 * Bit 1 means notes changed and bit 2 means a full invalidate; executeBindings tests both together
 * with mask 3.
 */
public long dirtyFlags;

public final MaterialTextView subjectText;

public NoteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count, one more than the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
}

static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.edt_note, 2);
    sparseIntArray.put(R.id.tv_date, 3);
}

private NoteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 hold edt_note and tv_date for the base class; slot 1 is the subject text kept
    // here.
    super(bindingComponent, root, (AppCompatEditText) bindings[2], (MaterialTextView) bindings[3]);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    MaterialTextView materialTextView = (MaterialTextView) bindings[1];
    this.subjectText = materialTextView;
    materialTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
        // Leaves bit 2 set so the first executeBindings writes the subject even if setNotes is
        // never called.
        this.dirtyFlags = 2L;
    }
    requestRebind();
}

@Override // androidx.databinding.ViewDataBinding
public final void executeBindings() {
    long flags;
    String subject;
    synchronized (this) {
        flags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    Notes notes = this.notes;
    // Example: right after construction flags is 2 and notes is null, so subject is null and the
    // text is cleared. After setNotes(n), the text becomes n.getLocalizedSubject().
    if ((flags & 3) == 0 || notes == null) {
        subject = null;
    } else {
        subject = ((flags & 3) != 0) ? notes.getLocalizedSubject() : null;
    }
    if ((flags & 3) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, subject);
    }
}

@Override // androidx.databinding.ViewDataBinding
public final boolean hasPendingBindings() {
    synchronized (this) {
        return this.dirtyFlags != 0;
    }
}

@Override
public final void setNotes(Notes notes) {
    this.notes = notes;
    synchronized (this) {
        // ORs in bit 1 so an invalidate still pending keeps its bit 2.
        this.dirtyFlags |= 1;
    }
    // notifyChange tells observers of this binding that it changed, and requestRebind schedules
    // executeBindings.
    notifyChange();
    requestRebind();
}

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
