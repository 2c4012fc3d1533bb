package app.download.callback;

/**
 * Outcome of a FileDownloader run, called on the main thread.
 */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
