/*
 * Shows one comment and pages its replies from the server. The activity's public fields are the
 * state shared with the click listeners and result handlers it creates. onCreate reads the post
 * and comment from the extras and ends when the comment is missing. Otherwise it makes the comment
 * the adapter's single item and loads page 1. loadReplies marks the adapter busy, observes one
 * reply request and passes the items to a callback. submitReply and editComment send content
 * through the view model to result handlers, and onBackPressed returns the comment when
 * commentUpdated or commentDeleted is set.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.discussion.CommentReplyData;
import com.ixrevio.doctorsapp.entities.discussion.CommentReplyResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import java.util.ArrayList;
import java.util.List;

import app.article.handlers.ScrollLoadListener;
import app.common.UtilsKt;
import app.discussion.CommentAdapter;
import app.discussion.reply.CommentSubmitClickListener;
import app.discussion.reply.EditCommentResultHandler2;
import app.discussion.reply.LikeTopicResultHandler;
import app.discussion.reply.ReplyClickListener;
import app.discussion.reply.ReplyListUpdateHandler;
import app.discussion.reply.ReportResultHandler;
import app.imagezoom.BaseActivity;
import app.network.Result;
import databinding.ActivityPostCommentReplyBinding;
import discussion.DiscussionViewModel;
import discussion.DiscussionViewModelCallsKt;
import discussion.GetCommentRepliesAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mentiontag.MentionInputController;

/**
 * A post comment's replies: the comment with its replies (paged), a reply box with @mentions, and
 * like, edit, delete, translate, share and report on the comment and each reply. The comment comes
 * back to the caller when it changed or was deleted.
 */
public final class PostCommentReplyActivity extends BaseActivity {
    public ActivityPostCommentReplyBinding binding;
    public CommentAdapter commentAdapter;
    /**
     * May stay null when its extra is absent; bindPostHeader then leaves the header as it is.
     */
    public DiscussionPostItem post;
    public PostCommentsItem comment;
    /** Edit mode of the input; null while the input writes a new reply. */
    public MentionInputController loadingHelper;
    public MentionInputController mentionViewModel;
    /**
     * Either flag makes onBackPressed return a result; while both are false the caller gets no
     * result data.
     */
    public boolean commentUpdated;
    public boolean commentDeleted;

    /** Observer adapter wrapping a result callback. */
    public static final class FunctionObserver implements Observer {
        /**
         * Called once per LiveData emission with the raw value; each receiver casts it to a Result
         * itself.
         */
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            this.function = function;
        }

