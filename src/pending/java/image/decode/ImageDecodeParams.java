/*
 * Immutable holder that groups the header parsers, image pool, buffer pool and content resolver a
 * decode needs, each set once by the constructor.
 */
package image.decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.List;

import pool.BufferPool;

public final class ImageDecodeParams {
    public final ImagePool pool;
    public final BufferPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // A DataMatrixWriter is built once when this class initializes and then discarded.
        new DataMatrixWriter();
    }

    public ImageDecodeParams(List<ImageHeaderParser> parsers, ImagePool pool, BufferPool arrayPool, ContentResolver contentResolver) {
        this.pool = pool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
