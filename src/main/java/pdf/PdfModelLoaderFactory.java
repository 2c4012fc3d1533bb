/*
 * Glide registers this factory for String-to-Bitmap loading. build ignores the multi-factory and
 * returns a fresh PdfModelLoader carrying the stored context; teardown has nothing to release.
 */
package pdf;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

// Factory for loaders: Creates instances of PdfModelLoader

public final class PdfModelLoaderFactory implements ModelLoaderFactory<String, Bitmap> {
    public final Context context;

    public PdfModelLoaderFactory(Context context) {
        // The context is not null-checked here, but PdfModelLoader's constructor rejects a null
        // one when build runs.
        this.context = context;
    }

    @Override
    public final ModelLoader<String, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        return new PdfModelLoader(this.context);
    }

    @Override
    public final void teardown() {
    }
}