        @Override
        public void onChanged(Object value) {
            this.function.invoke(value);
        }
    }

    /** Appends a further page of replies to the comment. */
    public static final class RepliesListCallback extends Lambda implements Function1 {
        public final PostCommentReplyActivity activity;

        public RepliesListCallback(PostCommentReplyActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj) {
            // A null comment drops the page. The value is cast to a reply list; loadReplies always
            // passes either the items or an empty list.
            PostCommentsItem comment = this.activity.comment;
            if (comment != null) {
                comment.getReplies().addAll((List<PostCommentsReply>) obj);
                // Position 0 is redrawn because the comment and all its replies belong to that one
                // adapter row.
                this.activity.commentAdapter.notifyItemChanged(0);
            }
            return Unit.INSTANCE;
        }
    }

    public final DiscussionViewModel viewModel() {
        // ViewModelProvider scoped to this activity returns the same DiscussionViewModel on every
        // call while the activity lives, so repeated calls do not create new view models.
        return new ViewModelProvider(this).get(DiscussionViewModel.class);
    }

    /** The signed-in doctor's session, read for the user id sent with each request. */
    public final App getCommentViewModel() {
        return getApp();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityPostCommentReplyBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each value is null when its key is missing; only a missing comment ends the screen.
            this.post = (DiscussionPostItem) extras.getParcelable("bundle_extra_params_post");
            this.comment = (PostCommentsItem) extras.getParcelable("bundle_extra_params_comment");
        }
        if (this.comment == null) {
            finish();
            // The return stops setup after finish(), because the adapter and loadReplies both read
            // the comment.
            return;
        }
        ArrayList<PostCommentsItem> comments = new ArrayList<>();
        // Only the first callback does anything: it sends a like for the tapped item. The other
        // five callbacks are no-ops that return Unit.
        this.commentAdapter = new CommentAdapter(false, (item, position, viewId) -> {
            onLike(item);
            return Unit.INSTANCE;
        }, (item, position) -> Unit.INSTANCE, (item, position, viewId) -> Unit.INSTANCE,
                (position, text) -> Unit.INSTANCE, (position, text) -> Unit.INSTANCE, (id, text) -> Unit.INSTANCE);
        // The comment is the adapter's only item; replies are attached to it and are not added as
        // separate rows.
        this.commentAdapter.comments.add(this.comment);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setNestedScrollingEnabled(false);
        this.binding.recyclerView.setAdapter(this.commentAdapter);
        this.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollLoadListener(this, 2));
        this.binding.spRefresh.setOnRefreshListener(() -> {
            // bindPostHeader runs first and sets refreshing to false. loadReplies then sees no
            // refresh in progress, so pbLoading also shows for a pull-to-refresh reload of page 1.
            bindPostHeader();
            loadReplies(1, new ReplyListUpdateHandler(this));
        });
        this.binding.ivBackArrow.setOnClickListener(v -> onBackPressed());
        this.binding.tvPostTitle.setOnClickListener(new ReplyClickListener(this, 0));
        this.binding.tvPostAuthor.setOnClickListener(new ReplyClickListener(this, 1));
        this.binding.ivSend.setOnClickListener(new CommentSubmitClickListener(this, 0));
        this.binding.ivCancelEdit.setOnClickListener(new CommentSubmitClickListener(this, 1));
        bindPostHeader();
        loadReplies(1, new ReplyListUpdateHandler(this));
    }

    public final void bindPostHeader() {
        // Clears the swipe spinner on every call, including from the refresh listener just before
        // the reload starts.
        this.binding.spRefresh.setRefreshing(false);
        if (this.post != null) {
            this.binding.tvPostTitle.setText(this.post.getTitle());
            this.binding.tvPostAuthor.setText(this.post.getAuthor().getName());
        }
    }

    /** Leaves edit mode before a new reply is sent. */
    public final void prepareForReply() {
        if (this.loadingHelper != null) {
            this.loadingHelper.clearText();
        }
        // Hides the edit banner and the cancel button and shows send again, returning the input to
        // plain reply mode.
        this.binding.vEditCommentLayer.setVisibility(View.GONE);
        this.binding.ivCancelEdit.setVisibility(View.GONE);
        this.binding.ivSend.setVisibility(View.VISIBLE);
    }

    /** Loads one page of the comment's replies; page and page count go to the adapter for paging. */
    public final void loadReplies(int page, Function1 callback) {
        // The small progress bar shows only for page 1 and only when the swipe spinner is not
        // already showing, so both never appear at once. Later pages show neither.
        if (page == 1 && !this.binding.spRefresh.isRefreshing()) {
            this.binding.pbLoading.setVisibility(View.VISIBLE);
        }
        // Set before the request and cleared first thing in the observer, whatever the result.
        this.commentAdapter.hasPendingUpdate = true;
        // Each call builds a new LiveData, so every page load gets its own observer tied to this
        // activity's lifecycle.
        LiveData data = discussion.DiscussionViewModelCallsKt.forumLiveData(new GetCommentRepliesAction(page, this.comment.getId(), getApp().getUserId()));
        data.observe(this, new FunctionObserver(new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object obj) {
                PostCommentReplyActivity activity = PostCommentReplyActivity.this;
                activity.commentAdapter.hasPendingUpdate = false;
                activity.binding.pbLoading.setVisibility(View.GONE);
                activity.binding.spRefresh.setRefreshing(false);
                if (obj instanceof Result.Error) {
                    UtilsKt.showActivityToast(activity, ((Result.Error) obj).message);
                } else if (obj instanceof Result.Success) {
                    CommentReplyResponse response = (CommentReplyResponse) ((Result.Success) obj).body;
                    CommentReplyData replies = response.getData();
                    // Only status 200 with non-null data counts as success; any other status shows
                    // the server's message.
                    if (response.getStatus() == 200 && replies != null) {
                        // A null currentPage becomes 0 through intOrZero, and a null totalPage
                        // becomes Integer.MAX_VALUE. For example, page 2 of 5 stores 2 and 5, and
                        // page 2 with no total stores 2 and MAX_VALUE.
                        activity.commentAdapter.pendingPosition = UtilsKt.intOrZero(replies.getCurrentPage());
                        activity.commentAdapter.minPosition = replies.getTotalPage() != null ? replies.getTotalPage() : Integer.MAX_VALUE;
                        callback.invoke(replies.getItems() != null ? replies.getItems() : new ArrayList<>());
                    } else {
                        UtilsKt.showActivityToast(activity, response.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    private void onLike(PostCommentsItem item) {
        // The reaction already stored on the item is sent as is; LikeTopicResultHandler gets the
        // response.
        LiveData data = DiscussionViewModelCallsKt.likeDislikeComment(viewModel(), item.getId(), getApp().getUserId(), item.getReaction());
        data.observe(this, new FunctionObserver(new LikeTopicResultHandler(this)));
    }

    /** Saves an edited comment or reply; onSaved receives the server's copy. */
    public static final void submitReply(PostCommentReplyActivity activity, String postId, String commentId, Function1 onSaved) {
        UtilsKt.showActivityProgress(activity);
        // The input text is trimmed before sending, so "  hi  " goes as "hi". The mentions come
        // from the same input.
        LiveData data = activity.viewModel().addComment(postId, commentId,
                String.valueOf(activity.binding.edText.getText()).trim(), activity.binding.edText.getDoctorMentions());
        data.observe(activity, new FunctionObserver(new EditCommentResultHandler2(activity, onSaved)));
    }

    /** Reports the comment (isComment) or a reply, optionally blocking its author. */
    public static final void editComment(PostCommentReplyActivity activity, String contentId, String description, boolean blockUser, boolean isComment, Function1 onReported) {
        UtilsKt.showActivityProgress(activity);
        // Unlike submitReply, which reads the input box, this takes its description from the
        // caller and sends the user id with it.
        LiveData data = activity.viewModel().updateContent(contentId, description, activity.getApp().getUserId(), blockUser, isComment);
        data.observe(activity, new FunctionObserver(new ReportResultHandler(activity, onReported)));
    }

    @Override
    public void onBackPressed() {
        // A result is set only when something changed, so an unchanged screen returns no data. The
        // comment sent back is this activity's instance, including any reply pages
        // RepliesListCallback appended.
        if (this.commentUpdated || this.commentDeleted) {
            Intent intent = new Intent();
            intent.putExtra("bundle_extra_params_comment", this.comment);
            intent.putExtra("deleted", this.commentDeleted);
            setResult(RESULT_OK, intent);
        }
        // setResult has to come before super.onBackPressed, which finishes the activity and
        // delivers whatever result is set by then.
        super.onBackPressed();
    }
}
