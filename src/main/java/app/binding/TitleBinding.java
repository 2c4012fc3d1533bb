/*
 * Binds one string to a single MaterialTextView through a deferred update cycle. setTitle stores
 * the value in the title field inherited from TextBindingBase and sets bit 0x1, while the
 * constructor and invalidateAll set 0x2. After requestRebind, executeBindings runs once either bit
 * is present and writes the current title through BindingAdapters.setText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import adapters.BindingAdapters;

public final class TitleBinding extends TextBindingBase {

    public long dirtyFlags;
    @NonNull
    public final MaterialTextView titleText;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: slot 0 holds the view that becomes titleText.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TitleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1;

        this.titleText = (MaterialTextView) bindings[0];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the rebind-all bit is set, so the first pass writes the title, which is still null
        // unless setTitle has already run.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setTitle during this pass sets 0x1
        // again and causes a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mainTitle = this.title;
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.setText(this.titleText, mainTitle);
        }
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        // The value is stored before the bit is set, so the scheduled pass reads the new title.
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id through this generic setter; the title must be set with setTitle.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
