/*
 * Finishes the lab order download for the patient detail screen. On completion, it checks that the
 * file named labOrderFileName exists in downloadDirectory. If it does, the view button is shown
 * and wired to a click dispatcher that carries that file; if not, the whole lab order container is
 * hidden. On a download error, it shows a toast with the error, detaches any click handler from
 * the button and hides the container.
 */
package xg;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import app.common.UtilsKt;

import databinding.DetailLabDraftBinding;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.article.handlers.ClickDispatcher2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.logging.AppLogger;

public final class LabOrderDownloadListener implements OnDownloadListener {
    public final DetailSeldaRioActivity activity;

    public LabOrderDownloadListener(DetailSeldaRioActivity detailSeldaRioActivity) {
        this.activity = detailSeldaRioActivity;
    }

    @Override
    public final void onDownloadComplete() {
        AppLogger.INSTANCE.log("downloadComplete");
        DetailSeldaRioActivity detailSeldaRioActivity = this.activity;
        // Completion alone is not taken as proof. The file is looked up again, so a completed
        // download that left no file takes the hide path below.
        File file = new File(detailSeldaRioActivity.downloadDirectory, detailSeldaRioActivity.labOrderFileName);
        if (file.exists()) {
            DetailLabDraftBinding detailSeldaRioBinding = detailSeldaRioActivity.binding;
            // If the activity's binding has not been set yet, this throws
            // UninitializedPropertyAccessException instead of going on with null. The same check
            // guards every binding read in this class.
            if (detailSeldaRioBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                detailSeldaRioBinding = null;
            }
            MaterialButton btnViewLabOrder = detailSeldaRioBinding.btnViewLabOrder;
            Intrinsics.checkNotNullExpressionValue(btnViewLabOrder, "btnViewLabOrder");
            UtilsKt.showView(btnViewLabOrder);
            DetailLabDraftBinding detailSeldaRioBinding2 = detailSeldaRioActivity.binding;
            if (detailSeldaRioBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                detailSeldaRioBinding2 = null;
            }
            // The dispatcher receives the activity and the File resolved above, so the button's
            // action works on exactly the file just checked. The first argument is passed as it
            // stands.
            ClickDispatcher2 clickDispatcher = new ClickDispatcher2(23, detailSeldaRioActivity, file);
            detailSeldaRioBinding2.btnViewLabOrder.setOnClickListener(clickDispatcher);
        } else {
            DetailLabDraftBinding detailSeldaRioBinding = detailSeldaRioActivity.binding;
            if (detailSeldaRioBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                detailSeldaRioBinding = null;
            }
            detailSeldaRioBinding.labOrderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Error error) {
        DetailSeldaRioActivity detailSeldaRioActivity = this.activity;
        UtilsKt.showActivityToast(detailSeldaRioActivity, detailSeldaRioActivity.getString(R.string.error_downloading_file) + " " + error);
        DetailLabDraftBinding detailSeldaRioBinding = detailSeldaRioActivity.binding;
        if (detailSeldaRioBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            detailSeldaRioBinding = null;
        }
        // Clearing the listener matters when an earlier successful download had already wired the
        // button to a file.
        detailSeldaRioBinding.btnViewLabOrder.setOnClickListener(null);
        DetailLabDraftBinding detailSeldaRioBinding2 = detailSeldaRioActivity.binding;
        if (detailSeldaRioBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            detailSeldaRioBinding2 = null;
        }
        detailSeldaRioBinding2.labOrderContainer.setVisibility(View.GONE);
    }
}
