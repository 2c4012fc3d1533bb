/*
 * Turns the withdraw request's Result into feedback on WithdrawActivity. The progress overlay is
 * hidden first, then a toast shows the error or the server's message.
 */
package withdrawal;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.wallet.withdraw.WithdrawActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of a withdraw request: the server message is shown, and the screen closes when it was
 * accepted (status 200).
 */
public final class WithdrawResultHandler extends Lambda implements Function1 {
    public final WithdrawActivity activity;

    public WithdrawResultHandler(WithdrawActivity withdrawActivity) {
        super(1);
        this.activity = withdrawActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Result result = (Result) obj;
        // Hidden before the branches, so it is hidden even for a Result that is neither Error nor
        // Success.
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            // On an error the message is toasted and the screen stays open.
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse response = (BaseResponse) ((Result.Success) result).data;
            // Toasted whatever the status, so a refused request still shows the server's reason.
            UtilsKt.showActivityToast(this.activity, response.getMessage());
            // Any other status leaves the screen open.
            if (response.getStatus() == 200) {
                this.activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
