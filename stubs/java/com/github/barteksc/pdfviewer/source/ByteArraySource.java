// Stand-in for android-pdf-viewer's ByteArraySource, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArraySource implements DocumentSource {
    private final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public InputStream open(Context context) {
        return new ByteArrayInputStream(data);
    }
}
