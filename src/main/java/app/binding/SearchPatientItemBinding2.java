/*
 * Shows one patient search result. setSearchItem stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings read the name, patient id, email and
 * phone from the item and write them into four text views. The email view is hidden when the email
 * is null or empty, and the phone view when the number is null. A null item leaves all four values
 * null, so both of those views are hidden.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

import adapters.BindingAdapters;
import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchPatientItemBinding2 extends SearchPatientItemBinding {

  /**
   * Only slots 5 to 7 are matched by id; slots 0 to 4 are not in this table.
   */
  public static final SparseIntArray sViewsWithIds;
  public final androidx.appcompat.widget.AppCompatTextView tvName;
  public final com.google.android.material.textview.MaterialTextView tvPatientId;
  public final com.google.android.material.textview.MaterialTextView tvEmail;

  /**
   * Holds the slot 3 view, the same view passed to the base constructor; it receives the phone
   * number.
   */
  public final MaterialTextView phoneText;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSearchDoctor, 5);
    sViewsWithIds.put(R.id.iv_image, 6);
    sViewsWithIds.put(R.id.ivViewDetails, 7);
  }

  public SearchPatientItemBinding2(DataBindingComponent bindingComponent, View root) {
    // The slot count of 8 must stay above the highest index, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SearchPatientItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (CircleImageView) bindings[6],
        (AppCompatImageView) bindings[7],
        (MaterialTextView) bindings[3]);
    // the binding keeps no field for this view, it is only type-checked
    LinearLayout llSearchDoctor = (LinearLayout) bindings[5];
    ((MaterialCardView) bindings[0]).setTag(null);
    this.tvName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.tvName.setTag(null);
    this.tvPatientId = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.tvPatientId.setTag(null);
    this.tvEmail = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.tvEmail.setTag(null);
    this.phoneText = (MaterialTextView) bindings[3];
    phoneText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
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
    java.lang.String searchItemEmail = null;
    java.lang.String searchItemName = null;
    java.lang.String searchItemPatientId = null;
    java.lang.String searchItemPhoneNumber = null;
    final com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem searchItem = this.searchItem;
    // Visibility of the email view: 0 is View.VISIBLE, and it changes to 8, View.GONE, only when
    // there is no email.
    int androidVisibilityVISIBLEAndroidVisibilityGONE2 = 0;
    int phoneVisibility = 0;

    // Bit 0x1 (a new item) and bit 0x2 (full invalidation) both lead to the same full recompute.
    if ((dirtyFlags & 0x3L) != 0) {

      if (searchItem != null) {
        // read searchItem.phoneNumber
        searchItemPhoneNumber = searchItem.getPhoneNumber();
        // read searchItem.patientId
        searchItemPatientId = searchItem.getPatientId();
        // read searchItem.name
        searchItemName = searchItem.getName();
        // read searchItem.email
        searchItemEmail = searchItem.getEmail();
      }

      boolean phoneNumberMissing = searchItemPhoneNumber == null;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= phoneNumberMissing ? 0x8L : 0x4L;
      }
      // A null email counts as length 0, so null and empty are treated alike. Example: "" gives
      // length 0, hasEmail false, and visibility 8.
      int emailLength = searchItemEmail != null ? searchItemEmail.length() : 0;
      // read (searchItem.phoneNumber == null) ? View.GONE : View.VISIBLE
      phoneVisibility = phoneNumberMissing ? 0x8 : 0x0;
      boolean hasEmail = emailLength > 0;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hasEmail ? 0x20L : 0x10L;
      }
      if (!hasEmail) {
        androidVisibilityVISIBLEAndroidVisibilityGONE2 = 0x8;
      }
    }

    // Texts and visibilities are written together from the values computed above. When the item is
    // null, every text value passed here is null.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.tvName, searchItemName);
      BindingAdapters.setText(this.tvPatientId, searchItemPatientId);
      BindingAdapters.setText(this.tvEmail, searchItemEmail);
      this.tvEmail.setVisibility(androidVisibilityVISIBLEAndroidVisibilityGONE2);
      BindingAdapters.setText(this.phoneText, searchItemPhoneNumber);
      this.phoneText.setVisibility(phoneVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * The item may be null; the next pass then hides the email and phone views.
   */
  @Override
  public final void setSearchItem(
      com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem SearchItem) {
    this.searchItem = SearchItem;
    synchronized (this) {
      // OR keeps any 0x2 bit already pending.
      mDirtyFlags |= 0x1L;
    }
    // notifyChange tells observers of this binding that its properties changed, before
    // requestRebind schedules the view update.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x2 alone; the next pass recomputes everything from the current
      // item.
      this.mDirtyFlags = 0x2L;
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
