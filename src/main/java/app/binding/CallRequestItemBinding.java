/*
 * Holds the views of one call request row: the constructor receives the accept and reject buttons,
 * the gender text and icon, and the call type view after they have been found in the inflated row.
 * It stores them as public finals so callers can attach listeners or set extra content. The row's
 * data lives in mCallRequest, which a subclass fills through setCallRequest.
 */
package app.binding;

import android.view.View;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

public abstract class CallRequestItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.button.MaterialButton btnAccept;

  public final com.google.android.material.textview.MaterialTextView tvGender;

  public final androidx.appcompat.widget.AppCompatImageView ivGenderIcon;

  public final com.google.android.material.button.MaterialButton btnReject;

  public final com.google.android.material.textview.MaterialTextView tvCallType;

  public CallRequestResponseListData mCallRequest;

  public CallRequestItemBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton btnAccept,
      com.google.android.material.textview.MaterialTextView tvGender,
      androidx.appcompat.widget.AppCompatImageView ivGenderIcon,
      com.google.android.material.button.MaterialButton btnReject,
      com.google.android.material.textview.MaterialTextView tvCallType) {
    // The trailing 0 is the count of observable local fields, so no observable fields are tracked
    // for this row.
    super(_bindingComponent, _root, 0);
    this.btnAccept = btnAccept;
    this.tvGender = tvGender;
    this.ivGenderIcon = ivGenderIcon;
    this.btnReject = btnReject;
    this.tvCallType = tvCallType;
  }

  /**
   * Implementations store the row and schedule a rebind, so the views change on the next
   * executeBindings pass and not during this call.
   */
  public abstract void setCallRequest(CallRequestResponseListData callRequest);
}
