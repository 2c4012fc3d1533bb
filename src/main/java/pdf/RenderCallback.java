/*
 * Download listener that PdfDataFetcher attaches to a PDF download. On completion it renders the
 * temp file into the cached PNG and passes the bitmap to Glide's callback; on error it logs an
 * exception to Crashlytics and fails the Glide load.
 */
package pdf;

import android.graphics.Bitmap;

import com.bumptech.glide.load.data.DataFetcher;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class RenderCallback implements OnDownloadListener {
    public final DataFetcher.DataCallback<? super Bitmap> callback;

    public final File cachedFile;
    public final File tempFile;

    @Override
    public final void onError(Error errorReason) {
        // A null error, or one with no server message, gives "Unknown Error".
        String message = errorReason != null ? errorReason.getServerErrorMessage() : null;
        Exception exc = new Exception(message == null ? "Unknown Error" : message);
        FirebaseCrashlytics.getInstance().recordException(exc);
        callback.onLoadFailed(exc);
    }

    public RenderCallback(DataFetcher.DataCallback callback, File tempFile, File cachedFile) {
        this.tempFile = tempFile;
        this.callback = callback;
        this.cachedFile = cachedFile;
    }

    @Override
    public final void onDownloadComplete() {
        PdfModelLoader.PdfDataFetcher.renderPdfToPng(callback, cachedFile, tempFile);
    }

}
