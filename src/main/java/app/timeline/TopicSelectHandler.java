/*
 * Turns a topic pick inside a group into a TopicSelected event on the timeline adapter's listener.
 * It pairs the picked topic with the name of the group captured at construction. Its one-argument
 * shape matches TopicAdapter's onTopicSelected.
 */
package app.timeline;

import timeline.TimelineAdapter;

import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.GroupModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicSelectHandler extends Lambda implements Function1 {
    public final TimelineAdapter owner;
    public final GroupModel group;

    public TopicSelectHandler(TimelineAdapter timelineAdapter, GroupModel groupModel) {
        super(1);
        this.owner = timelineAdapter;
        this.group = groupModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Topic topic = (Topic) obj;
        Intrinsics.checkNotNullParameter(topic, "topic");
        this.owner.eventListener.invoke(new TimelineEvent.TopicSelected(topic, this.group.getName()));
        return Unit.INSTANCE;
    }
}
