package files;

import android.net.Uri;

import java.io.File;

/**
 * The file behind a file:// Uri.
 */
public final class UriFiles {
    public static File toFile(Uri uri) {
        return androidx.core.net.UriKt.toFile(uri);
    }
}
