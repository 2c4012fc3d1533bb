/*
 * Runs when the user asks to follow the current topic. It reads the activity's groupTopic, uses
 * intOrZero to turn a missing topic into ID 0, and calls followTopic. The JoinResultHandler it
 * passes later relabels the button and opens the comment screen for the same post.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowClickAction extends Lambda<Unit> implements Function0<Unit> {

    public final GroupDiscussionActivity activity;
    public final DiscussionPostItem item;

    public FollowClickAction(GroupDiscussionActivity activity, DiscussionPostItem item) {
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        GroupDiscussionActivity groupDiscussionActivity = this.activity;
        GroupTopicItem groupTopicItem = groupDiscussionActivity.groupTopic;
        groupDiscussionActivity.followTopic(UtilsKt.intOrZero(groupTopicItem != null ? Integer.valueOf(groupTopicItem.getId()) : null), new JoinResultHandler(this.activity, this.item));
        return Unit.INSTANCE;
    }
}
