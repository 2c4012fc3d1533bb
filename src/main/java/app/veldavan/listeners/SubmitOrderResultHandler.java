/*
 * Applies the order-submission result. It dismisses the progress indicator
 * SubmitOrderClickListener showed, shows a toast on a failed call or a non-200 status, and on 200
 * shows a confirm dialog with the server's message and an OK button.
 */
package app.veldavan.listeners;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.common.UtilsKt;

import app.network.Result;

import app.ui.callbacks3.ActivityActionListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitOrderResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final VeldaVanActivity activity;

    public SubmitOrderResultHandler(VeldaVanActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        final VeldaVanActivity veldaVanActivity = this.activity;
        UtilsKt.dismissActivityProgress(veldaVanActivity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(veldaVanActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            // A Success wrapper can still hold a failing status; only 200 counts as a completed
            // order.
            if (baseResponse.getStatus() == 200) {
                VeldaVanActivity owner = this.activity;
                String message = baseResponse.getMessage();
                String string = veldaVanActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The dialog's OK action is an ActivityActionListener handed the activity, and the
                // message comes from the response rather than a local string.
                UtilsKt.showConfirmDialog(owner, null, message, false, string, new ActivityActionListener(veldaVanActivity, 6), false, null, null, false, null, null, 4045);
            } else {
                UtilsKt.showActivityToast(veldaVanActivity, baseResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
