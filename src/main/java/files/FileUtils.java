package files;

import android.net.Uri;

import androidx.core.net.UriKt;

import java.io.File;

/**
 * File behind a picked or cropped file: Uri (the pickers here hand back file: URIs).
 */
public final class FileUtils {
    public static File fromUri(Uri uri) {
        return UriKt.toFile(uri);
    }

    public static File toFile(Uri uri) {
        return fromUri(uri);
    }

    public static File getFileFromUri(Uri uri) {
        return fromUri(uri);
    }
}
