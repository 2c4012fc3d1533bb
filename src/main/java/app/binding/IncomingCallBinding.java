/*
 * Holds seven view references for one of four layouts, chosen by which constructor is called and
 * recorded in variant as 0 to 3. The fields keep the incoming-call names, but each constructor
 * puts its own views into them, so what answerButton or root holds depends on variant. inflate
 * builds only variant 0, from the incoming-call layout. The getters cast root or rejectButton back
 * to a concrete type, so callers must ask only for the type their variant holds.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncomingCallBinding {

  public final android.view.View answerButton;
  public final android.view.View rejectButton;
  public final android.view.View tvSessionId;
  public final android.widget.TextView tvDocName;
  /**
   * Records which constructor built this object, 0 through 3 in declaration order; getLinearRoot
   * and getCardView branch on it.
   */
  public final int variant;
  public final androidx.appcompat.widget.AppCompatTextView tvCallType;
  public final ViewGroup root;
  public final ImageView docImage;

  public IncomingCallBinding(
      LinearLayout contentView,
      MaterialButton ivAnswer,
      CircleImageView ivDocProfileRound,
      MaterialButton ivReject,
      AppCompatTextView tvCallType,
      AppCompatTextView tvDocName,
      AppCompatTextView tvSessionId) {
    // Variant 0 puts each view into the field of the same role, with the LinearLayout as root.
    this.variant = 0;
    this.root = contentView;
    this.answerButton = ivAnswer;
    this.docImage = ivDocProfileRound;
    this.rejectButton = ivReject;
    this.tvCallType = tvCallType;
    this.tvDocName = tvDocName;
    this.tvSessionId = tvSessionId;
  }

  public IncomingCallBinding(
      MaterialCardView cvAttachment,
      AppCompatImageView ivAttachment,
      MaterialButton btnAttachmentNone,
      TextInputEditText etGalleryCamera,
      LinearLayout llAttachment,
      AppCompatImageView sivAttachment,
      AppCompatTextView sivAttachmentHeading) {
    // Variant 1 stores its card in rejectButton and its LinearLayout in root, which is why
    // getCardView reads rejectButton for this variant.
    this.variant = 1;
    this.rejectButton = cvAttachment;
    this.docImage = ivAttachment;
    this.answerButton = btnAttachmentNone;
    this.tvDocName = etGalleryCamera;
    this.root = llAttachment;
    this.tvSessionId = sivAttachment;
    this.tvCallType = sivAttachmentHeading;
  }

  public IncomingCallBinding(
      LinearLayout llLeave,
      FrameLayout llImage,
      AppCompatImageView ivReject,
      AppCompatImageView ivAnswer,
      MaterialTextView tvInfoName,
      AppCompatTextView tvCallType,
      AppCompatTextView callerAge) {
    // Variant 2 also has a LinearLayout root; its FrameLayout is stored in answerButton.
    this.variant = 2;
    this.root = llLeave;
    this.answerButton = llImage;
    this.rejectButton = ivReject;
    this.docImage = ivAnswer;
    this.tvSessionId = tvInfoName;
    this.tvCallType = tvCallType;
    this.tvDocName = callerAge;
  }

  public IncomingCallBinding(
      MaterialCardView ivReceiverUserIcon,
      CircleImageView btnMore,
      CircleImageView ivReceiverUserAvatar,
      MaterialTextView tvDoctorEmail,
      MaterialTextView tvReceiverUserName,
      MaterialTextView tvPatientMobileNumber,
      MaterialTextView tvDoctorName) {
    // Variant 3 is the only one whose root is a MaterialCardView, which is the case the default
    // branch of getCardView casts.
    this.variant = 3;
    this.root = ivReceiverUserIcon;
    this.docImage = btnMore;
    this.answerButton = ivReceiverUserAvatar;
    this.rejectButton = tvDoctorEmail;
    this.tvCallType = tvReceiverUserName;
    this.tvDocName = tvPatientMobileNumber;
    this.tvSessionId = tvDoctorName;
  }

  /**
   * Both branches cast root to LinearLayout. The cast succeeds for variants 0, 1 and 2, whose
   * roots are LinearLayouts, and throws ClassCastException for variant 3, whose root is a card.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /**
   * Variant 1 keeps its card in rejectButton. Every other variant returns root cast to
   * MaterialCardView, which only variant 3 holds.
   */
  public final MaterialCardView getCardView() {
    switch (variant) {
      case 1:
        return (MaterialCardView) rejectButton;
      default:
        return (MaterialCardView) root;
    }
  }

  public static IncomingCallBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_incoming_call, null, false);
    // resId is moved forward before each lookup. When a lookup returns null, it therefore names
    // the first missing view for the exception below.
    int resId = R.id.ivAnswer;
    // Lookups run in a fixed order and stop at the first null. The binding is returned only when
    // all six views are found.
    MaterialButton ivAnswer = (MaterialButton) ViewBindings.findChildViewById(root, R.id.ivAnswer);
    if (ivAnswer != null) {
      resId = R.id.ivDocProfileRound;
      CircleImageView ivDocProfileRound = (CircleImageView) ViewBindings.findChildViewById(root, R.id.ivDocProfileRound);
      if (ivDocProfileRound != null) {
        resId = R.id.ivReject;
        MaterialButton ivReject = (MaterialButton) ViewBindings.findChildViewById(root, R.id.ivReject);
        if (ivReject != null) {
          resId = R.id.tvCallType;
          AppCompatTextView tvCallType = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvCallType);
          if (tvCallType != null) {
            resId = R.id.tvDocName;
            AppCompatTextView tvDocName = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvDocName);
            if (tvDocName != null) {
              resId = R.id.tvSessionId;
              AppCompatTextView tvSessionId = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvSessionId);
              if (tvSessionId != null) {
                return new IncomingCallBinding((LinearLayout) root, ivAnswer, ivDocProfileRound, ivReject, tvCallType, tvDocName, tvSessionId);
              }
            }
          }
        }
      }
    }
    // Example: if ivReject is absent, resId still holds R.id.ivReject, and getResourceName turns
    // it into the package-qualified resource name used in the message.
    String missingId = root.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root of variant 0, the incoming-call layout, which is a LinearLayout.
   */
  public LinearLayout getRoot() {
    // The cast also succeeds for variants 1 and 2, whose roots are LinearLayouts, but fails for
    // variant 3.
    return (LinearLayout) this.root;
  }
}
