package app.discussion.following;

import java.util.Comparator;

import ti.w_2;

public final class ItemComparatorDesc<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return w_2.k(((GroupForumFragment.BadgeCount) obj2).count, ((GroupForumFragment.BadgeCount) obj).count);
    }
}
