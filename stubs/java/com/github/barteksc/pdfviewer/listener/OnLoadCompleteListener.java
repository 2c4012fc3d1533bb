// Stand-in for android-pdf-viewer's OnLoadCompleteListener, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
