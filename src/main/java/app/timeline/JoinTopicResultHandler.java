/*
 * Handles the result of a join-topic request for the timeline fragment. The progress dialog is
 * dismissed first. An error shows its message, and a success whose data reports isJoin 1 runs
 * onJoined and then marks the topic as followed wherever it appears in the timeline. A topic can
 * be a top-level item of type "topic" or sit inside a "group" item's topics, so both are searched.
 * The view model's isRefreshing flag records whether anything changed, and the list is redrawn
 * once only if so.
 */
package app.timeline;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.discussion.JoinTopicData;
import com.ixrevio.doctorsapp.entities.discussion.JoinTopicResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.UtilsKt;
import app.network.Result;

/**
 * Invoked with a Result; it always returns Unit.
 */
public final class JoinTopicResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Run once per successful join, before the timeline is updated.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onJoined;
    /**
     * Id of the joined topic, compared with top-level topic ids and with the ids of topics inside
     * groups.
     */
    public final int $topicId;
    public final TimelineFragment this$0;

    public JoinTopicResultHandler(int i10, TimelineFragment timelineFragment, kotlin.jvm.functions.Function0 aVar) {
        super(1);
        this.$topicId = i10;
        this.this$0 = timelineFragment;
        this.$onJoined = aVar;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TimelineFragment timelineFragment = this.this$0;
        // Dismissed before the result is checked, so the dialog closes on both success and error.
        UtilsKt.dismissFragmentProgress(timelineFragment);
        if (result instanceof Result.Error) {
            UtilsKt.showFragmentToast(timelineFragment, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            JoinTopicData data = ((JoinTopicResponse) ((Result.Success) result).body).getData();
            // Null data, or an isJoin value other than 1, leaves the timeline and the onJoined
            // callback untouched.
            if (data != null && data.isJoin() == 1) {
                this.$onJoined.invoke();
                int i10 = TimelineFragment.NO_FLAG;
                TimelineViewModel timelineState2 = this.this$0.getTimelineState();
                ArrayList<TimelineResponseDataModel> arrayList = timelineState2.timelineItems;
                ArrayList list = new ArrayList();
                for (Object obj2 : arrayList) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((TimelineResponseDataModel) obj2).getType(), "topic")) {
                        list.add(obj2);
                    }
                }
                ArrayList<TimelineResponseDataModel> some = new ArrayList<>();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TimelineResponseDataModel timelineResponseDataModel = (TimelineResponseDataModel) it.next();
                    // Only entries not yet followed are changed, so a repeated success does not
                    // count the member twice. For example, a count of 10 becomes 11 once, and a
                    // second pass sees isFollowed 1 and skips.
                    if (timelineResponseDataModel.getId() == this.$topicId && timelineResponseDataModel.isFollowed() != 1) {
                        some.add(timelineResponseDataModel);
                    }
                }
                for (TimelineResponseDataModel timelineResponseDataModel2 : some) {
                    timelineResponseDataModel2.setFollowed(1);
                    timelineResponseDataModel2.setMembersCount(timelineResponseDataModel2.getMembersCount() + 1);
                }
                ArrayList list2 = new ArrayList();
                for (Object obj3 : arrayList) {
                    // Group items carry nested topics, which are checked one group at a time.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((TimelineResponseDataModel) obj3).getType(), "group")) {
                        list2.add(obj3);
                    }
                }
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    ArrayList some2 = new ArrayList();
                    Iterator it3 = ((TimelineResponseDataModel) it2.next()).getTopics().iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        Topic topic = (Topic) next2;
                        if (topic.getId() == this.$topicId && topic.isFollowed() != 1) {
                            some2.add(next2);
                        }
                    }
                    Iterator it4 = some2.iterator();
                    while (it4.hasNext()) {
                        Topic topic2 = (Topic) it4.next();
                        topic2.setFollowed(1);
                        topic2.setMembersCount(topic2.getMembersCount() + 1);
                    }
                    if (!some2.isEmpty()) {
                        // isRefreshing serves as a "something changed" flag set on the view model.
                        timelineState2.isRefreshing = true;
                    }
                }
                if (!some.isEmpty()) {
                    timelineState2.isRefreshing = true;
                }
                // One full notifyDataSetChanged covers both top-level and nested changes, and the
                // flag is reset so it does not carry over to later calls.
                if (this.this$0.getTimelineState().isRefreshing) {
                    this.this$0.getTimelineState().isRefreshing = false;
                    RecyclerView.Adapter qVar = this.this$0.adapter;
                    if (qVar != null) {
                        qVar.notifyDataSetChanged();
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
