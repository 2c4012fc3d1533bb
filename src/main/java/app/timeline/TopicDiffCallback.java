/*
 * Tells ListAdapter how to diff topic lists. Rows match by id, and a matched row is redrawn only
 * when the old and new Topic objects are not equal.
 */
package app.timeline;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;

import kotlin.jvm.internal.Intrinsics;

public final class TopicDiffCallback extends DiffUtil.ItemCallback<Topic> {
    @Override
    public final boolean areItemsTheSame(Topic topic, Topic topic2) {
        Topic oldItem = topic;
        Topic newItem = topic2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Topic topic, Topic topic2) {
        Topic oldItem = topic;
        Topic newItem = topic2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Whether a change counts depends on Topic's equals. If equality is by identity, any new
        // instance is treated as changed.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
