/*
 * Runnable that changes the visibility of the included empty-state root in a
 * FollowingGroupActivity's binding, so the change can be queued and run later. The direction is
 * fixed by the action passed at construction. If the activity's binding is still null when run
 * executes, the Kotlin uninitialized-property exception for "binding" is thrown.
 */
package app.discussion.following;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;

import app.binding.FollowingGroupBinding;

import app.binding.EmptyStateBinding;

public final class LoadingVisibility implements Runnable {
    /**
     * Fixed at construction, so one instance makes the same change every time it runs.
     */
    public final int action;
    public final FollowingGroupActivity activity;

    @Override
    public final void run() {
        // action 0 shows the included view, any other value hides it
        switch (this.action) {
            case 0: {
                FollowingGroupActivity followingGroupActivity = this.activity;
                FollowingGroupBinding fviewgroupbinding = followingGroupActivity.binding;
                if (fviewgroupbinding != null) {
                    // The included binding is cast to EmptyStateBinding and its root to
                    // LinearLayout; a different type in either place throws ClassCastException.
                    LinearLayout loaderCardView = (LinearLayout) ((EmptyStateBinding) fviewgroupbinding.includedBinding).root;
                    loaderCardView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // This call always throws; the throw null after it is never reached and only
                    // ends the branch.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                FollowingGroupActivity followingGroupActivity2 = this.activity;
                FollowingGroupBinding fviewgroupbinding2 = followingGroupActivity2.binding;
                if (fviewgroupbinding2 != null) {
                    LinearLayout loaderCardView2 = (LinearLayout) ((EmptyStateBinding) fviewgroupbinding2.includedBinding).root;
                    // GONE rather than INVISIBLE, so the hidden view also gives up its layout
                    // space.
                    loaderCardView2.setVisibility(View.GONE);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    public LoadingVisibility(FollowingGroupActivity followingGroupActivity, int action) {
        this.action = action;
        this.activity = followingGroupActivity;
    }
}
