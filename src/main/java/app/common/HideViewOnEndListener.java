/*
 * Sets the given view to GONE when an animator it listens to reports its end, so a faded-out view
 * stops taking layout space and receiving touches.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animator listener that hides a view once the animation completes.
 */
public final class HideViewOnEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // GONE is set before the superclass call, whose adapter body is empty.
        view.setVisibility(View.GONE);
        super.onAnimationEnd(animation);
    }
}
