/*
 * Concrete binding for the topic card that only resolves views and binds no data. The constructor
 * maps the card's views into a five-slot array and hands them to the parent. executeBindings does
 * nothing except clear the dirty mask, so hasPendingBindings turns false after the first pass, and
 * invalidateAll marks the binding dirty again without changing any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

public final class PostItemBindingImpl extends PostItemBinding2  {

  public static final android.util.SparseIntArray viewIdIndex;
  static {
    // Ids fill slots 1 to 4; slot 0, the root card, has no entry and is filled from its binding
    // tag.
    viewIdIndex = new android.util.SparseIntArray();
    viewIdIndex.put(R.id.iv_post_banner, 1);
    viewIdIndex.put(R.id.tv_post_title, 2);
    viewIdIndex.put(R.id.tv_post_members_and_posts, 3);
    viewIdIndex.put(R.id.btn_follow_post, 4);
  }

  public PostItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count, one more than the highest index, 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }
  private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[4]
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    // Clears the root card's binding tag after mapping, leaving the tag free.
    this.cvPostCard.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Overrides the all-ones initializer with the single refresh bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no views to update, a pass only resets the mask, so a requested rebind leaves the
      // views as they are.
      mDirtyFlags = 0;
    }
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

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
