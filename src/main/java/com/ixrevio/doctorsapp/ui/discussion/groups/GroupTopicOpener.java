/*
 * Opens the group discussion screen for one topic when used as a one-argument callback, starting
 * GroupDiscussionActivity with the topic captured at construction stored under
 * bundle_extra_params_topic, the same key CreateEditPostActivity reads.
 */
package com.ixrevio.doctorsapp.ui.discussion.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class GroupTopicOpener extends Lambda implements Function1 {
    public final GroupTopicActivity activity;
    public final GroupTopicItem topic;

    public GroupTopicOpener(GroupTopicActivity activity2, GroupTopicItem groupTopicItem) {
        super(1);
        this.activity = activity2;
        this.topic = groupTopicItem;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is cast and null-checked but not used, so a null or non-topic argument
        // throws before any screen starts, and the extra always comes from the captured topic.
        Intrinsics.checkNotNullParameter((GroupTopicItem) it, "it");
        Context context = this.activity;
        Intent intent = new Intent(context, GroupDiscussionActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_extra_params_topic", this.topic);
        intent.putExtras(extras);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
