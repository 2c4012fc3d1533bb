/*
 * Downloads params.url over HTTP into dirPath/fileName on a new thread for each start call,
 * streaming the body into a sibling file named with a .part suffix and renaming it once the body
 * is fully written. The listener is reached through a Handler bound to the main looper. It gets
 * onDownloadComplete after a successful rename, or onError wrapping the Exception that stopped the
 * run.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download.callback.DownloadError;
import app.download.callback.DownloadListener;

/**
 * Downloads one file on a background thread and reports on the main thread. The file is written
 * under a temporary name and renamed when complete, so a failed download leaves no partial file.
 */
public final class FileDownloader {
    public final FileDownloadParams params;

    public FileDownloader(FileDownloadParams params) {
        this.params = params;
    }

    public final void start(DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(params.dirPath);
            File target = new File(dir, params.fileName);
            File part = new File(dir, params.fileName + ".part");
            HttpURLConnection connection = null;
            try {
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new java.io.IOException("Cannot create " + dir);
                }
                connection = (HttpURLConnection) new URL(params.url).openConnection();
                int code = connection.getResponseCode();
                // Any status outside 200–299 stops the run: 206 / 100 is 2 and passes, while 304 /
                // 100 is 3 and throws.
                if (code / 100 != 2) {
                    throw new java.io.IOException("HTTP " + code);
                }
                // Both streams are closed by try-with-resources before the rename below, so every
                // written byte is in the .part file before it takes the target name.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new java.io.IOException("Cannot rename " + part);
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                if (connection != null) connection.disconnect();
                // The .part file is deleted whether or not it was ever created, and the connection
                // is dropped only when it was opened.
                part.delete();
                main.post(() -> listener.onError(new DownloadError(e.getMessage(), e)));
            }
        }).start();
    }
}
