/*
 * Sorts FollowingGroupActivity.BadgeCount values by count, highest first, because compare passes
 * the second argument's count to compareValues before the first's.
 */
package app.discussion.following;

import com.ixrevio.doctorsapp.ui.discussion.following.FollowingGroupActivity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FollowingGroupActivity.BadgeCount) obj2).getCount(), ((FollowingGroupActivity.BadgeCount) obj).getCount());
    }
}
