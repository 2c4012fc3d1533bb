/*
 * Callback for the result of an OTP send request on the phone-number screen. It first hides the
 * progress indicator, then shows the error message for a failed result, or checks the body's
 * status for a successful one. A status of 200 switches the screen into the OTP step: it sets
 * otpRequested, focuses and shows the PIN input and its title, and relabels the main button to
 * continue. Any other status shows the server's message.
 */
package app.profile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;

import app.binding.ViewHolderViews;
import app.common.UtilsKt;
import app.network.Result;

public final class OtpSendResponseHandler extends Lambda implements Function1 {
    public final EditPhoneNumberActivity activity;

    public OtpSendResponseHandler(EditPhoneNumberActivity editPhoneNumberActivity) {
        super(1);
        this.activity = editPhoneNumberActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Dismissed before any branch, so a result of neither type still clears the progress.
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            // The status comes from the response body, so a call that succeeded but returned a
            // status other than 200 only shows a message.
            if (baseResponse.getStatus() == 200) {
                UtilsKt.showActivityToast(this.activity, "OTP sent");
                // Set before the views change, and EditPhoneNumberClickListener clears it again to
                // go back to the number step.
                this.activity.otpRequested = true;
                ViewHolderViews binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((PinEntryEditText) binding.content).focus();
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                binding.titleText.setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((PinEntryEditText) binding.content).setVisibility(View.VISIBLE);
                binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((MaterialButton) binding.appBar).setText(this.activity.getString(R.string.lbl_continue));
            } else {
                UtilsKt.showActivityToast(this.activity, baseResponse.getMessage());
            }
        }
        // Returns Unit because the activity calls it as a Kotlin one-argument function.
        return Unit.INSTANCE;
    }
}
