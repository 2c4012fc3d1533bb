/*
 * Applies a sort choice for the comment list. It stores the choice on the activity, saves it under
 * default_comment_sort in the AuthPrefs preferences and updates the sort label. It then reloads
 * comments from page 1 with ArticleCommentsFlagCopyCallback carrying refresh.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.SharedPreferences;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortSelectionCallback extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String selectedSort = (String) obj;
        Intrinsics.checkNotNullParameter(selectedSort, "selectedSort");
        DetailScreenActivity activity = this.activity;
        activity.commentSort = selectedSort;

        SharedPreferences prefs = activity.getSharedPreferences("AuthPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        // apply writes the preference in the background; the new sort is already in commentSort
        // for the fetch below.
        prefs.edit().putString("default_comment_sort", selectedSort).apply();

        // The label is shown first and hidden again only for a key other than relevant, recent or
        // all.
        activity.binding.tvStat3.setVisibility(0);
        switch (selectedSort) {
            case "relevant" : activity.binding.tvStat3.setText(activity.getString(R.string.lbl_most_relevant)); break;
            case "recent" : activity.binding.tvStat3.setText(activity.getString(R.string.newest)); break;
            case "all" : activity.binding.tvStat3.setText(activity.getString(R.string.all_comments)); break;
            default: activity.binding.tvStat3.setVisibility(8); break;
        }

        // Resetting currentPage to 1 before fetching starts the list over under the new sort.
        activity.reloading = true;
        activity.currentPage = 1;
        activity.fetchComments(1, new ArticleCommentsFlagCopyCallback(activity, refresh));
        return Unit.INSTANCE;
    }

    public SortSelectionCallback(DetailScreenActivity detailScreenActivity, boolean z) {
        super(1);
        this.activity = detailScreenActivity;
        this.refresh = z;
    }

    public final DetailScreenActivity activity;
    public final boolean refresh;
}
