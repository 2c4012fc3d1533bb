/*
 * Callback run when a follow on a timeline topic completes. It marks the topic followed and adds
 * one member in two places: the topic model and the adapter's model at the captured position. It
 * then rewrites the members and posts line and hides the follow button. FollowClickListener builds
 * it and sends it inside TimelineAction.FollowTopic.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.widget.TextView;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.TopicModel;

import app.common.UtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FollowAction extends Lambda<Unit> implements Function0<Unit> {
    public final TopicModel topic;
    public final TimelineAdapter adapter;
    public final int position;
    public final TimelineAdapter.TopicViewHolder holder;

    public FollowAction(int position, TopicModel model, TimelineAdapter.TopicViewHolder topicViewHolder, TimelineAdapter timelineAdapter) {
        super(0);
        this.topic = model;
        this.adapter = timelineAdapter;
        this.position = position;
        this.holder = topicViewHolder;
    }

    @Override // pk.Function0
    public final Unit invoke() {
        TopicModel model = this.topic;
        // Both copies are updated so that a later rebind from the adapter's model shows the same
        // state as the holder does now.
        model.setFollowed(1);
        // Every invoke adds one to both counts, so it should run once per follow.
        model.setMembersCount(model.getMembersCount() + 1);
        TimelineAdapter.getModelAt(this.adapter, this.position).setFollowed(1);
        TimelineResponseDataModel dataModel = TimelineAdapter.getModelAt(this.adapter, this.position);
        dataModel.setMembersCount(dataModel.getMembersCount() + 1);
        TimelineAdapter.TopicViewHolder holder = this.holder;
        TextView textView = holder.binding.membersPostsText;
        // The text uses the topic model's counts, already raised above.
        textView.setText(UtilsKt.formatCompactNumber(Integer.valueOf(model.getMembersCount())) + " Members, " + UtilsKt.formatCompactNumber(Integer.valueOf(model.getPostsCount())) + " Posts");
        // 8 is View.GONE, so the button also frees its space.
        holder.binding.followButton.setVisibility(8);
        return Unit.INSTANCE;
    }
}
