/*
 * Error handler for a lab result download: it toasts the localized error prefix plus the Error's
 * string form, then dismisses the progress dialog. Unlike DownloadFailureLambda, it does not touch
 * the activity's binding.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.downloader.Error;

public final class ShowDownloadErrorLambda extends Lambda implements Function1 {
    public final LabOrderDetailActivity activity;

    public ShowDownloadErrorLambda(LabOrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Error error = (Error) obj;
        LabOrderDetailActivity this$0 = this.activity;
        UtilsKt.showActivityToast(this$0, this$0.getString(R.string.error_downloading_file) + " " + error);
        UtilsKt.dismissActivityProgress(this$0);
        return Unit.INSTANCE;
    }
}
