/*
 * Handles the server reply to a password change. Progress is dismissed first, and an Error shows
 * its message. A Success whose body status is 200 may store the new password, then shows the
 * server message and closes the screen. A Success with any other status only shows the body's
 * message and leaves the user on the form. The stored password is read back from the etNewPassword
 * field, not from the response.
 */
package app.auth2;

import android.content.SharedPreferences;

import app.binding.ActivityChangePasswordBinding;
import app.common.UtilsKt;
import app.network.Result;
import com.google.android.material.textfield.TextInputEditText;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.auth.ChangePasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChangePasswordResultHandler extends Lambda implements Function1 {

    public final ChangePasswordActivity activity;

    public ChangePasswordResultHandler(ChangePasswordActivity changePasswordActivity) {
        super(1);
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        ChangePasswordActivity changePasswordActivity = activity;
        // This runs before the type checks, so the spinner is cleared for Error, Success and any
        // other Result alike.
        UtilsKt.dismissActivityProgress(changePasswordActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(changePasswordActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            if (baseResponse.getStatus() == 200) {
                // Opens the RememberMePrefs file in private mode (0).
                SharedPreferences sharedPreferences = changePasswordActivity.getSharedPreferences("RememberMePrefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // A missing key yields the empty default, and a null is also mapped to empty
                // below. Both cases therefore count as no remembered phone number.
                String string = sharedPreferences.getString("PhoneNumber", "");
                // The password is only remembered when a phone number was remembered too
                if (!StringsKt.isBlank(string != null ? string : "")) {
                    int initialValue = ChangePasswordActivity.NO_REQUEST;
                    ActivityChangePasswordBinding activityChangePasswordBinding = changePasswordActivity.screen;
                    // Reading the binding before it is set throws
                    // UninitializedPropertyAccessException naming screen. The throw null after it
                    // is never reached.
                    if (activityChangePasswordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) activityChangePasswordBinding.etNewPassword;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "etNewPassword");
                    String trimmedText = UtilsKt.getTrimmedText(textInputEditText);
                    SharedPreferences sharedPreferences2 = sharedPreferences;
                    // apply updates memory at once and writes to disk in the background, so the
                    // finish call below does not wait on storage.
                    sharedPreferences2.edit().putString("Password", trimmedText).apply();
                }
                UtilsKt.showActivityToast(changePasswordActivity, baseResponse.getMessage());
                // A non-200 status skips both the password write and this finish.
                changePasswordActivity.finish();
            } else {
                UtilsKt.showActivityToast(changePasswordActivity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
