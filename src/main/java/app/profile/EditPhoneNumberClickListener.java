/*
 * Handles taps on the phone-number edit screen. Action 0 passes the press to the activity's back
 * dispatcher. Every other code clears the activity's OTP flag and fires the main button's click
 * again, so that button's own listener runs from the number step.
 */
package app.profile;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;

import app.binding.ViewHolderViews;

import kotlin.jvm.internal.Intrinsics;

public final class EditPhoneNumberClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhoneNumberActivity activity;

    public EditPhoneNumberClickListener(EditPhoneNumberActivity editPhoneNumberActivity, int i) {
        this.action = i;
        this.activity = editPhoneNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 navigates back; any other value leaves the OTP step and clicks the submit button again
        switch (this.action) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Cleared before the click below, so the flag is already false when the button's
                // own listener runs.
                this.activity.otpRequested = false;
                ViewHolderViews binding = this.activity.binding;
                if (binding == null) {
                    // A null binding means the screen is not set up yet, so this throws instead of
                    // clicking.
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((MaterialButton) binding.appBar).callOnClick();
                return;
        }
    }
}
