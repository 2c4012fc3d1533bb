// Stand-in for android-pdf-viewer's FileSource, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        return new FileInputStream(file);
    }
}
