/*
 * Sorts GroupForumFragment.BadgeCount values by their count field in descending order by comparing
 * the second argument's count against the first's.
 */
package app.discussion.following;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

import kotlinx.coroutines.BuildersKt;

public final class ItemComparatorDesc<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((GroupForumFragment.BadgeCount) obj2).count, ((GroupForumFragment.BadgeCount) obj).count);
    }
}
