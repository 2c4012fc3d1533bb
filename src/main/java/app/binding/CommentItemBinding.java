/*
 * Attaches a comment-row view tree to its PostItemBinding base. The static id table and
 * mapBindings collect the child views into one array, and the private constructor hands them to
 * the superclass by slot index. The dirty-flag methods track only a pending-rebind bit, because
 * this binding accepts no variables and writes no values into views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import ui.binding.ItemBinding;

public final class CommentItemBinding extends PostItemBinding {

  /**
   * Maps each view id to its slot in the array built by mapBindings. Every index here must stay
   * below the slot count of 15 passed in the public constructor, so adding slot 15 would need that
   * count raised.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_comment_author, 2);
    sViewsWithIds.put(R.id.iv_thread, 3);
    sViewsWithIds.put(R.id.cv_comment, 4);
    sViewsWithIds.put(R.id.tvUserName, 5);
    sViewsWithIds.put(R.id.iv_comment_author_verified, 6);
    sViewsWithIds.put(R.id.iv_edited, 7);
    sViewsWithIds.put(R.id.v_dot, 8);
    sViewsWithIds.put(R.id.tvUserWhen, 9);
    sViewsWithIds.put(R.id.txtComment, 10);
    sViewsWithIds.put(R.id.rb, 11);
    sViewsWithIds.put(R.id.llCommentV, 12);
    sViewsWithIds.put(R.id.ivReport, 13);
    sViewsWithIds.put(R.id.rvReplies, 14);
  }

  public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
    // Builds the slot array with one walk of the view tree and passes it on. A slot is null when
    // its view is not in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the PostItemBinding constructor. Slot 2 is an included layout, so
    // it is wrapped by ItemBinding.bind only when present, and null is passed otherwise.
    super(
        bindingComponent,
        root,
        (MaterialCardView) bindings[4],
        (AppCompatImageView) bindings[6],
        (AppCompatImageView) bindings[7],
        (AppCompatImageView) bindings[13],
        (View) bindings[3],
        (MaterialButton) bindings[12],
        (MyReactButton) bindings[11],
        (RecyclerView) bindings[14],
        (MaterialTextView) bindings[5],
        (MaterialTextView) bindings[9],
        (ReadMoreTextView) bindings[10],
        bindings[2] != null ? ItemBinding.bind((View) bindings[2]) : null,
        (View) bindings[8]);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    ((LinearLayoutCompat) bindings[1]).setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for this view returns
    // this same object.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x1 marks a pending first bind. requestRebind then schedules executeBindings, which
      // clears it.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view value depends on data here, so a bind only resets the flags, and
      // hasPendingBindings reports false afterwards.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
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
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
