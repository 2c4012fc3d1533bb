/*
 * Binds a layout whose root is itself the image view, with no variables or expressions.
 * mapBindings is asked for a single slot and given no id map, so slot 0 is the root. That root is
 * passed up as the image view, and a root of any other class fails the cast. Rebinds only clear
 * mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

public final class ImageOnlyBindingImpl extends ImageBindingBase  {

    public long mDirtyFlags = -1L;

    public ImageOnlyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root,
                (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Resets the root's tag to null once mapBindings has placed it in slot 0.
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets one pending bit, so hasPendingBindings is true until the first scheduled pass
        // clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
