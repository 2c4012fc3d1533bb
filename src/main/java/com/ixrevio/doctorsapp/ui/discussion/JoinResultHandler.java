/*
 * Handles a finished follow request. It marks the activity's data as changed, relabels the primary
 * button from the topic's join state and, if a result launcher is registered, opens
 * TopicPostCommentActivity for the post it was built with. The GroupTopicItem argument is not
 * read; the label comes from the activity's own groupTopic.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.ReadMoreListLayout;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinResultHandler extends Lambda<Unit> implements Function1<GroupTopicItem, Unit> {

    public final GroupDiscussionActivity activity;
    public final DiscussionPostItem item;

    public JoinResultHandler(GroupDiscussionActivity activity, DiscussionPostItem item) {
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Unit invoke(GroupTopicItem it) {
        // Set first, so the change is recorded even if binding is null and the next lines throw.
        this.activity.dataChanged = true;
        ReadMoreListLayout readMoreListLayout = this.activity.binding;
        if (readMoreListLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GroupDiscussionActivity groupDiscussionActivity = this.activity;
        GroupTopicItem groupTopicItem = groupDiscussionActivity.groupTopic;
        // isJoin equal to 1 selects the post-new-message label. A value of 0, or a null topic that
        // intOrZero maps to 0, selects the follow label.
        readMoreListLayout.primaryButton.setText(groupDiscussionActivity.getString(UtilsKt.intOrZero(groupTopicItem != null ? Integer.valueOf(groupTopicItem.isJoin()) : null) == 1 ? R.string.post_new_message : R.string.follow));
        ActivityResultLauncher<Intent> activityResultLauncher = this.activity.activityResultLauncher;
        if (activityResultLauncher != null) {
            Intent intent = new Intent(this.activity, TopicPostCommentActivity.class);
            Bundle bundle = new Bundle();
            // putParcelable requires DiscussionPostItem to implement Parcelable; the post travels
            // under this key.
            bundle.putParcelable("bundle_extra_params_post", this.item);
            intent.putExtras(bundle);
            activityResultLauncher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
