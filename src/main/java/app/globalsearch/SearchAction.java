/*
 * Fixed set of click events that the search adapters pass to their onItemClick callback, one
 * subclass per result kind, each wrapping the HomeSearchItem that was tapped.
 */
package app.globalsearch;

import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;

public abstract class SearchAction {

    /**
     * Sent for article rows, which build their listener with kind 0; the item is the instance the
     * adapter bound.
     */
    public static final class ArticleSelected extends SearchAction {
        public final HomeSearchItem item;
        public ArticleSelected(HomeSearchItem searchItem) {
            this.item = searchItem;
        }
    }

    public static final class TopicSelected extends SearchAction {
        public final HomeSearchItem item;
        public TopicSelected(HomeSearchItem searchItem) {
            this.item = searchItem;
        }
    }

    public static final class GroupSelected extends SearchAction {
        public final HomeSearchItem item;
        public GroupSelected(HomeSearchItem searchItem) {
            this.item = searchItem;
        }
    }

    /**
     * Sent for doctor rows, that is, for any listener kind other than 0.
     */
    public static final class DoctorSelected extends SearchAction {
        public final HomeSearchItem item;
        public DoctorSelected(HomeSearchItem searchItem) {
        this.item = searchItem;
        }
    }
}
