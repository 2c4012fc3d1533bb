/*
 * Finds the post card's image, title and follow button by id and hands them to the parent. No
 * model is bound, so the dirty flag only records whether a pass is pending; executeBindings clears
 * it and writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

public final class ItemPostBindingImpl extends ItemPostBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 come from these ids; slot 0 is the card root.
    final SparseIntArray viewIdMap = new SparseIntArray();
    sViewsWithIds = viewIdMap;
    sViewsWithIds.put(R.id.iv_post, 1);
    sViewsWithIds.put(R.id.tv_post_title, 2);
    sViewsWithIds.put(R.id.btn_follow_post, 3);
  }

  public ItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x1 is the only bit used; it stands for a full pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; with no variables there is nothing to write, so hasPendingBindings
    // turns false after one pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Always false: this binding holds no variables to set.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
