/*
 * Glide configuration module that, while components are registered, places a PdfModelLoaderFactory
 * ahead of the registry's existing loaders for String models producing Bitmap. String inputs
 * therefore reach that factory before any appended loader for the same pair.
 */
package com.ixrevio.doctorsapp;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.model.ModelLoaderRegistry;

import pdf.PdfModelLoaderFactory;

public final class IxrevioGlideModule extends AppGlideModule {
    /**
     * Registers the custom model loader factory and clears the cached model loaders.
     */
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        PdfModelLoaderFactory factory = new PdfModelLoaderFactory(context);
        Registry loaderRegistry = registry;
        synchronized (loaderRegistry) {
            loaderRegistry.prepend(String.class, android.graphics.Bitmap.class, factory);
        }
    }
}
