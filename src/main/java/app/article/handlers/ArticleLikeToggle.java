/*
 * Flips the like flag on the activity's article item, moves its likes count by one in the same
 * direction, then rewrites the reaction count label from the new count.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles the like state of the article and updates the reactions count text.
 */
public final class ArticleLikeToggle extends Lambda implements Function1 {
    public final DetailScreenActivity activity;

    public ArticleLikeToggle(DetailScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // Only 0 means not liked, so any other value is treated as liked and gets unliked.
        if (activity.item.isLiked() == 0) {
            activity.item.setLiked(1);
            activity.item.setLikesCount(activity.item.getLikesCount() + 1);
        } else {
            activity.item.setLiked(0);
            activity.item.setLikesCount(activity.item.getLikesCount() - 1);
        }
        // The singular string is chosen only for a count of exactly one, so liking an item with 0
        // likes shows the singular form and liking one with 1 like shows the plural.
        activity.binding.tvStat2.setText(activity.getString(
                activity.item.getLikesCount() == 1 ? R.string.count_reaction : R.string.count_reactions,
                String.valueOf(activity.item.getLikesCount())
        ));
        return Unit.INSTANCE;
    }
}
