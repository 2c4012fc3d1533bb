/*
 * Shows or hides the recycler list held in the group discussion activity's binding. Mode 0 hides
 * it with GONE, and any other mode makes it VISIBLE. It is a Runnable, so it can be posted to a
 * view or handler and run later.
 */
package discussion;

import app.binding.ReadMoreListLayout;

import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BindingVisibilityRunnable implements Runnable {
    public final GroupDiscussionActivity activity;
    public final int mode;

    public BindingVisibilityRunnable(GroupDiscussionActivity groupDiscussionActivity, int i4) {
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
                ReadMoreListLayout readMoreListLayout = activity.binding;
                if (readMoreListLayout != null) {
                    // 8 is View.GONE, so the list also gives up its layout space, unlike
                    // INVISIBLE.
                    readMoreListLayout.recyclerList.setVisibility(8);
                    return;
                } else {
                    // binding is a late-initialised property. Running this before the activity
                    // sets it throws UninitializedPropertyAccessException naming "binding".
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ReadMoreListLayout readMoreListLayout2 = activity.binding;
                if (readMoreListLayout2 != null) {
                    // 0 is View.VISIBLE. This branch has the same requirement that binding is
                    // already set.
                    readMoreListLayout2.recyclerList.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
