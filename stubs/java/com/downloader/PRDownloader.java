// Stand-in for PRDownloader: used because the library is not served here. Downloads with
// HttpURLConnection (see request.DownloadRequest).
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
