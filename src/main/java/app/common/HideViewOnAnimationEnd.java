/*
 * Animator listener that removes a view from the layout once an animation finishes.
 */
package app.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // 8 is View.GONE, so unlike INVISIBLE the view also stops taking up space.
        this.view.setVisibility(8);
        super.onAnimationEnd(animation);
    }
}
