/*
 * On click, wraps the topic id and a FollowAction in TimelineAction.FollowTopic and passes it to
 * the adapter's onAction.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.view.View;

import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.TopicModel;

public final class FollowClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final TopicModel model;
    public final int position;
    public final TimelineAdapter.TopicViewHolder holder;

    public FollowClickListener(int position, TopicModel model, TimelineAdapter.TopicViewHolder topicViewHolder, TimelineAdapter timelineAdapter) {
        this.adapter = timelineAdapter;
        this.model = model;
        this.position = position;
        this.holder = topicViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.model.getId();
        // The follow request carries the topic id and the callback that updates the counts.
        FollowAction onFollowed = new FollowAction(this.position, this.model, this.holder, this.adapter);
        TimelineAction.FollowTopic followTopic = new TimelineAction.FollowTopic(id, onFollowed);
        this.adapter.onAction.invoke(followTopic);
    }
}
