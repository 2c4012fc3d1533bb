/*
 * Completion step for a single lab result download: it dismisses the activity's progress dialog
 * and then opens the downloaded file through openResultFile with the stored result and file.
 */
package app.laborder.detail;

import com.ixrevio.doctorsapp.entities.labResult.LabResult;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.common.UtilsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenLabResultFileLambda extends Lambda implements Function0 {
    public final LabOrderDetailActivity activity;
    public final LabResult result;
    public final File file;

    public OpenLabResultFileLambda(LabOrderDetailActivity activity, LabResult result, File file) {
        super(0);
        this.activity = activity;
        this.result = result;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        LabOrderDetailActivity this$0 = this.activity;
        // Dismissing first means the progress dialog is closed even if opening the file throws.
        UtilsKt.dismissActivityProgress(this$0);
        int code = LabOrderDetailActivity.DEFAULT_CODE;
        this$0.openResultFile(this.result, this.file);
        return Unit.INSTANCE;
    }
}
