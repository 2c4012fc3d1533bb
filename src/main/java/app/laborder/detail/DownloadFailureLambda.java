/*
 * Error handler for a lab file download: it shows a toast with the error, hides the loading
 * indicator and clears the PDF view's click listener.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.common.UtilsKt;

import app.binding.ActivityLabBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.downloader.Error;

public final class DownloadFailureLambda extends Lambda implements Function1 {
    public final LabOrderDetailActivity activity;

    public DownloadFailureLambda(LabOrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Error error = (Error) obj;
        LabOrderDetailActivity this$0 = this.activity;
        // The Error's string form is appended after a space to the localized prefix.
        UtilsKt.showActivityToast(this$0, this$0.getString(R.string.error_downloading_file) + " " + error);
        ActivityLabBinding activityLabBinding = this$0.binding;
        if (activityLabBinding == null) {
            // A missing binding throws UninitializedPropertyAccessException naming "screen"; each
            // later binding read repeats this check.
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // ShowLoaderRunnable with action 1 sets the indicator to GONE, and posting it runs that on
        // the view's UI thread.
        activityLabBinding.pbLoading.post(new ShowLoaderRunnable(this$0, 1));
        ActivityLabBinding activityLabBinding2 = this$0.binding;
        if (activityLabBinding2 != null) {
            // Clears whatever click action a loaded PDF had set on the view.
            activityLabBinding2.pdfView.setOnClickListener(null);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }
}
