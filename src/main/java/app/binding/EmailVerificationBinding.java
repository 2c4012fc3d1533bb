/*
 * Builds the email-code screen's views from activity_email_verification and checks that each
 * required child exists before handing them out. inflate looks the children up one at a time in a
 * fixed order, and each lookup runs only if the previous one succeeded. The shared id variable
 * holds the id being tried, so when a lookup fails the exception names exactly that view. getRoot
 * returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

/**
 * Holder for activity_email_verification, filled by looking up each view by id; inflate throws
 * unless every listed view exists.
 */
public final class EmailVerificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton btnBack;

  public final MaterialButton btnVerifyOtp;

  public final AppCompatImageView imgClose;

  public final PinEntryEditText otpInput;

  public final MaterialTextView txtMsg;

  public EmailVerificationBinding(LinearLayout rootView, MaterialButton btnBack, MaterialButton btnVerifyOtp,
      AppCompatImageView imgClose, PinEntryEditText otpInput, MaterialTextView txtMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVerifyOtp = btnVerifyOtp;
    this.imgClose = imgClose;
    this.otpInput = otpInput;
    this.txtMsg = txtMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmailVerificationBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the layout root's layout_ attributes have no
    // parent to apply to, and the returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_email_verification, null, false);
    int id = R.id.btnBack;
    MaterialButton btnBack = ViewBindings.findChildViewById(root, id);
    if (btnBack != null) {
      id = R.id.btnVerifyOtp;
      MaterialButton btnVerifyOtp = ViewBindings.findChildViewById(root, id);
      if (btnVerifyOtp != null) {
        id = R.id.imgClose;
        AppCompatImageView imgClose = ViewBindings.findChildViewById(root, id);
        if (imgClose != null) {
          id = R.id.otpInput;
          PinEntryEditText otpInput = ViewBindings.findChildViewById(root, id);
          if (otpInput != null) {
            id = R.id.txtMsg;
            MaterialTextView txtMsg = ViewBindings.findChildViewById(root, id);
            if (txtMsg != null) {
              return new EmailVerificationBinding((LinearLayout) root, btnBack, btnVerifyOtp, imgClose, otpInput, txtMsg);
            }
          }
        }
      }
    }
    // Example: if btnBack and btnVerifyOtp are found but imgClose is not, id still holds
    // R.id.imgClose here, so the message ends in that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
