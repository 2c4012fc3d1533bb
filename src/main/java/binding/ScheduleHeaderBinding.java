/*
 * Two-field ViewBinding: the FrameLayout root that getRoot returns and the image view inside it,
 * both stored as given.
 */
package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_splash_screen: a FrameLayout root around the animation image.
 */
public final class ScheduleHeaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView ivAnimation;

    public ScheduleHeaderBinding(FrameLayout root, AppCompatImageView ivAnimation) {
        this.root = root;
        this.ivAnimation = ivAnimation;
    }

    /**
     * The covariant return narrows ViewBinding's View to FrameLayout, so callers get the layout
     * type without casting.
     */
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
