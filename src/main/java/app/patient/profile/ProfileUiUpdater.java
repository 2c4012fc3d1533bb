/*
 * Receives each network Result for the mini profile sheet and updates its views through the
 * sheet's binding. The progress bar is hidden for every result. A success fills the image, name,
 * id and phone and wires two click listeners, while an error shows its message as a toast and
 * closes the sheet; any other Result only hides the progress bar. The binding field is re-read
 * before each step and throws the lateinit error if it is unset.
 */
package app.patient.profile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.article.handlers.ClickDispatcher;
import app.binding.ViewHolderViews;
import app.common.UtilsKt;
import app.imageselect.ImageActionListener;
import app.network.Result;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfileResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
* Fills the patient mini profile sheet with the loaded profile or reports the error
*/
public final class ProfileUiUpdater extends Lambda implements Function1 {
    public final PatientMiniProfileSheet sheet;

    public ProfileUiUpdater(PatientMiniProfileSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object it) {
        Result result = (Result) it;
        PatientMiniProfileSheet currentSheet = this.sheet;
        ViewHolderViews binding1 = currentSheet.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        View progressBar = (ProgressBar) binding1.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        // 8 is View.GONE and 0 below is View.VISIBLE. The progress bar is hidden before the
        // branch, so it disappears whether the result succeeded or failed.
        int gone = 8;
        progressBar.setVisibility(8);
        if (result instanceof Result.Success) {
            // The success body is cast to PatientMiniProfileResponse, so a success carrying any
            // other body type throws ClassCastException here.
            PatientMiniProfile profile = ((PatientMiniProfileResponse) ((Result.Success) result).body)
                    .getPatientMiniProfile();
            ViewHolderViews binding2 = currentSheet.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // Glide loads profile.getProfileImage() for the circular image view and shows the
            // person placeholder until it arrives; the into() call below starts the request.
            RequestBuilder<Drawable> request = (RequestBuilder) com.bumptech.glide.Glide.with((CircleImageView) binding2.profileImage)
                    .load(profile.getProfileImage()).placeholder(R.drawable.ic_person_placeholder);
            ViewHolderViews binding3 = currentSheet.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            request.into((CircleImageView) binding3.profileImage);
            ViewHolderViews binding4 = currentSheet.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            binding4.nameText.setText(profile.getName());
            ViewHolderViews binding5 = currentSheet.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            View button = (MaterialButton) binding5.callButton;
            Intrinsics.checkNotNullExpressionValue(button, "btnCall");
            // The call button is made visible only in the success branch.
            button.setVisibility(0);
            // The user id gets a "PID: " prefix; for example, an id of 1024 shows as "PID: 1024".
            ViewHolderViews binding6 = currentSheet.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialTextView) binding6.userIdText).setText("PID: " + profile.getIxrevioId());
            ViewHolderViews binding7 = currentSheet.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialTextView) binding7.mobileNumberText).setText(profile.getPhoneNumber());
            ViewHolderViews binding8 = currentSheet.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            View materialTextView = (MaterialTextView) binding8.mobileNumberText;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "tvUserMobileNumber");
            // The phone text is hidden when the number is empty or only whitespace. For example, "
            // " gives GONE and "98765" gives VISIBLE; the text was set before this check either
            // way.
            materialTextView.setVisibility(!StringsKt.isBlank(profile.getPhoneNumber()) ? 0 : gone);
            // Both click listeners capture the sheet and this profile. A later result replaces
            // them with listeners bound to the newer profile, since setOnClickListener keeps only
            // one listener.
            ViewHolderViews binding9 = currentSheet.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialTextView) binding9.mobileNumberText).setOnClickListener(new ClickDispatcher(23, currentSheet, profile));
            ViewHolderViews binding10 = currentSheet.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((MaterialButton) binding10.callButton).setOnClickListener(new ImageActionListener(1, currentSheet, profile));
        } else if (result instanceof Result.Error) {
            // On error the message is shown as a toast from the sheet, and then the sheet is
            // dismissed instead of being left with an empty profile.
            UtilsKt.showFragmentToast(currentSheet, ((Result.Error) result).message);
            currentSheet.dismiss();
        }

        return Unit.INSTANCE;
    }
}
