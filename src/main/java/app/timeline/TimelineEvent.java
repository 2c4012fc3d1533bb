/*
 * Defines the events the timeline screen passes around, one nested subclass per kind. Each carries
 * what its handler needs: a timeline model, a position, a tag, a topic, a recent consultation or
 * callbacks. Only ShowOpenConsultations has a shared instance and value equality. Every other
 * subclass keeps Object's identity equals, so two events built from the same model do not compare
 * equal.
 */
package app.timeline;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.RecentConsultationItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimelineEvent {

    public final static class ModelSelected extends TimelineEvent {
        /**
         * Stored without a null check. The same holds for ModelDeleted, ModelShared, ModelViewed,
         * ModelEdited and RecentConsultationSelected.
         */
        public final TimelineResponseDataModel model;
        public ModelSelected(TimelineResponseDataModel model) {
            this.model = model;
        }
    }
    public final static class ModelDeleted extends TimelineEvent {
        public final TimelineResponseDataModel model;
        public ModelDeleted(TimelineResponseDataModel model) {
            this.model = model;
        }
    }
    public final static class ModelMoved extends TimelineEvent {
        /**
         * The position is stored as given, with no range check.
         */
        public final int position;
        public final TimelineResponseDataModel model;
        public ModelMoved(int position, TimelineResponseDataModel model) {
            this.position = position;
            this.model = model;
        }
    }
    public final static class ModelShared extends TimelineEvent {
        public final TimelineResponseDataModel model;
        public ModelShared(TimelineResponseDataModel model) {
            this.model = model;
        }
    }
    public final static class ActionOnSuccess extends TimelineEvent {

        public final int position;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;
        /**
         * Only onSuccess is checked for null on construction; position is stored unchecked.
         */
        public ActionOnSuccess(int position, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            this.position = position;
            this.onSuccess = onSuccess;
        }
    }
    public final static class ActionWithConfirm extends TimelineEvent {

        public final int position;
        public final TimelineResponseDataModel model;
        public final int count;
        public final String title;
        /**
         * The callback's parameter types are Integer, model, Integer, matching position, model and
         * count held alongside it.
         */
        public final kotlin.jvm.functions.Function3<Integer, TimelineResponseDataModel, Integer, kotlin.Unit> onConfirm;

        /**
         * Accepts a raw Function3 with no null checks, so model, title and onConfirm may all be
         * null.
         */
        public ActionWithConfirm(int position, TimelineResponseDataModel model, int count, String title, kotlin.jvm.functions.Function3 onConfirm) {
            this.position = position;
            this.model = model;
            this.count = count;
            this.title = title;
            this.onConfirm = onConfirm;
        }
    }
    public final static class UserVerified extends TimelineEvent {
        public final String userName;
        public final String verifiedDate;

        /**
         * Both strings must be non-null; a null fails the check here, before any field is set.
         */
        public UserVerified(String userName, String verifiedDate) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(verifiedDate, "verifiedDate");

            this.userName = userName;
            this.verifiedDate = verifiedDate;
        }
    }
    public final static class ShowOpenConsultations extends TimelineEvent {
        /**
         * Shared instance. Because equals accepts any ShowOpenConsultations and hashCode is a
         * fixed constant, any other instance still behaves as equal in sets and maps.
         */
        public static final ShowOpenConsultations INSTANCE = new ShowOpenConsultations();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowOpenConsultations)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1450424047;
        }

        @Override
        public final String toString() {
            return "ShowOpenConsultations";
        }
    }
    public final static class TagSelected extends TimelineEvent {
        public final String tag;
        public TagSelected(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.tag = tag;
        }
    }

    public final static class RecentConsultationSelected extends TimelineEvent {
        public final RecentConsultationItem item;

        public RecentConsultationSelected(RecentConsultationItem item) {
            this.item = item;
        }
    }
    public final static class TopicSelected extends TimelineEvent {
        public final Topic topic;
        public final String groupName;

        /**
         * groupName is checked before item, so when both are null the failure names groupName. The
         * item is stored as topic.
         */
        public TopicSelected(Topic item, String groupName) {
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            Intrinsics.checkNotNullParameter(item, "item");

            this.groupName = groupName;
            topic = item;
        }
    }
    public final static class ModelViewed extends TimelineEvent {
        public final TimelineResponseDataModel model;

        public ModelViewed(TimelineResponseDataModel model) {
            this.model = model;
        }
    }
    public final static class ModelEdited extends TimelineEvent {
        public final TimelineResponseDataModel model;
        public ModelEdited(TimelineResponseDataModel model) {
            this.model = model;
        }
    }
}
