// Stand-in for android-pdf-viewer's OnPageErrorListener, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
