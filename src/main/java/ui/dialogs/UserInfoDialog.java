/*
 * Builds, fills and shows a card dialog with a user's details, all inside the constructor. Nine
 * child views are looked up in a fixed order, and any missing one ends in a NullPointerException
 * naming it. Once all are found, the card becomes the content and Glide loads the image with a
 * placeholder. Name, date of birth, email and phone are each shown only when non-empty, and
 * coverage appears as a percentage only when it parses as a number. data may be null: every read
 * of it is guarded, so a null user leaves all optional rows as the layout defines them.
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
import app.listeners.ClickActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.info.UserInformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Optional;

import kotlin.text.StringsKt;

public final class UserInfoDialog {
    public final Dialog dialog;

    public UserInfoDialog(BaseCallActivity activity, UserInformation data) {
        dialog = new Dialog(activity, R.style.DialogThemeTransparent);
        // Inflated without a parent; setContentView below is what places it in the dialog's
        // window.
        View root = dialog.getLayoutInflater().inflate(R.layout.dialog_user_info, null, false);
        // Id of the required view that is looked up next; reported if it is missing
        int missingId = R.id.btn_close;
        View btnClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_close);
        if (btnClose != null) {
            // missingId is advanced before each lookup, so the throw names the first absent view;
            // for example, with btn_close and img_image found but ll_dob_holder absent, the
            // message names ll_dob_holder.
            missingId = R.id.img_image;
            CircleImageView imgImage = (CircleImageView) ViewBindings.findChildViewById(root, R.id.img_image);
            if (imgImage != null) {
                missingId = R.id.ll_dob_holder;
                // The three holder rows are kept so their visibility can be switched on below,
                // while the text views inside them receive the values.
                View llDobHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_dob_holder);
                if (llDobHolder != null) {
                    missingId = R.id.ll_email_holder;
                    View llEmailHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_email_holder);
                    if (llEmailHolder != null) {
                        missingId = R.id.ll_phone_holder;
                        View llPhoneHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_phone_holder);
                        if (llPhoneHolder != null) {
                            missingId = R.id.txt_coverage;
                            AppCompatTextView txtCoverage = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_coverage);
                            if (txtCoverage != null) {
                                missingId = R.id.txt_dob;
                                TextView txtDob = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_dob);
                                if (txtDob != null) {
                                    missingId = R.id.txt_email;
                                    TextView txtEmail = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_email);
                                    if (txtEmail != null) {
                                        missingId = R.id.txt_mobile;
                                        TextView txtMobile = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_mobile);
                                        if (txtMobile != null) {
                                            missingId = R.id.txt_name;
                                            AppCompatTextView txtName = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txt_name);
                                            if (txtName != null) {
                                                // The root must be a MaterialCardView, or this cast
                                                // throws ClassCastException before the dialog is
                                                // shown.
                                                dialog.setContentView((MaterialCardView) root);
                                                // Both the back key and a touch outside the card
                                                // dismiss the dialog.
                                                dialog.setCancelable(true);
                                                dialog.setCanceledOnTouchOutside(true);

                                                ((RequestBuilder) Glide.with(activity)
                                                        .load(data != null ? data.getImage() : null)
                                                        .placeholder(R.drawable.ic_profile)).into(imgImage);

                                                String name = data != null ? data.getName() : null;
                                                // Null data, a null name and an empty name are all
                                                // skipped alike. Nothing is ever set to hidden here,
                                                // so a skipped field keeps the visibility the layout
                                                // gives it.
                                                if (name != null && !name.isEmpty()) {
                                                    txtName.setText(data != null ? data.getName() : null);
                                                    // For the name, the text view itself is made
                                                    // visible; the other fields reveal their holder row
                                                    // instead.
                                                    txtName.setVisibility(View.VISIBLE);
                                                }

                                                String dob = data != null ? data.getDob() : null;
                                                // A string of only spaces is not empty, so it still
                                                // shows the row.
                                                if (dob != null && !dob.isEmpty()) {
                                                    txtDob.setText(data != null ? data.getDob() : null);
                                                    // Showing the holder reveals the whole date-of-birth
                                                    // row, not only its text view.
                                                    llDobHolder.setVisibility(View.VISIBLE);
                                                }

                                                String email = data != null ? data.getEmail() : null;
                                                if (email != null && !email.isEmpty()) {
                                                    txtEmail.setText(data != null ? data.getEmail() : null);
                                                    llEmailHolder.setVisibility(View.VISIBLE);
                                                }

                                                String phone = data != null ? data.getPhone() : null;
                                                if (phone != null && !phone.isEmpty()) {
                                                    txtMobile.setText(data != null ? data.getPhone() : null);
                                                    llPhoneHolder.setVisibility(View.VISIBLE);
                                                }

                                                // Any null along the chain leaves the coverage row
                                                // untouched: no data, no coverage, or a null result
                                                // from StringsKt.M.
                                                Number coverage = Optional.ofNullable(data)
                                                        .map(UserInformation::getCoverage)
                                                        .map(StringsKt::toDoubleOrNull)
                                                        .orElse(null);
                                                if (coverage != null) {
                                                    // coverage is non-null here, so this unboxing cannot
                                                    // fail.
                                                    double coverageValue = coverage.doubleValue();
                                                    txtCoverage.setVisibility(View.VISIBLE);
                                                    // The parsed value is taken as a fraction and scaled
                                                    // by 100, and the double is printed as is: "0.5"
                                                    // shows as the coverage label followed by " :
                                                    // 50.0%", and "1" as " : 100.0%".
                                                    txtCoverage.setText(activity.getString(R.string.coverage) + " : " + coverageValue * 100.0 + "%");
                                                }

                                                // The listener receives this object, whose dialog
                                                // field was assigned at the start of the
                                                // constructor.
                                                btnClose.setOnClickListener(new ClickActionListener(this, 28));

                                                // Creating the object displays the dialog; callers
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
                }
            }
        }
        // getResourceName gives the id's full name in package:type/entry form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; the dialog then has no content and is never
        // shown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
