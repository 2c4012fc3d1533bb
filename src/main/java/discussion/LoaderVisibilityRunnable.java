/*
 * Shows or hides the root LinearLayout of the content container in the group discussion activity's
 * binding. Mode 0 makes it visible and any other mode hides it, as a Runnable that can be posted
 * and run later.
 */
package discussion;

import android.widget.LinearLayout;

import app.binding.ReadMoreListLayout;

import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderVisibilityRunnable implements Runnable {
    public final GroupDiscussionActivity activity;
    public final int mode;

    public LoaderVisibilityRunnable(GroupDiscussionActivity groupDiscussionActivity, int i4) {
        this.mode = i4;
        this.activity = groupDiscussionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i4 = this.mode;
        GroupDiscussionActivity activity = this.activity;
        switch (i4) {
            case 0:
                ReadMoreListLayout readMoreListLayout = activity.binding;
                // The root view is cast to LinearLayout. 0 is View.VISIBLE, and the 8 in the other
                // branch is View.GONE.
                if (readMoreListLayout != null) {
                    ((LinearLayout) readMoreListLayout.contentContainer.rootView).setVisibility(0);
                    return;
                } else {
                    // Both branches need binding to be set, and otherwise throw
                    // UninitializedPropertyAccessException naming "binding".
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ReadMoreListLayout readMoreListLayout2 = activity.binding;
                if (readMoreListLayout2 != null) {
                    ((LinearLayout) readMoreListLayout2.contentContainer.rootView).setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
