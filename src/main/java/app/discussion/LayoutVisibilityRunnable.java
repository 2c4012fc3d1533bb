/*
 * Toggles the visibility of the activity's included state layout from a Runnable, so the change
 * can be posted and run later. A single class serves both directions, chosen by the mode fixed at
 * construction. Its root view is cast to LinearLayout, so that layout's root must be one.
 */
package app.discussion;

import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.binding.ArticleDetailViews;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutVisibilityRunnable implements Runnable {
    /**
     * Fixed at construction; run() always acts the same way for a given instance.
     */
    public final int mode;
    public final TopicPostCommentActivity activity;

    public LayoutVisibilityRunnable(TopicPostCommentActivity topicPostCommentActivity, int i) {
        this.mode = i;
        this.activity = topicPostCommentActivity;
    }

    // Mode 0 shows the layout, any other mode hides it.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ArticleDetailViews binding = this.activity.binding;
                // Throws UninitializedPropertyAccessException if the runnable executes before the
                // activity has set its binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.stateInclude.rootView).setVisibility(0);
                return;
            }
            default: {
                ArticleDetailViews binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.stateInclude.rootView).setVisibility(8);
                return;
            }
        }
    }
}
