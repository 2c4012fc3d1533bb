/*
 * Values handed to a mention callback: TagQuery carries the text typed for a search, and TagStop
 * is a single shared value that MentionWatcher sends when the text becomes empty.
 */
package app.tagging;

import kotlin.jvm.internal.Intrinsics;

public abstract class MentionToken {

    public static final class TagQuery extends MentionToken {
        public final String query;

        /**
         * Only queryText is kept; text is checked for null and then dropped.
         */
        public TagQuery(String text, String queryText) {
            super();
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(queryText, "queryText");
            this.query = queryText;
        }
    }

    public static final class TagStop extends MentionToken {
        public static final TagStop INSTANCE = new TagStop();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TagStop)) {
                return false;
            }
            TagStop tagStop = (TagStop) obj;
            return true;
        }

        @Override
        public final int hashCode() {
            return -96433013;
        }

        @Override
        public final String toString() {
            return "TagStop";
        }
    }
}
