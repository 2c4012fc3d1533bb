/*
 * Lets Glide load a string that points at a PDF as a Bitmap of its first page. handles decides
 * which strings qualify, and buildLoadData wraps each one in a PdfDataFetcher. The fetcher first
 * looks for a PNG already saved under the app cache directory. On a miss it either renders a local
 * PDF at once, or downloads the file and leaves rendering to RenderCallback and renderPdfToPng.
 * Each fresh rendering is given to Glide and also saved as that PNG.
 */
package pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import kotlin.collections.CollectionsKt;

import com.downloader.PRDownloader;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.bumptech.glide.signature.ObjectKey;

import kotlin.text.StringsKt;

// Equivalent of Glide's api components for pdf->img

public final class PdfModelLoader implements ModelLoader {
    public final Context context;

    @Override
    public final boolean handles(Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "input");
        // The match is case-sensitive: "doc.pdf" and "doc.pdf?x=1" are accepted, while "DOC.PDF"
        // and "doc.pdfx" are not.
        return StringsKt.endsWith(str2, ".pdf", false) || StringsKt.contains(str2, ".pdf?", false);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "input");
        Intrinsics.checkNotNullParameter(options, "options");
        // The whole source string is the cache key. Width and height are not used, so the page is
        // rendered at its own size and one entry serves every target size.
        return new ModelLoader.LoadData<>(new ObjectKey(str2), new PdfDataFetcher(context, str2));
    }

    public PdfModelLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }

    public static final class PdfDataFetcher implements DataFetcher<Bitmap> {
        public final Context context;

        public final String source;

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
            String str = this.source;
            Intrinsics.checkNotNullParameter(priority, "priority");
            Intrinsics.checkNotNullParameter(callback, "callback");
            try {
                Uri parse = Uri.parse(str);
                // Copied into a new list because the segments are reversed in place next, which
                // needs a mutable list.
                ArrayList segments = new ArrayList<>((Collection) parse.getPathSegments());
                CollectionsKt.reverse(segments);
                String subPath = CollectionsKt.joinToString(segments, ", ", "", "", -1, "...", PathSeparatorProvider.INSTANCE);
                StringBuilder sb = new StringBuilder();
                File cacheDir = this.context.getCacheDir();
                // A null cache directory puts the text "null" at the front of the path.
                String sb2 = sb.append(cacheDir != null ? cacheDir.getAbsolutePath() : null).append(File.separator).append(subPath).toString();
                // The PNG is named after the last path segment, and the cache is checked before
                // any download or render.
                // The whole source's hash goes in front of the name, so two sources with the same
                // file name and segment count keep their own PNGs.
                File file = new File(sb2, Integer.toHexString(str.hashCode()) + "_" + parse.getLastPathSegment() + ".png");
                // A hit is decoded from disk and delivered without touching the PDF. For
                // ".../doc.pdf?x=1" the name ends in "_doc.pdf.png", because the query is not part
                // of the last path segment.
                if (file.exists()) {
                    callback.onDataReady(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    return;
                }
                // A local path ending in ".pdf" is opened directly. Anything else, such as a
                // URL with a query, is downloaded to a temp file first.
                if (!StringsKt.endsWith(str, ".pdf", false) || StringsKt.startsWith(str, "http", false)) {
                    // The temp PDF goes into the same directory as the PNG and is named by the
                    // current time. RenderCallback renders it once the download completes, so
                    // loadData returns before any bitmap exists.
                    File file2 = new File(sb2, "temp_" + System.currentTimeMillis() + ".pdf");
                    PRDownloader.download(str, sb2, file2.getName()).build().start(new RenderCallback(callback, file2, file));
                    return;
                }
                File file3 = new File(str);
                try {
                    // Only page 0 is rendered below; with zero pages, neither onDataReady nor
                    // onLoadFailed is called.
                    ParcelFileDescriptor open = ParcelFileDescriptor.open(file3, 268435456);
                    PdfRenderer pdfRenderer = new PdfRenderer(open);
                    if (pdfRenderer.getPageCount() != 0) {
                        PdfRenderer.Page openPage = pdfRenderer.openPage(0);
                        Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                        // A new bitmap is fully transparent, so it is filled with opaque white (-1
                        // is 0xFFFFFFFF) before the page is drawn on it.
                        new Canvas(createBitmap).drawColor(-1);
                        openPage.render(createBitmap, null, null, 1);
                        openPage.close();
                        // The bitmap is handed to Glide before the PNG is saved. An exception
                        // while saving still reaches the outer catch, which then also calls
                        // onLoadFailed.
                        callback.onDataReady(createBitmap);
                        file.getParentFile().mkdirs();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        createBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    pdfRenderer.close();
                    open.close();
                } catch (Throwable th) {
                    // Throwables pass through unchanged. The outer handler catches only Exception
                    // subclasses, so Errors reach the caller of loadData.
                    throw th;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public final Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        public PdfDataFetcher(Context context, String source) {
            Intrinsics.checkNotNullParameter(context, "mContext");
            Intrinsics.checkNotNullParameter(source, "input");
            this.context = context;
            this.source = source;
        }

        /**
         * Runs when the download finishes. Errors are not rethrown to the downloader, but
         * passed to callback.onLoadFailed.
         */
        public static final void renderPdfToPng(DataFetcher.DataCallback<? super Bitmap> callback, File cachedFile, File pdfFile) {
            try {
                // These are the same rendering steps as the local branch of loadData. Here,
                // though, any Throwable, Errors included, becomes onLoadFailed, and anything that
                // is not an Exception is wrapped in a new Exception.
                ParcelFileDescriptor open = ParcelFileDescriptor.open(pdfFile, 268435456);
                PdfRenderer pdfRenderer = new PdfRenderer(open);
                if (pdfRenderer.getPageCount() != 0) {
                    PdfRenderer.Page openPage = pdfRenderer.openPage(0);
                    Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap).drawColor(-1);
                    openPage.render(createBitmap, null, null, 1);
                    openPage.close();
                    callback.onDataReady(createBitmap);
                    FileOutputStream fileOutputStream = new FileOutputStream(cachedFile);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                pdfRenderer.close();
                open.close();
            } catch (Throwable th) {
                callback.onLoadFailed(th instanceof Exception ? (Exception) th : new Exception(th));
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
