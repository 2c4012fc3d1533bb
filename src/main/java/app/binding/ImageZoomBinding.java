/*
 * Typed access to the zoom screen's root frame, back button, progress bar and zoomable image,
 * filled once by inflate. The constructor only stores what it is given, and getRoot returns the
 * frame, which the caller places on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.ixrevio.doctorsapp.R;
import com.jsibbold.zoomage.ZoomageView;

/**
 * View binding of activity_image_zoom: the zoomable image, its progress bar and the back button.
 */
public final class ImageZoomBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final ZoomageView zoomageView;

    public ImageZoomBinding(FrameLayout rootView, ImageView ivBack, ProgressBar progressBar, ZoomageView zoomageView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.zoomageView = zoomageView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ImageZoomBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the returned root has no
        // parent layout params until the caller adds getRoot() somewhere.
        View view = inflater.inflate(R.layout.activity_image_zoom, null, false);
        // Each child is found by id under the root. A missing id leaves that field null instead of
        // failing, and a root that is not a FrameLayout throws ClassCastException here.
        return new ImageZoomBinding((FrameLayout) view, (ImageView) view.findViewById(R.id.iv_back),
                (ProgressBar) view.findViewById(R.id.progress_bar), (ZoomageView) view.findViewById(R.id.zoomage_view));
    }
}
