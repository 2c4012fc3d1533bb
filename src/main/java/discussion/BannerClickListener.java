/*
 * Handles two taps on the group discussion screen, chosen by mode. Mode 0 opens ImageZoomActivity
 * with the group's banner image under the "url" extra, and any other mode runs the activity's back
 * action.
 */
package discussion;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import app.common.UtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements View.OnClickListener {
    public final GroupDiscussionActivity activity;
    public final int mode;

    public BannerClickListener(GroupDiscussionActivity groupDiscussionActivity, int i4) {
        this.mode = i4;
        this.activity = groupDiscussionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.mode;
        GroupDiscussionActivity activity = this.activity;
        switch (i4) {
            case 0:
                int i10 = GroupDiscussionActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // groupTopic is read when the tap happens, so a topic loaded after the listener
                // was attached is still used. When the topic is null, stringOrEmpty receives null
                // for the url.
                Intent intent = new Intent(activity, (Class<?>) ImageZoomActivity.class);
                GroupTopicItem groupTopicItem = activity.groupTopic;
                intent.putExtra("url", UtilsKt.stringOrEmpty(groupTopicItem != null ? groupTopicItem.getBannerImage() : null));
                activity.startActivity(intent);
                return;
            default:
                int i11 = GroupDiscussionActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Delegates to onBackPressed, so whatever back handling the activity defines also
                // applies to this tap.
                activity.onBackPressed();
                return;
        }
    }
}
