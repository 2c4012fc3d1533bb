/*
 * Binds the suggestion row by mapping its one root view, dropping the layout tag that mapBindings
 * has read, tagging the root with this binding and scheduling a pass through invalidateAll. The
 * single dirty-flag field carries the whole state. Each read and write of it holds the instance
 * lock, so hasPendingBindings agrees with executeBindings across threads.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

/**
 * Binding for the investigation suggestion row (row_investigation_suggestion). The layout declares no variables, so a pass only clears the flags.
 */
public class RowInvestigationSuggestionBinding extends ViewDataBinding {
    /**
     * A value of 0 means nothing is pending. Any other value means the next pass still has to run.
     */
    public long mDirtyFlags;

    public RowInvestigationSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // Requests one binding slot and passes null for the include and id maps, so only the root
        // itself is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RowInvestigationSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Set to -1L before invalidateAll, which then replaces it with 1L.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Keeps this binding findable from its root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused with false, since no variable exists to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
