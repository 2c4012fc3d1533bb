/*
 * Shrinks a view's layout height from a given start height to zero over the run of an Animation,
 * then hides the view. Each frame rewrites the layout params and requests a new layout.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom [Animation] that collapses a view to 0 height.
 *
 * @param height Initial height of the view.
 * @property view The view to be collapsed.
 */
public final class CollapseAnimation extends Animation {

    public final View view;
    public final int initialHeight;

    public CollapseAnimation(int height, MaterialTextView view) {
        this.view = view;
        this.initialHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // On the final frame the view is hidden (8 is View.GONE) rather than set to height 0. Its
        // layout height keeps the last partial value, so showing it again needs a height reset.
        if ((double) interpolatedTime == (double) 1.0F) {
            this.view.setVisibility(8);
        } else {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Example: initial height 200 at time 0.25 gives 200 - 50 = 150; the int cast
            // truncates the amount removed.
            lp.height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }

    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
