// Stand-in for PRDownloader's DownloadRequest: fetches the url with HttpURLConnection on a
// background thread into dirPath/fileName and calls the listener back on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public int start(OnDownloadListener listener) {
        // Ids come from a counter shared by the whole process, so each start gets a new one, even
        // for the same target. The library instead derives the id from the url, dirPath and
        // fileName, so the same target gets the same id.
        int id = NEXT_ID.getAndIncrement();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Error error = download();
            main.post(() -> {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        }, "PRDownloader-" + id).start();
        return id;
    }

    // Returns null on success; a part file is renamed into place only when complete.
    private Error download() {
        Error error = new Error();
        HttpURLConnection connection = null;
        File dir = new File(dirPath);
        File part = new File(dir, fileName + ".temp");
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                error.setServerError(true);
                error.setResponseCode(code);
                error.setServerErrorMessage(connection.getResponseMessage());
                return error;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            File target = new File(dir, fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("Cannot move the download to " + target);
            }
            return null;
        } catch (Exception e) {
            part.delete();
            error.setConnectionError(true);
            error.setConnectionException(e);
            return error;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
