// Stand-in for android-pdf-viewer's OnErrorListener, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
