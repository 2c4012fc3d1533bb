package app.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom [Animation] that expands a view up to `targetHeight`, then lets it wrap its content.
 *
 * @property targetHeight The target height of the view.
 * @property view The view to be expanded.
 */
public final class ExpandAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public ExpandAnimation(int height, MaterialTextView view) {
        this.view = view;
        this.targetHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int newHeight;
        // At exactly 1.0 the height becomes -2 (WRAP_CONTENT), so the view settles at its content
        // height rather than at targetHeight.
        if ((double) interpolatedTime == (double) 1.0F) {
            newHeight = -2;
        } else {
            // E.g. targetHeight 300 at time 0.5 gives 150; the cast truncates toward zero.
            newHeight = (int) (targetHeight * interpolatedTime);
        }

        lp.height = newHeight;
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
