/*
 * Runs once a lab PDF has been fetched. It hides the loading indicator and, if the file is on
 * disk, renders it in the activity's PDFView and attaches a click action for it. The posted
 * CommentActionRunnable, DispatchingListener and ClickActionListener are selected only by the
 * numeric codes passed to them. When the file does not exist, nothing beyond hiding the indicator
 * happens.
 */
package app.laborder.detail;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import app.binding.ActivityLabBinding;

import app.ui.callbacks.DispatchingListener;
import app.article.handlers.ClickActionListener;
import app.discussion.CommentActionRunnable;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadPdfLambda extends Lambda implements Function0 {
    public final LabOrderDetailActivity activity;
    public final String url;
    public final String fileName;

    public LoadPdfLambda(LabOrderDetailActivity activity, String url, String fileName) {
        super(0);
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        LabOrderDetailActivity this$0 = this.activity;
        ActivityLabBinding activityLabBinding = this$0.binding;
        if (activityLabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Action 1 hides the indicator; it runs whether or not the file exists.
        activityLabBinding.pbLoading.post(new HideLoaderRunnable(this$0, 1));
        String fileName;
        // File(parent, child) joins the two, with url as the directory and fileName as the entry
        // inside it.
        File pdfFile = new File(this.url, fileName = this.fileName);
        if (pdfFile.exists()) {
            ActivityLabBinding activityLabBinding2 = this$0.binding;
            if (activityLabBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            CommentActionRunnable action = new CommentActionRunnable(this$0, 4);
            // Posted to mcvLab so action 4 runs on the UI thread.
            activityLabBinding2.mcvLab.post(action);
            ActivityLabBinding activityLabBinding3 = this$0.binding;
            if (activityLabBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            PDFView pdfView = activityLabBinding3.pdfView;
            // Rendering settings: no password, start on the first page, swipe and double-tap on,
            // antialiasing on, page errors routed to the activity with code 10, automatic spacing,
            // and pages fitted to the view height.
            PDFView.Configurator builder = pdfView.fromSource(new com.github.barteksc.pdfviewer.source.FileSource(pdfFile));
            builder.password(null);
            builder.defaultPage(0);
            builder.enableSwipe(true);
            builder.enableDoubletap(true);
            builder.enableAntialiasing(true);
            builder.onPageError(new DispatchingListener(this$0, 10));
            builder.autoSpacing(true);
            builder.pageFitPolicy(com.github.barteksc.pdfviewer.util.FitPolicy.HEIGHT);
            // Every setting must be applied before load(), which starts rendering with them.
            builder.load();
            ActivityLabBinding activityLabBinding4 = this$0.binding;
            if (activityLabBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            // The click listener gets the file and its name; DownloadFailureLambda clears it again
            // on error.
            activityLabBinding4.pdfView.setOnClickListener(new ClickActionListener(2, this$0, pdfFile, fileName));
        }
        return Unit.INSTANCE;
    }
}
