/*
 * Download listener for the prescription detail screen. It switches that screen's UI between the
 * error and loaded states. Every view change is posted to the view's UI thread through
 * PrescriptionRunnable or PrescriptionVisibilityRunnable. On error it shows a toast, hides the
 * progress bar and removes the PDF click listener. On completion it hides the progress bar,
 * resolves the file from the activity's fileName and attachment, and, only if that file exists,
 * reveals the card and loads the file into the PDF view.
 */
package app.prescription.ui;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;

import app.callback.TaggedCallback;
import app.common.UtilsKt;
import app.listeners2.ClickRouter;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

import app.logging.AppLogger;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import com.github.barteksc.pdfviewer.source.FileSource;

public final class PrescriptionDownloadListener implements OnDownloadListener {
    public final PrescriptionDetailActivity activity;

    public PrescriptionDownloadListener(PrescriptionDetailActivity prescriptionDetailActivity) {
        this.activity = prescriptionDetailActivity;
    }

    @Override
    public final void onError(Error error) {
        PrescriptionDetailActivity activity = this.activity;
        // The toast text is the localized error prefix followed by the downloader Error's string
        // form.
        UtilsKt.showActivityToast(activity, activity.getString(R.string.error_downloading_file) + " " + error);
        // Action 2 falls to PrescriptionRunnable's default case, which hides the progress bar with
        // GONE.
        this.activity.screen.progressBar.post(new PrescriptionRunnable(this.activity, 2));
        // A null listener removes any earlier click action, so a failed download leaves nothing on
        // the PDF view to open.
        this.activity.screen.pdfView.setOnClickListener(null);
    }

    @Override
    public final void onDownloadComplete() {
        AppLogger.logger.trace("downloadComplete");
        // Action 1 hides the progress bar whether or not the file turns out to exist.
        this.activity.screen.progressBar.post(new PrescriptionRunnable(this.activity, 1));
        // fileName is the parent directory and attachment the child name. If that file doesn't
        // exist, only the progress bar changes and the card keeps its current visibility.
        File file = new File(this.activity.fileName, this.activity.attachment);
        if (file.exists()) {
            // Action 1 takes PrescriptionVisibilityRunnable's default case and makes the card
            // VISIBLE.
            this.activity.screen.cardView.post(new PrescriptionVisibilityRunnable(this.activity, 1));
            PDFView view = this.activity.screen.pdfView;
            // The viewer starts on page 0 with no password, swipe, double-tap and antialiasing
            // enabled, automatic spacing and height-fitted pages. Nothing is drawn until load() is
            // called at the end.
            PDFView.Configurator configurator = view.fromSource(new FileSource(file));
            configurator.password(null);
            configurator.defaultPage(0);
            configurator.enableSwipe(true);
            configurator.enableDoubletap(true);
            configurator.enableAntialiasing(true);
            configurator.onPageError(new TaggedCallback(this.activity, 22));
            configurator.autoSpacing(true);
            configurator.pageFitPolicy(FitPolicy.HEIGHT);
            configurator.load();
            // The click listener is attached only after a successful load setup, and it captures
            // this exact file.
            this.activity.screen.pdfView.setOnClickListener(new ClickRouter(8, this.activity, file));
        }
    }
}
