/*
 * The two modes act on different views, so neither undoes the other. Mode 0 makes the content
 * container's root LinearLayout visible, and any other mode hides the recycler list.
 */
package discussion;

import android.widget.LinearLayout;

import app.binding.ReadMoreListLayout;

import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityRunnable implements Runnable {
    public final GroupDiscussionActivity activity;
    public final int mode;

    public ProgressVisibilityRunnable(GroupDiscussionActivity groupDiscussionActivity, int i4) {
        this.mode = i4;
        this.activity = groupDiscussionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i4 = this.mode;
        GroupDiscussionActivity activity = this.activity;
        switch (i4) {
            case 0:
                int i10 = GroupDiscussionActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Before using it, this branch checks that the activity reference is non-null.
                ReadMoreListLayout readMoreListLayout = activity.binding;
                if (readMoreListLayout != null) {
                    ((LinearLayout) readMoreListLayout.contentContainer.rootView).setVisibility(0);
                    return;
                } else {
                    // Throws UninitializedPropertyAccessException naming "binding" when the
                    // activity has not set it yet.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ReadMoreListLayout readMoreListLayout2 = activity.binding;
                if (readMoreListLayout2 != null) {
                    // 8 is View.GONE. The content container is left unchanged by this branch.
                    readMoreListLayout2.recyclerList.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
