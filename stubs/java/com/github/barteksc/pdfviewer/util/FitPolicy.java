// Stand-in for android-pdf-viewer's FitPolicy, used because the library's native renderer can't run here.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
