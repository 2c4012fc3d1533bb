/*
 * Receives the Result of the request that sends a code to the new email address. It closes the
 * progress indicator, then shows either the error message or the server's message. On status 200
 * it sets the activity's otpSent flag, reveals the code field and the resend text, and relabels
 * the main button. Other statuses change nothing on the form.
 */
package editemail;

import androidx.appcompat.widget.AppCompatTextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of sending the code to the new email: on status 200 the code field and the resend link
 * are shown and the button reads lbl_continue, as it now verifies the code.
 */
public final class EmailSendHandler extends Lambda implements Function1 {
    public final EditEmailActivity activity;

    public EmailSendHandler(EditEmailActivity editEmailActivity) {
        super(1);
        this.activity = editEmailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Result result = (Result) obj;
        EditEmailActivity activity = this.activity;
        // Progress is dismissed before branching, so it closes for an error, a success or any
        // other Result.
        UtilsKt.dismissActivityProgress(activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse response = (BaseResponse) ((Result.Success) result).data;
            UtilsKt.showActivityToast(activity, response.getMessage());
            // A success body whose status is not 200 still shows its message but leaves the form
            // unchanged, so sending can be tried again.
            if (response.getStatus() == 200) {
                // otpSent is set together with the view changes, so the flag and the visible code
                // field change at the same time. The 0 passed to setVisibility is View.VISIBLE.
                activity.otpSent = true;
                ((PinEntryEditText) activity.binding.tag).setVisibility(0);
                ((AppCompatTextView) activity.binding.seventh).setVisibility(0);
                ((MaterialButton) activity.binding.first).setText(activity.getString(R.string.lbl_continue));
            }
        }
        // As a Function1, invoke returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
