/*
 * Fills a pending-session card from a PendingSession. setPendingSession stores the session with
 * bit 0x1, and invalidateAll sets 0x2. executeBindings then reads eight properties, builds display
 * strings, picks an icon and writes them into seven views. Patient name, PID line, SID line,
 * creation time, the category with doctor name, and the phone number each go to a fixed view. The
 * phone view is hidden when the number is null. The views from slots 8 to 13 go to the base class
 * and receive no values here.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession;

import adapters.BindingAdapters;

public final class SessionItemBinding extends PendingSessionItemBinding {

  /**
   * Maps ids to slots 8 to 13; slots 0 to 7 are not listed. The 14 passed in the constructor is
   * the total slot count.
   */
  public static final SparseIntArray sViewsWithIds;
  public final com.google.android.material.textview.MaterialTextView tvCreatedAt;
  public final androidx.appcompat.widget.AppCompatImageView ivSpecialty;
  public final com.google.android.material.textview.MaterialTextView tvDocName;
  /**
   * Slots 1 to 3 receive the patient name, the PID line and the SID line, in that order, in
   * executeBindings.
   */
  public final com.google.android.material.textview.MaterialTextView mboundView1;
  public final com.google.android.material.textview.MaterialTextView mboundView2;
  public final com.google.android.material.textview.MaterialTextView mboundView3;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_call_type, 8);
    sViewsWithIds.put(R.id.ic_gender, 9);
    sViewsWithIds.put(R.id.gender, 10);
    sViewsWithIds.put(R.id.follow_up_call, 11);
    sViewsWithIds.put(R.id.consume_call, 12);
    sViewsWithIds.put(R.id.iv_feedback, 13);
  }

  public SessionItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private SessionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the PendingSessionItemBinding constructor.
    super(
        bindingComponent,
        root,
        (MaterialButton) bindings[12],
        (MaterialButton) bindings[11],
        (MaterialTextView) bindings[10],
        (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[13],
        (MaterialTextView) bindings[8],
        (MaterialTextView) bindings[4]);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvCreatedAt = (com.google.android.material.textview.MaterialTextView) bindings[5];
    this.tvCreatedAt.setTag(null);
    this.ivSpecialty = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.ivSpecialty.setTag(null);
    this.tvDocName = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.tvDocName.setTag(null);
    // dateText is a base-class field; its tag is cleared like those of the locally held views.
    dateText.setTag(null);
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
    java.lang.String pendingSessionCategory = null;
    // Stays 0 when no session is set, which selects the generalist icon below.
    int pendingSessionSpecialityId = 0;
    java.lang.String pendingSessionSessionId = null;
    java.lang.String pendingSessionDoctorName = null;
    java.lang.String oldPendingSessionSessionIdJavaLangStringSIDId = null;
    java.lang.String pendingSessionPatientId = null;
    java.lang.String pendingSessionPatientName = null;
    boolean oldPendingSessionPhoneNumberAndJavaLangObjectNull = false;
    java.lang.String pendingSessionDoctorNameJavaLangStringId = null;
    final com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession pendingSession =
        this.pendingSession;
    java.lang.String oldPendingSessionPatientIdJavaLangStringPIDId = null;
    java.lang.String oldPendingSessionPatientNameJavaLangStringId = null;
    java.lang.String pendingSessionCreatedAt = null;
    java.lang.String pendingSessionCategoryJavaLangStringDash = null;
    boolean oldPendingSessionSpecialityIdJavaLangIntegerForTest1 = false;
    java.lang.String pendingSessionPhoneNumber = null;
    int androidVisibilityVISIBLEAndroidVisibilityGONE1 = 0;
    Drawable androidAppCompatImageViewIvSpecialtyAndroidDrawableIcSpecialistAndroidAppCompatImageViewIvSpecialtyAndroidDrawableIcGeneralist1 = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // When pendingSession is null, every string stays null and the id stays 0, but the
      // concatenations below still run.
      if (pendingSession != null) {
        // read pendingSession.patientName
        pendingSessionPatientName = pendingSession.getPatientName();
        // read pendingSession.specialityId
        pendingSessionSpecialityId = pendingSession.getSpecialityId();
        // read pendingSession.category
        pendingSessionCategory = pendingSession.getCategory();
        // read pendingSession.phoneNumber
        pendingSessionPhoneNumber = pendingSession.getPhoneNumber();
        // read pendingSession.sessionId
        pendingSessionSessionId = pendingSession.getSessionId();
        // read pendingSession.patientPatientId
        pendingSessionPatientId = pendingSession.getPatientPatientId();
        // read pendingSession.doctorName
        pendingSessionDoctorName = pendingSession.getDoctorName();
        // read pendingSession.createdAt
        pendingSessionCreatedAt = pendingSession.getCreatedAt();
      }

      // Appending an empty string turns a null name into the text "null". A non-null name passes
      // through unchanged.
      oldPendingSessionPatientNameJavaLangStringId =
          (pendingSessionPatientName + "");
      // Only the exact value 1 counts. An id of 0, 2 or any other value gets the generalist icon.
      oldPendingSessionSpecialityIdJavaLangIntegerForTest1 = pendingSessionSpecialityId == 1;
      // Example: category "Cardiology" gives "Cardiology - ", which is later joined with the
      // doctor name. A null category prints as "null - ".
      pendingSessionCategoryJavaLangStringDash =
          (pendingSessionCategory + " - ");
      oldPendingSessionPhoneNumberAndJavaLangObjectNull = pendingSessionPhoneNumber == null;
      // Example: session id "42" gives "SID : #42", and a null id gives "SID : #null".
      oldPendingSessionSessionIdJavaLangStringSIDId =
          ("SID : #" + pendingSessionSessionId);
      // Built the same way as the SID line. Example: patient id "7" gives "PID : #7".
      oldPendingSessionPatientIdJavaLangStringPIDId =
          ("PID : #" + pendingSessionPatientId);

      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= oldPendingSessionSpecialityIdJavaLangIntegerForTest1 ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= oldPendingSessionPhoneNumberAndJavaLangObjectNull ? 0x8L : 0x4L;
      }
      // AppCompatResources loads the drawable with the image view's context. It does this on every
      // pass, so the icon always follows the current specialityId.
      androidAppCompatImageViewIvSpecialtyAndroidDrawableIcSpecialistAndroidAppCompatImageViewIvSpecialtyAndroidDrawableIcGeneralist1 = oldPendingSessionSpecialityIdJavaLangIntegerForTest1
          ? AppCompatResources.getDrawable(this.ivSpecialty.getContext(), R.drawable.ic_specialist)
          : AppCompatResources.getDrawable(this.ivSpecialty.getContext(), R.drawable.ic_generalist);
      // read pendingSession.category + ' - ' + pendingSession.doctorName
      pendingSessionDoctorNameJavaLangStringId =
          (pendingSessionCategoryJavaLangStringDash + pendingSessionDoctorName);
      // read pendingSession.phoneNumber == null ? View.GONE : View.VISIBLE
      androidVisibilityVISIBLEAndroidVisibilityGONE1 = oldPendingSessionPhoneNumberAndJavaLangObjectNull ? 0x8 : 0x0;
    }
    // All seven views are written together. A null value is still passed to its view rather than
    // skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.mboundView1, oldPendingSessionPatientNameJavaLangStringId);
      BindingAdapters.setText(this.mboundView2, oldPendingSessionPatientIdJavaLangStringPIDId);
      BindingAdapters.setText(this.mboundView3, oldPendingSessionSessionIdJavaLangStringSIDId);
      BindingAdapters.setText(this.tvCreatedAt, pendingSessionCreatedAt);
      this.ivSpecialty
          .setImageDrawable(androidAppCompatImageViewIvSpecialtyAndroidDrawableIcSpecialistAndroidAppCompatImageViewIvSpecialtyAndroidDrawableIcGeneralist1);
      BindingAdapters.setText(this.tvDocName, pendingSessionDoctorNameJavaLangStringId);
      // dateText receives the phone number. It is hidden with View.GONE, value 8, when the number
      // is null, and shown with 0 otherwise.
      BindingAdapters.setText(this.dateText, pendingSessionPhoneNumber);
      this.dateText.setVisibility(androidVisibilityVISIBLEAndroidVisibilityGONE1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setPendingSession(
      com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession PendingSession) {
    // Accepts null; the next pass then shows the strings built from null values and hides the
    // phone view.
    this.pendingSession = PendingSession;
    synchronized (this) {
      // OR keeps any pending 0x2 bit.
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
      // Replaces all bits with 0x2 alone.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, so the session can be set only through setPendingSession.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
