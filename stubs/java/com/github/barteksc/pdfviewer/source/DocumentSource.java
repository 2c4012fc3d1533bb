// Stand-in for android-pdf-viewer's DocumentSource. Unlike the library's (which hands a Pdfium document), it opens
// the document's bytes as a stream, because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentSource {
    InputStream open(Context context) throws IOException;
}
