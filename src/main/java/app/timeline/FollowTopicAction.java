/*
 * Applies a follow to a topic row. It marks the topic as followed, adds one to its member count
 * and restyles the row's button to the following state.
 */
package app.timeline;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;

import app.binding.ItemPostBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowTopicAction extends Lambda implements Function0 {
    public final Topic $topic;
    public final TopicAdapter.TopicViewHolder this$1;

    public FollowTopicAction(Topic topic, TopicAdapter.TopicViewHolder topicViewHolder) {
        super(0);
        this.$topic = topic;
        this.this$1 = topicViewHolder;
    }

    @Override
    public final Object invoke() {
        Topic topic = this.$topic;
        topic.setFollowed(1);
        topic.setMembersCount(topic.getMembersCount() + 1);
        TopicAdapter.TopicViewHolder topicViewHolder = this.this$1;
        ItemPostBinding itemPostBinding = topicViewHolder.binding;
        // The text and tint match the followed branch of TopicAdapter.onBindViewHolder. Because
        // the model was updated first, a later rebind of this row shows the same state.
        itemPostBinding.followButton.setText(itemPostBinding.getRoot().getContext().getString(R.string.following));
        itemPostBinding.followButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(topicViewHolder.binding.getRoot().getContext(), R.color.blue_3c88b4)));
        return Unit.INSTANCE;
    }
}
