// Stand-in for android-pdf-viewer's PDFView: a plain layout that reads the document, counts its page objects
// (also inside compressed streams) and reports load or error on the main thread; pages are not drawn. Used because
// the library's native renderer (Pdfium) can't run here, nor does android.graphics.pdf.PdfRenderer under Robolectric.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.source.ByteArraySource;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");

    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(new ByteArraySource(bytes));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(new UriSource(uri));
    }

    public Configurator fromSource(DocumentSource documentSource) {
        return new Configurator(documentSource);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final DocumentSource documentSource;
        private int defaultPage;
        private String password;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        /**
         * The password is kept but never read, so an encrypted document is counted like any other;
         * the library hands it to Pdfium to open the document.
         */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * This switch and the ones after it, up to pageFling, ignore their argument, while the
         * library applies them to paging, zoom and rendering.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public void load() {
            int count = 0;
            Throwable error = null;
            // Reads and counts on the calling thread, unlike the library, which decodes the
            // document in a background task; only the callbacks are posted to the main looper.
            try (InputStream in = documentSource.open(getContext())) {
                count = countPages(in);
            } catch (Throwable t) {
                error = t;
            }
            Handler main = new Handler(Looper.getMainLooper());
            if (error != null) {
                final Throwable t = error;
                main.post(() -> {
                    pageCount = 0;
                    if (onErrorListener != null) {
                        onErrorListener.onError(t);
                    } else {
                        Log.e("PDFView", "load pdf error", t);
                    }
                });
                return;
            }
            final int pages = count;
            main.post(() -> {
                pageCount = pages;
                if (onLoadCompleteListener != null) {
                    onLoadCompleteListener.loadComplete(pages);
                }
            });
        }
    }

    /**
     * Counts /Type /Page objects in the raw text and in streams that inflate, so unused or
     * replaced page objects count too, while the library takes the page count from Pdfium.
     */
    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        byte[] data = buffer.toByteArray();
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF document");
        }
        int count = count(text);
        Matcher stream = STREAM.matcher(text);
        while (stream.find()) {
            int end = text.indexOf("endstream", stream.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data, stream.end(), end - stream.end());
            ByteArrayOutputStream inflated = new ByteArrayOutputStream();
            try {
                while (!inflater.finished() && !inflater.needsInput()) {
                    int n = inflater.inflate(chunk);
                    if (n == 0 && inflater.needsDictionary()) {
                        break;
                    }
                    inflated.write(chunk, 0, n);
                }
            } catch (java.util.zip.DataFormatException notFlate) {
                // not a Flate stream: no objects inside
            }
            inflater.end();
            count += count(new String(inflated.toByteArray(), StandardCharsets.ISO_8859_1));
        }
        if (count == 0) {
            throw new IOException("PDF document has no pages");
        }
        return count;
    }

    private static int count(String text) {
        int count = 0;
        for (Matcher page = PAGE.matcher(text); page.find(); ) {
            count++;
        }
        return count;
    }
}
