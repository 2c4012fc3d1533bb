/*
 * Scroll listener for the reply screen that loads further pages of replies once the end of the
 * comment list reaches the bottom of the nsv2 scroll view. On each scroll it measures how far the
 * list's bottom edge lies below the visible area. When that gap is zero or less, no load is
 * running and the adapter holds fewer items than totalReplies, it advances page, sets isLoading
 * and requests that page.
 */
package app.article.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity.RepliesLoadedCallback;

import app.binding.ActivityArticleReplyBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPaginationListener implements ViewTreeObserver.OnScrollChangedListener {
    public final   ArticleReplyActivity activity;

    public ScrollPaginationListener(  ArticleReplyActivity articleReplyActivity) {
        this.activity = articleReplyActivity;
    }

    @Override
    public final void onScrollChanged() {
        int i = ArticleReplyActivity.DEFAULT_INDEX;
         ArticleReplyActivity articleReplyActivity = this.activity;
        Intrinsics.checkNotNullParameter(articleReplyActivity, "this$0");
        // binding is read and null-checked three times; any null throws
        // UninitializedPropertyAccessException.
        ActivityArticleReplyBindingBase activityArticleReplyBindingBase = articleReplyActivity.binding;
        if (activityArticleReplyBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rvCommentList = activityArticleReplyBindingBase.rvCommentList;
        Intrinsics.checkNotNullExpressionValue(rvCommentList, "rvCommentList");
        int listBottom = rvCommentList.getBottom();
        ActivityArticleReplyBindingBase activityArticleReplyBindingBase2 = articleReplyActivity.binding;
        if (activityArticleReplyBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = activityArticleReplyBindingBase2.nsv2.getHeight();
        ActivityArticleReplyBindingBase activityArticleReplyBindingBase3 = articleReplyActivity.binding;
        if (activityArticleReplyBindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: list bottom 3000, scrollY 2200 and height 800 give 0, so loading may start;
        // with scrollY 2000 the gap is 200 and nothing happens.
        int bottom = listBottom - (activityArticleReplyBindingBase3.nsv2.getScrollY() + height);
        // Load the next page once the end of the reply list has been scrolled into view.
        if (bottom <= 0) {
            // isLoading stops repeat requests while scroll events keep arriving during one load;
            // this listener only sets it and never clears it.
            if (articleReplyActivity.isLoading) {
                return;
            }
             CommentReplyAdapter commentReplyAdapter = articleReplyActivity.adapter;
            if (commentReplyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (commentReplyAdapter.items.size() < articleReplyActivity.totalReplies) {
                // page is raised before the call, so loadReplies receives the new page number,
                // e.g. 1 becomes 2.
                articleReplyActivity.page++;
                articleReplyActivity.isLoading = true;
                articleReplyActivity.loadReplies(articleReplyActivity.page, new RepliesLoadedCallback(articleReplyActivity));
            }
        }
    }
}
