/*
 * Handles the result of a submit request on the patient detail screen. It first hides the
 * activity's progress indicator. An Error's message is then shown as a toast. For a Success, it
 * reads the response body: status 200 opens a confirm dialog with the server message and an OK
 * button, and any other status shows a toast.
 */
package xg;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.submit.SeldaRioSubmitResponse;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import app.common.UtilsKt;
import app.imagezoom.DialogClickListener;
import app.network.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeldaRioSubmitHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;

    public SeldaRioSubmitHandler(DetailSeldaRioActivity detailSeldaRioActivity) {
        super(1);
        this.activity = detailSeldaRioActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Result<SeldaRioSubmitResponse>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Result<SeldaRioSubmitResponse> result) {
        String string;
        // Dismissing comes first, so the indicator is hidden for every result, including one that
        // is neither Error nor Success.
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            SeldaRioSubmitResponse seldaRioSubmitResponse = (SeldaRioSubmitResponse) ((Result.Success) result).data;
            if (seldaRioSubmitResponse.getStatus() == 200) {
                UtilsKt.showConfirmDialog(this.activity, null, seldaRioSubmitResponse.getMessage(), false, this.activity.getString(R.string.ok), new DialogClickListener(this.activity, 3), false, null, null, false, null, null, 4041);
            } else {
                // A status other than 200 with a non-empty message shows that message. With an
                // empty message, the generic error string is shown instead.
                if (seldaRioSubmitResponse.getMessage().length() > 0) {
                    string = seldaRioSubmitResponse.getMessage();
                } else {
                    string = this.activity.getString(R.string.generic_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                UtilsKt.showActivityToast(this.activity, string);
            }
        }
    }
}
