/*
 * Wires the profile layout's views to the binding and writes three wallet texts from the profile:
 * a prefixed balance, the currency and the amount. The constructor gathers nineteen slots by
 * index, keeps two text views that only this class binds, marks everything dirty and schedules a
 * first bind. setProfile and invalidateAll set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits and rewrites the texts when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.entities.profile.Wallet;

public final class ActivityProfileBindingImpl extends ActivityProfileBinding {
  /**
   * Maps ids to slots 4 to 18; slot 0 is the scroll root and slots 1 to 3 are the text views bound
   * from the wallet.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    sViewsWithIds = viewIdMap;
    sViewsWithIds.put(R.id.cb_show_amount, 4);
    sViewsWithIds.put(R.id.tv_view_more, 5);
    sViewsWithIds.put(R.id.ll_view_profile, 6);
    sViewsWithIds.put(R.id.ll_edit_profile, 7);
    sViewsWithIds.put(R.id.upload_signature, 8);
    sViewsWithIds.put(R.id.ll_my_article, 9);
    sViewsWithIds.put(R.id.ll_my_labs, 10);
    sViewsWithIds.put(R.id.change_password, 11);
    sViewsWithIds.put(R.id.ll_consent, 12);
    sViewsWithIds.put(R.id.terms_condition, 13);
    sViewsWithIds.put(R.id.ll_biometric, 14);
    sViewsWithIds.put(R.id.tb_biometric, 15);
    sViewsWithIds.put(R.id.tb_change_language, 16);
    sViewsWithIds.put(R.id.log_out, 17);
    sViewsWithIds.put(R.id.tvVersion, 18);
  }
  /**
   * Slot 1, which receives the prefixed balance; the parent has no field for it.
   */
  public final MaterialTextView mboundView1;
  /**
   * Slot 2, which receives the currency.
   */
  public final MaterialTextView mboundView2;

  public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nineteen slots: the highest index, 18, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCheckBox) bindings[4]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[17]
        , (LabeledSwitch) bindings[15]
        , (LabeledSwitch) bindings[16]
        , (LinearLayout) bindings[13]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[18]
        , (MaterialCardView) bindings[5]
        , (LinearLayout) bindings[8]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    // Clears the lookup tags on the three bound text views, so their getTag is free for app code.
    this.amountText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 is the invalidate-all bit here, so the first pass writes all three texts even with
        // no profile set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit counts as pending, including the initial full-bind bit.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setProfile(ProfileResponseDataNew Profile) {
    this.mProfile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding before the rebind is scheduled.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock; a setProfile that runs during the pass sets
    // its bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileResponseDataNew profile = mProfile;
    java.lang.String amountString = null;
    Wallet walletBalance = null;
    java.lang.String currency = null;
    java.lang.String stringValueOfWalletBalance = null;
    java.lang.String balanceString = null;

    // 0x3 covers the profile bit 0x1 and the invalidate-all bit 0x2, so either one recomputes the
    // wallet texts.
    if ((dirtyFlags & 0x3L) != 0) {
                if (profile != null) {
                    // read profile.wallet
                    walletBalance = profile.getWallet();
                }

                // A null profile or a profile without a wallet leaves all three values null, and
                // those nulls are still written to the views.
                if (walletBalance != null) {
                    // read wallet.amountString()
                    amountString = walletBalance.amountString();
                    // read wallet.balanceString()
                    balanceString = walletBalance.balanceString();
                    // read wallet.currency
                    currency = walletBalance.getCurrency();
                }

                // prefix the balance with "U "
                stringValueOfWalletBalance = balanceString == null ? null : ("U " + balanceString);
    }
    // All three texts are computed before any is written, so they come from one read of the
    // wallet.
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.BindingAdapters.setText(this.mboundView1, stringValueOfWalletBalance);
        adapters.BindingAdapters.setText(this.mboundView2, currency);
        adapters.BindingAdapters.setText(this.amountText, amountString);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void invalidateAll() {
    // Replaces any pending bits with the invalidate-all bit, which the 0x3 mask treats the same as
    // a new profile.
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Always false, so the profile can only be set through setProfile.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here reacts to field changes.
    return false;
  }
}
