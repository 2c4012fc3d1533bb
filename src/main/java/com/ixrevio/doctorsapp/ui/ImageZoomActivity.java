/*
 * onCreate inflates the screen, wires the back icon through ClickDispatcher and loads the image
 * with Glide into zoomageView. A file_path extra takes precedence over url. With neither extra, an
 * empty url string is loaded. The listener posts ZoomVisibilityRunnable tasks to the root: code 0
 * on both failure and success, and code 1 only after success.
 */
package com.ixrevio.doctorsapp.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import app.binding.ImageZoomBinding;
import app.imagezoom.BaseActivity;
import app.imagezoom.ZoomVisibilityRunnable;
import app.ui.callbacks3.ClickDispatcher;

/**
 * Shows one image full screen with pinch zoom. The image is a local file ("file_path") or a
 * link ("url"); the progress bar stays until it is loaded.
 */
public final class ImageZoomActivity extends BaseActivity {
    public static int $stable;
    public static int defaultValue;
    public ImageZoomBinding binding;
    /**
     * screen and binding refer to the same instance.
     */
    public ImageZoomBinding screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageZoomBinding inflate = ImageZoomBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        this.screen = inflate;
        setContentView(inflate.getRoot());
        inflate.ivBack.setOnClickListener(new ClickDispatcher(this, 2));

        Bundle extras = getIntentExtras();
        String filePath = extras.getString("file_path");
        Object model = filePath != null ? new File(filePath) : extras.getString("url", "");
        Glide.with(this).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                // Posting to the root defers the change to a later message on the main thread,
                // after Glide's callback has returned.
                inflate.getRoot().post(new ZoomVisibilityRunnable(ImageZoomActivity.this, 0));
                // Returning false lets Glide still handle the target, whether that is an error
                // drawable or the loaded image.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                inflate.getRoot().post(new ZoomVisibilityRunnable(ImageZoomActivity.this, 0));
                inflate.getRoot().post(new ZoomVisibilityRunnable(ImageZoomActivity.this, 1));
                return false;
            }
        }).into(inflate.zoomageView);
    }
}
