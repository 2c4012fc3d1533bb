package com.ixrevio.doctorsapp.ui.article;

import androidx.lifecycle.Observer;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsResponse;

import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;

/**
 * Receives one page of article comments. Whatever the result, progress and the refresh spinner
 * stop and the next page may be requested again; a page with status 200 sets the total and goes
 * to the callback, anything else shows its message.
 */
public final class CommentsPageObserver implements Observer {
    public final DetailScreenActivity activity;
    public final Function1 callback;

    public CommentsPageObserver(DetailScreenActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        activity.reloading = false;
        UtilsKt.dismissActivityProgress(activity);
        activity.binding.swipeRefresh.setRefreshing(false);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            ArticleCommentsResponse response = (ArticleCommentsResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                activity.totalComments = response.getData().getTotal();
                callback.invoke(response.getData().getData());
            } else {
                UtilsKt.showActivityToast(activity, response.getMessage());
            }
        }
    }
}
