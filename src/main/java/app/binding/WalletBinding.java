/*
 * Displays wallet figures from a profile. setProfileData stores the profile with bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads the profile's wallet, when both exist, and writes
 * three strings. The balance text gets a "U " prefix and goes to tvBalance, the currency goes to
 * tvCurrency, and the amount string goes to titleText. With no profile or no wallet, all three
 * views receive null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.entities.profile.Wallet;

import adapters.BindingAdapters;
import app.binding.EmptyStateBinding;

public final class WalletBinding extends ProfileBinding {

  /**
   * Maps ids to slots 5 to 12; slots 0 to 4 are not listed. The 13 passed in the constructor is
   * the total slot count.
   */
  public static final SparseIntArray sViewsWithIds;
  public final com.google.android.material.textview.MaterialTextView tvBalance;
  public final com.google.android.material.textview.MaterialTextView tvCurrency;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ndv, 5);
    sViewsWithIds.put(com.yalantis.ucrop.R.id.action_bar, 6);
    sViewsWithIds.put(R.id.btn_withdraw, 7);
    sViewsWithIds.put(R.id.cb_show_amount, 8);
    sViewsWithIds.put(R.id.tv_see_more, 9);
    sViewsWithIds.put(R.id.srl, 10);
    sViewsWithIds.put(R.id.pb, 11);
    sViewsWithIds.put(R.id.rv, 12);
  }

  public WalletBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the ProfileBinding constructor. The included layout in slot 5 is
    // bound only when present, and null is passed otherwise.
    super(
        bindingComponent,
        root,
        (MaterialToolbar) bindings[6],
        (MaterialButton) bindings[7],
        (MaterialCheckBox) bindings[8],
        bindings[5] != null ? EmptyStateBinding.bind((View) bindings[5]) : null,
        (ProgressBar) bindings[11],
        (RecyclerView) bindings[12],
        (SwipeRefreshLayout) bindings[10],
        (MaterialTextView) bindings[3],
        (MaterialTextView) bindings[9]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.tvBalance = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.tvBalance.setTag(null);
    this.tvCurrency = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.tvCurrency.setTag(null);
    ((android.widget.FrameLayout) bindings[4]).setTag(null);
    // titleText is a base-class field; executeBindings later writes the wallet amount string into
    // it.
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 requests the first full bind.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final ProfileResponseDataNew profileData = this.profileData;
    java.lang.String profileDataWalletAmountString = null;
    java.lang.String profileDataWalletCurrency = null;
    java.lang.String stringConcatProfileDataWalletBalanceString = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null profile and a profile without a wallet are handled alike: the wallet is null, and
      // all three strings stay null.
      final com.ixrevio.doctorsapp.entities.profile.Wallet profileDataWallet = (profileData != null) ? profileData.getWallet() : null;

      if (profileDataWallet != null) {
        // read profileData.wallet.amountString
        profileDataWalletAmountString = profileDataWallet.amountString();
        // read profileData.wallet.balanceString
        stringConcatProfileDataWalletBalanceString = profileDataWallet.balanceString();
        // read profileData.wallet.currency
        profileDataWalletCurrency = profileDataWallet.getCurrency();
      }

      // The "U " prefix step runs outside the wallet check; with no wallet the text stays null.
      stringConcatProfileDataWalletBalanceString = stringConcatProfileDataWalletBalanceString == null
          ? null : ("U " + stringConcatProfileDataWalletBalanceString);
    }
    // Example: a balance string "250.00" reaches tvBalance as "U 250.00", and the currency string
    // is written unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters
          .setText(this.tvBalance, stringConcatProfileDataWalletBalanceString);
      BindingAdapters.setText(this.tvCurrency, profileDataWalletCurrency);
      // titleText gets amountString, a separate value from the balance string shown in tvBalance.
      BindingAdapters.setText(this.titleText, profileDataWalletAmountString);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setProfileData(
      com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew ProfileData) {
    // Accepts null; the next pass then writes null into all three views.
    this.profileData = ProfileData;
    synchronized (this) {
      // OR keeps any pending 0x2 bit, so a requested full rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    // notifyChange informs observers of this binding before requestRebind schedules the view
    // update.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 0x2 alone; the next pass re-reads the current profile.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, so the profile can be set only through setProfileData.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
