package com.ixrevio.doctorsapp.ui.discussion.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ck.z_2;

import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;

import qk.k_2;
import qk.l_2;

/**
 * Opens the group discussion screen for the topic given to the constructor.
 */
public final class GroupTopicOpener extends l_2 implements pk.l_2 {
    public final GroupTopicActivity activity;
    public final GroupTopicItem topic;

    public GroupTopicOpener(GroupTopicActivity activity2, GroupTopicItem groupTopicItem) {
        super(1);
        this.activity = activity2;
        this.topic = groupTopicItem;
    }

    @Override
    public final Object invoke(Object it) {
        k_2.e((GroupTopicItem) it, "it");
        Context context = this.activity;
        Intent intent = new Intent(context, GroupDiscussionActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("bundle_extra_params_topic", this.topic);
        intent.putExtras(extras);
        // The topic stored at construction is what gets sent; the invoked argument is only
        // checked, never forwarded.
        context.startActivity(intent);
        return z_2.a;
    }
}
