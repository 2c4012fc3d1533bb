// Stand-in for android-pdf-viewer's UriSource, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriSource implements DocumentSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        // Unlike the library, which opens the uri as a read-only file descriptor for Pdfium, this
        // opens a content stream.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
