/*
 * Builds, fills and shows a card dialog describing a doctor, all within the constructor. After
 * inflation, seven child views are looked up in a fixed order. Only when every one is present does
 * the card become the content. Glide then loads the profile picture with a placeholder, and the
 * name, specialty and two insurance labels are filled. Finally the close icon gets a listener and
 * the dialog is shown. A missing view instead ends in a NullPointerException naming it.
 */
package ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.imagezoom.BaseCallActivity;
import app.ui.callbacks3.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.IntendedDoctor;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IntendedDoctorDialog {
    public final Dialog dialog;

    public IntendedDoctorDialog(BaseCallActivity activity, IntendedDoctor data) {
        dialog = new Dialog(activity, R.style.DialogThemeTransparent);
        // Inflated without a parent; it is placed in the dialog's window only by setContentView
        // below.
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_intended_doctor_info, null, false);
        // Id of the required view that is looked up next; reported if it is missing
        int missingId = R.id.iv_close;
        View ivClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_close);
        if (ivClose != null) {
            // missingId advances just before each lookup, so at the throw it names the first
            // absent view: with iv_close present but iv_profile_pic absent, the message names
            // iv_profile_pic.
            missingId = R.id.iv_profile_pic;
            CircleImageView ivProfilePic = (CircleImageView) ViewBindings.findChildViewById(root, R.id.iv_profile_pic);
            if (ivProfilePic != null) {
                missingId = R.id.ll_specialty;
                // ll_specialty is only checked for presence; no reference to it is kept.
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_specialty) != null) {
                    missingId = R.id.tv_insurance_name;
                    TextView tvInsuranceName = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_insurance_name);
                    if (tvInsuranceName != null) {
                        missingId = R.id.tv_insurance_number;
                        TextView tvInsuranceNumber = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_insurance_number);
                        if (tvInsuranceNumber != null) {
                            missingId = R.id.tv_name;
                            TextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                            if (tvName != null) {
                                missingId = R.id.tv_specialty;
                                TextView tvSpecialty = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_specialty);
                                if (tvSpecialty != null) {
                                    // The root must be a MaterialCardView, or this cast throws
                                    // ClassCastException before anything is shown.
                                    dialog.setContentView((MaterialCardView) root);
                                    // Both the back key and a touch outside the card dismiss the
                                    // dialog.
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);

                                    ((RequestBuilder) Glide.with(activity)
                                            .load(data.getProfilePic())
                                            .placeholder(R.drawable.ic_profile)).into(ivProfilePic);
                                    // data must be non-null, since its getters are called with no
                                    // checks.
                                    tvName.setText(data.getName());
                                    tvSpecialty.setText(data.getSpeciality());
                                    // Each insurance value is passed as the format argument of its
                                    // label string.
                                    tvInsuranceNumber.setText(activity.getString(R.string.lbl_insurance_number, data.getInsuranceNumber()));
                                    tvInsuranceName.setText(activity.getString(R.string.lbl_insurance_name, data.getInsurancePartnerName()));
                                    // The listener is handed this object, whose dialog field was
                                    // set at the start of the constructor.
                                    ivClose.setOnClickListener(new ClickDispatcher(this, 26));

                                    // Creating the object is what displays the dialog; callers
                                    // have no separate show step.
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full name in package:type/entry form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; the dialog then exists but has no content and
        // is never shown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
