/*
 * Flips the like state of the activity's current article and refreshes the reaction count text.
 * The ArticleModel it receives is only null-checked, because it edits activity.item. Example:
 * liked 0 with 4 likes becomes liked 1 with 5 likes and shows the plural string with 5.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeToggleCallback extends Lambda implements Function1 {
    public final DetailScreenActivity activity;


    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ArticleModel) obj, "it");
        DetailScreenActivity detailScreenActivity = activity;
        ArticleModel item = detailScreenActivity.item;
        // Any value other than 0 counts as liked, so it becomes 0 and the count drops by one.
        if (item.isLiked() == 0) {
            item.setLiked(1);
            item.setLikesCount(item.getLikesCount() + 1);
        } else {
            item.setLiked(0);
            item.setLikesCount(item.getLikesCount() - 1);
        }

        // Uses the singular string only when the new count is exactly 1.
        detailScreenActivity.binding.tvStat2.setText(detailScreenActivity.getString(item.getLikesCount() == 1 ? R.string.count_reaction : R.string.count_reactions, String.valueOf(item.getLikesCount())));
        return Unit.INSTANCE;
    }

    public LikeToggleCallback(DetailScreenActivity detailScreenActivity) {
        super(1);
        activity = detailScreenActivity;
    }
}
