/*
 * Runnable for a GroupForumFragment that shows or hides the root of the empty-state layout
 * included in the fragment's binding. The action is chosen once at construction, so the same
 * instance can be posted repeatedly with the same effect. A fragment whose binding is null at run
 * time makes run throw the uninitialized-property exception for "binding" instead of touching any
 * view.
 */
package app.discussion.following;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.FollowingGroupBinding;

import app.binding.EmptyStateBinding;

public final class ProgressVisibility implements Runnable {
    /**
     * Read on every run; 0 and non-zero values select the two branches of the switch below.
     */
    public final int action;
    public final GroupForumFragment fragment;

    public ProgressVisibility(GroupForumFragment groupForumFragment, int action) {
        this.action = action;
        this.fragment = groupForumFragment;
    }

    @Override
    public final void run() {
        // action 0 shows the included view, any other value hides it
        switch (this.action) {
            case 0: {
                GroupForumFragment groupForumFragment = this.fragment;
                FollowingGroupBinding fviewgroupbinding = groupForumFragment.binding;
                if (fviewgroupbinding != null) {
                    // Casts the included binding to EmptyStateBinding and its root to
                    // LinearLayout; a mismatched type would raise ClassCastException.
                    LinearLayout loaderCardView = (LinearLayout) ((EmptyStateBinding) fviewgroupbinding.includedBinding).root;
                    loaderCardView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Always throws, so the throw null that follows never executes.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                GroupForumFragment groupForumFragment2 = this.fragment;
                FollowingGroupBinding fviewgroupbinding2 = groupForumFragment2.binding;
                if (fviewgroupbinding2 != null) {
                    LinearLayout loaderCardView2 = (LinearLayout) ((EmptyStateBinding) fviewgroupbinding2.includedBinding).root;
                    // GONE removes the view from layout entirely, unlike INVISIBLE.
                    loaderCardView2.setVisibility(View.GONE);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
