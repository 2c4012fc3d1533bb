// Stand-in for PRDownloader's OnDownloadListener: used because the library is not served here.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
