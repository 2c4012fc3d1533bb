/*
 * Concrete binding for the timeline screen that resolves the layout's views into an array, hands
 * them to the abstract parent, and keeps a bit mask of pending work. setAdapter and invalidateAll
 * set bits and ask for a rebind. executeBindings later takes and clears the bits under the
 * object's lock and, if the adapter bit or the full-refresh bit is set, installs mAdapter into
 * rvFeed. Each method that touches mDirtyFlags does so inside synchronized(this), so
 * hasPendingBindings sees a consistent mask.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.EmptyStateBinding;
import timeline.TimelineAdapter;

public final class DashboardFragmentBindingImpl extends DashboardFragmentBinding  {

  /**
   * Maps a view id to its slot in the bindings array built by mapBindings; slots 0 to 2 have no id
   * entry and are filled from the layout's binding tags instead.
   */
  public static final android.util.SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new android.util.SparseIntArray();
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.inc, 3);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.ll_pending_signature, 4);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.cv_pending_profile_setup, 5);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.ll_card_bg, 6);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.iv_cancel_complete_profile, 7);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.tv_patient_name, 8);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.btn_complete_signature, 9);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.pbFeed, 10);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.srlFeed, 11);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.cl_fab, 12);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.tv_chat, 13);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.fab_chat, 14);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.tv_create_article, 15);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.fab_create_article, 16);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.tv_upload_lab_draft, 17);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.fab_upload_lab_draft, 18);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.fab_options, 19);
    viewIdIndex.put(com.ixrevio.doctorsapp.R.id.partyView, 20);
  }

  public DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 is the array size, one more than the highest slot index, 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdIndex));
  }
  private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] is null-checked before EmptyStateBinding.bind, so a layout without the included
    // view yields a null inc instead of a failure.
    super(bindingComponent, root
      , (com.google.android.material.textview.MaterialTextView) bindings[9]
      , (android.view.View) bindings[12]
      , (com.google.android.material.card.MaterialCardView) bindings[5]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
      , bindings[3] != null ? EmptyStateBinding.bind((View) bindings[3]) : null
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[20]
      , (android.widget.ProgressBar) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
      , (com.google.android.material.textview.MaterialTextView) bindings[13]
      , (com.google.android.material.textview.MaterialTextView) bindings[15]
      , (com.google.android.material.textview.MaterialTextView) bindings[8]
      , (com.google.android.material.textview.MaterialTextView) bindings[17]
      );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    ((android.widget.FrameLayout) bindings[1]).setTag(null);
    // Clears the binding tags on slots 0 to 2 once mapping is done, leaving those views' tags
    // free.
    this.rvFeed.setTag(null);
    // Stores the binding on the root under R.id.dataBinding, so the runtime can find this binding
    // again from the root view.
    root.setTag(com.ixrevio.doctorsapp.R.id.dataBinding, this);
    synchronized(this) {
      // Overrides the all-ones field initializer, which runs before this constructor body, with
      // only the full-refresh bit, so the first pass binds everything once.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy then zero under the lock, so a setAdapter that lands during this pass sets its bit on
      // the fresh mask and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variables
    TimelineAdapter adapter = mAdapter;
    // 0x3 covers both bits: after setAdapter the mask is 0x1, after invalidateAll or construction
    // it is 0x2; either gives a non-zero result and the adapter, possibly null, is set on rvFeed.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rvFeed.setAdapter(adapter);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones initial value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setAdapter(TimelineAdapter Adapter) {
    // The field is written before the bit is set, so the pass that sees bit 0x1 reads the new
    // adapter.
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyChange tells observers of this binding that it changed; requestRebind then schedules
    // executeBindings.
    notifyChange();
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: 0x2 alone already makes executeBindings rebind everything, so
      // earlier bits need not be kept.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts no variable by id, so the adapter can only be supplied through setAdapter.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }
}
