/*
 * Scroll listener that loads more items when the end of a list inside a scroll view comes into
 * view, for two screens chosen by kind. Kind 0 pages comments in DetailScreenActivity, using the
 * activity's reloading flag and currentPage. Any other kind loads further replies in
 * PostCommentReplyActivity, guided by its CommentAdapter's hasPendingUpdate, pendingPosition and
 * minPosition. Both read binding and adapter fields that must be set before the first scroll
 * event, or UninitializedPropertyAccessException is thrown.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.CommentsLoadedCallback;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.binding.PostDetailBinding;
import databinding.ActivityPostCommentReplyBinding;
import app.discussion.CommentAdapter;
import app.imagezoom.BaseActivity;

public final class ScrollLoadListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    /**
     * Cast to the screen class for the kind, so it must be a DetailScreenActivity for kind 0 and a
     * PostCommentReplyActivity otherwise.
     */
    public final BaseActivity scrollOwner;

    public ScrollLoadListener(BaseActivity scrollOwner, int i) {
        this.kind = i;
        this.scrollOwner = scrollOwner;
    }

    @Override
    public void onScrollChanged() {
        switch (this.kind) {
            case 0:
            DetailScreenActivity activity = (DetailScreenActivity) scrollOwner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            PostDetailBinding binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.rvComments;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "rvComments");
            // The list's bottom edge is compared with the lowest visible point of the scroll
            // content, its height plus scroll offset. For example, bottom 2000, height 800 and
            // scrollY 1250 give 2000 - 2050 = -50, which passes the test.
            int bottom = view.getBottom();
            PostDetailBinding binding2 = activity.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int height = binding2.nsvContent.getHeight();
            PostDetailBinding binding3 = activity.binding;
            if (binding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Load the next page once the comment list's end has scrolled into view.
            if (bottom - (height + binding3.nsvContent.getScrollY()) <= 0) {
                // While reloading is true, new requests are skipped; it is set before
                // fetchComments, so scroll events that arrive during the fetch do nothing here.
                if (!activity.reloading) {
                    CommentsAdapter commentsAdapter = activity.adapter;
                    if (commentsAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Loading stops once the adapter holds totalComments comments; with 40 of 40
                    // loaded, no page is requested.
                    if (commentsAdapter.comments.size() < activity.totalComments) {
                        // The page number is advanced before the request, so the fetch asks for
                        // the page after the last one loaded.
                        int i2 = activity.currentPage + 1;
                        activity.currentPage = i2;
                        activity.reloading = true;
                        activity.fetchComments(i2, new CommentsLoadedCallback(activity));
                    }
                }
            }

        break;
        default:
            PostCommentReplyActivity activity2 = (PostCommentReplyActivity) scrollOwner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
            ActivityPostCommentReplyBinding binding4 = activity2.binding;
            if (binding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int bottom2 = binding4.recyclerView.getBottom();
            ActivityPostCommentReplyBinding binding5 = activity2.binding;
            if (binding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int height2 = binding5.scrollView.getHeight();
            ActivityPostCommentReplyBinding binding6 = activity2.binding;
            if (binding6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (bottom2 - (height2 + binding6.scrollView.getScrollY()) <= 0) {
                CommentAdapter commentAdapter = activity2.commentAdapter;
                if (commentAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // No load starts while the adapter reports a pending update.
                if (!commentAdapter.hasPendingUpdate) {
                    CommentAdapter commentAdapter2 = activity2.commentAdapter;
                    if (commentAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    int i4 = commentAdapter2.pendingPosition;
                    // Loads only while pendingPosition is below minPosition, asking for the next
                    // position; for example, pendingPosition 2 and minPosition 5 call loadReplies
                    // with 3.
                    if (!(i4 >= commentAdapter2.minPosition)) {
                        CommentAdapter commentAdapter3 = activity2.commentAdapter;
                        if (commentAdapter3 != null) {
                            activity2.loadReplies(i4 + 1, new PostCommentReplyActivity.RepliesListCallback(activity2));
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
            }

            break;
        }



    }
}
