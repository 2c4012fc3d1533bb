/*
 * Receives the result of the sign-up availability check and either reports a failure or opens the
 * professional-info screen. It first dismisses the progress indicator shown before the request, so
 * every outcome clears it. On success with status 200, it packs all form values and the specialty
 * categories found in the response into a bundle. It then starts ProfessionalInfoActivity with
 * that bundle under the "data" extra.
 */
package app.ui.signup;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Data;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.VerifyEmailResponse;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

public final class VerifyEmailCallback extends Lambda implements Function1 {
    public final SignUpActivity activity;
    public final String countryCode;
    public final String deviceToken;
    public final String deviceType;
    public final String dialCode;
    public final String email;
    public final String name;
    public final String password;
    public final String phoneNumber;
    public final File profileImage;
    public final String socialId;
    public final String socialType;

    public VerifyEmailCallback(SignUpActivity signUpActivity, String socialId, String socialType, String deviceToken, String deviceType, File file, String name, String email, String dialCode, String countryCode, String phoneNumber, String password) {
        // Arity 1: invoke takes a single Result argument.
        super(1);
        this.activity = signUpActivity;
        this.socialId = socialId;
        this.socialType = socialType;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.profileImage = file;
        this.name = name;
        this.email = email;
        this.dialCode = dialCode;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        SignUpActivity signUpActivity = this.activity;
        UtilsKt.dismissActivityProgress(signUpActivity);
        // An error shows its message; a result that is neither Error nor Success only clears the
        // progress.
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(signUpActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            VerifyEmailResponse verifyEmailResponse = (VerifyEmailResponse) ((Result.Success) result).body;
            // A successful call whose status is not 200 shows the server's message and does not
            // move on.
            if (verifyEmailResponse.getStatus() == 200) {
                Iterable responseData = verifyEmailResponse.getResponseData();
                ArrayList<Object> withCategories = new ArrayList<>();
                // Only the first data entry with a non-empty category list supplies the
                // specialties. With entries A (none), B (two) and C (three), B's two are used; if
                // no entry has categories, an empty list is sent.
                for (Object item : responseData) {
                    if (!((Data) item).getCategories().isEmpty()) {
                        withCategories.add(item);
                    }
                }
                ArrayList<Category> categories = withCategories.isEmpty() ? new ArrayList<Category>() : ((Data) withCategories.get(0)).getCategories();
                Intent intent = new Intent(signUpActivity, ProfessionalInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("socialId", this.socialId);
                bundle.putString("socialType", this.socialType);
                bundle.putString("deviceToken", this.deviceToken);
                bundle.putString("deviceType", this.deviceType);
                File file = this.profileImage;
                // A null image becomes an empty path instead of a missing key.
                String absolutePath = file != null ? file.getAbsolutePath() : null;
                bundle.putString("profileImage", absolutePath == null ? "" : absolutePath);
                bundle.putString("name", this.name);
                bundle.putString("email", this.email);
                bundle.putString("dialCode", this.dialCode);
                bundle.putString("countryCode", this.countryCode);
                bundle.putString("phoneNumber", this.phoneNumber);
                bundle.putString("password", this.password);
                // Gender is read from the activity when the response arrives, not captured at
                // submit, so a change made during the request is what gets sent.
                bundle.putInt("gender", signUpActivity.selectedIndex);
                bundle.putParcelableArrayList("specialties", categories);
                Unit unit = Unit.INSTANCE;
                // The bundle is nested as one extra, so the next screen must read it back under
                // "data".
                intent.putExtra("data", bundle);
                signUpActivity.startActivity(intent);
            } else {
                UtilsKt.showActivityToast(signUpActivity, verifyEmailResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
