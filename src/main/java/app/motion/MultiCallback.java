/*
 * Routes several unrelated UI and task callbacks through one class. Each instance stores a kind
 * code and two untyped objects, and each callback method casts those objects to the types it
 * needs. The reaction callback uses the kind to choose between a comment list row (kind 8) and a
 * timeline row (any other kind). Both paths may change the like flag and like count in the row's
 * model, refresh the count text, store the new reaction and then report the change upward. The
 * failure callback forwards an error message, and the menu callback starts the image or document
 * source picked in the profile editor.
 */
package app.motion;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imagezoom.CameraPermissionHandler;
import app.article.handlers.CommentLikeToggleHandler;
import app.article.handlers.CommentsAdapter;
import app.binding.ArticleDetailBinding;
import app.binding.FeedItemBinding;
import app.common.UtilsKt;
import app.reaction.Reactions;
import app.timeline.LikeAction;
import timeline.TimelineAdapter;
import app.timeline.TimelineEvent;

import com.ixrevio.doctorsapp.util.reaction.MyReactButton;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity;






import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;






/**
 * What first and second hold depends on the callback that runs. For reactions they are a view
 * holder and its adapter, for failures a message callback and a Context, and for the popup menu
 * the activity and an image target.
 */
public final class MultiCallback implements ShakeDetector.OnShakeListener, Continuation, MyReactButton.OnReactionChangeListener, PopupMenu.OnMenuItemClickListener, OnFailureListener {
    // Selects which callback body this instance runs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the values without any checks. If the kind and the object types do not match, the
     * problem only shows up as a ClassCastException when a callback casts them.
     */
    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object a() {
        throw new UnsupportedOperationException();
    }

    public final Object apply(Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object get() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object then(Task task) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onReactionChange(String reaction) {
        switch (this.kind) {
            case 8:
                CommentsAdapter.CommentViewHolder commentViewHolder = (CommentsAdapter.CommentViewHolder) this.first;
                CommentsAdapter commentsAdapter = (CommentsAdapter) this.second;
                // These checks throw at once if either captured object is null, before the model
                // is touched.
                Intrinsics.checkNotNullParameter(commentViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
                // The like/unlike checks read the previous reaction, so setReaction must run after
                // them. The count goes up only when the old reaction is in NO_REACTION_LABELS, a new
                // reaction is given and isLiked is 0. It goes down only when the old reaction is
                // not in NO_REACTION_LABELS, the new one is null and isLiked is 1. Any other change
                // keeps the count.
                String reactionName = reaction;
                // The position is read when the reaction arrives, not when the listener was built,
                // so the comment now bound to this row is the one updated.
                int absoluteAdapterPosition = commentViewHolder.getAbsoluteAdapterPosition();
                Object item = commentsAdapter.comments.get(absoluteAdapterPosition);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                ArticleComments articleComments = (ArticleComments) item;
                List<String> reactions = Reactions.NO_REACTION_LABELS;
                // This test is the negation of the like condition, so the increment sits in the
                // else branch. For example, an old reaction in the list, a non-null new one,
                // isLiked 0 and 5 likes go to the else branch and show 6.
                if (!reactions.contains(articleComments.getReaction()) || reactionName == null || articleComments.isLiked() != 0) {
                    if (!reactions.contains(articleComments.getReaction()) && reactionName == null && articleComments.isLiked() == 1) {
                        articleComments.setLiked(0);
                        articleComments.setLikesCount(articleComments.getLikesCount() - 1);
                        // The lowered count is shown in compact form on the react button itself,
                        // the same place the raised count goes.
                        commentViewHolder.binding.reactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(articleComments.getLikesCount())));
                    }
                } else {
                    articleComments.setLiked(1);
                    articleComments.setLikesCount(articleComments.getLikesCount() + 1);
                    commentViewHolder.binding.reactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(articleComments.getLikesCount())));
                }
                // The new reaction is stored even when neither branch ran, so switching from one
                // real reaction to another changes only the label.
                articleComments.setReaction(reactionName);
                // Called on every reaction change, including changes that left the count alone. It
                // passes the row position, the updated model and a CommentLikeToggleHandler built
                // on this adapter.
                commentsAdapter.onLikeChanged.invoke(Integer.valueOf(absoluteAdapterPosition), articleComments, new CommentLikeToggleHandler(commentsAdapter));
                return;
            default:
                // Every kind other than 8 lands here and treats the objects as a timeline row
                // holder and its adapter.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                TimelineAdapter timelineAdapter = (TimelineAdapter) this.second;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                String reactionName2 = reaction;
                int absoluteAdapterPosition2 = holder.getAbsoluteAdapterPosition();
                TimelineResponseDataModel modelAt = timelineAdapter.getModelAt(absoluteAdapterPosition2);
                List<String> reactions2 = Reactions.NO_REACTION_LABELS;
                // Same like and unlike rules as the comment branch, with the like case written
                // first. For example, a liked item (isLiked 1) whose reaction is outside
                // NO_REACTION_LABELS, with 12 likes and a null new reaction, takes the second
                // branch and drops to 11.
                if (reactions2.contains(modelAt.getReaction()) && reactionName2 != null && modelAt.isLiked() == 0) {
                    modelAt.setLiked(1);
                    modelAt.setLikesCount(modelAt.getLikesCount() + 1);
                    ViewDataBinding viewDataBinding = null;
                    MaterialTextView materialTextView;
                    // Only article and video article rows have a count view. For any other holder
                    // the model count still changes, but no text is refreshed.
                    if (holder instanceof TimelineAdapter.ArticleViewHolder) {
                        FeedItemBinding feedItemBinding = ((TimelineAdapter.ArticleViewHolder) holder).binding;
                        viewDataBinding = feedItemBinding;
                        materialTextView = feedItemBinding.tvReactionCount;
                    } else if (holder instanceof TimelineAdapter.VideoArticleViewHolder) {
                        ArticleDetailBinding articleDetailBinding = ((TimelineAdapter.VideoArticleViewHolder) holder).binding;
                        viewDataBinding = articleDetailBinding;
                        materialTextView = articleDetailBinding.tvReactionCount;
                    } else {
                        materialTextView = null;
                    }
                    // viewDataBinding is set in exactly the branches that set the text view, so it
                    // is non-null whenever this test passes.
                    if (materialTextView != null) {
                        Context context = viewDataBinding.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        TimelineAdapter.setLikesText(modelAt, materialTextView, context);
                    }
                } else if (!reactions2.contains(modelAt.getReaction()) && reactionName2 == null && modelAt.isLiked() == 1) {
                    modelAt.setLiked(0);
                    modelAt.setLikesCount(modelAt.getLikesCount() - 1);
                    ViewDataBinding viewDataBinding2 = null;
                    MaterialTextView materialTextView2;
                    if (holder instanceof TimelineAdapter.ArticleViewHolder) {
                        FeedItemBinding feedItemBinding2 = ((TimelineAdapter.ArticleViewHolder) holder).binding;
                        viewDataBinding2 = feedItemBinding2;
                        materialTextView2 = feedItemBinding2.tvReactionCount;
                    } else if (holder instanceof TimelineAdapter.VideoArticleViewHolder) {
                        ArticleDetailBinding articleDetailBinding2 = ((TimelineAdapter.VideoArticleViewHolder) holder).binding;
                        viewDataBinding2 = articleDetailBinding2;
                        materialTextView2 = articleDetailBinding2.tvReactionCount;
                    } else {
                        materialTextView2 = null;
                    }
                    if (materialTextView2 != null) {
                        Context context2 = viewDataBinding2.getRoot().getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        TimelineAdapter.setLikesText(modelAt, materialTextView2, context2);
                    }
                }
                // Stored only after both checks, because they compare against the previous
                // reaction.
                modelAt.setReaction(reactionName2);
                // The event reads the reaction back after setReaction, so it carries the new
                // value. It also carries the row's view type and a LikeAction bound to this
                // adapter.
                TimelineEvent.ActionWithConfirm actionWithConfirm = new TimelineEvent.ActionWithConfirm(absoluteAdapterPosition2, modelAt, timelineAdapter.getItemViewType(absoluteAdapterPosition2), modelAt.getReaction(), new LikeAction(timelineAdapter));
                // Sent for every reaction change, whether or not the count moved.
                timelineAdapter.eventListener.invoke(actionWithConfirm);
                return;
        }
    }

    /**
     * Turns a failed task into a message for onFailed. When the exception carries no message it
     * falls back to the error_shared_link string resource, so the callback is always handed a
     * non-null text.
     */
    @Override
    public final void onFailure(Exception exception) {
        Function1 onFailed = (Function1) this.first;
        Context context = (Context) this.second;
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(exception, "it");
        String message = exception.getMessage();
        if (message == null) {
            String string = context.getString(R.string.error_shared_link);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            message = string;
        }
        onFailed.invoke(message);
    }

    /**
     * Handles the image source popup. The camera item first asks for permission through a
     * CameraPermissionHandler tied to the same target, and the gallery item launches the picker
     * directly. The document item always opens the picker for the extra certificate document,
     * whatever target was given.
     */
    @Override // androidx.appcompat.widget.v1_2.a_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.first;
        EditProfileActivity.ImageTarget imageTarget = (EditProfileActivity.ImageTarget) this.second;
        int initialCode = EditProfileActivity.INITIAL_CODE;
        Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
        Intrinsics.checkNotNullParameter(imageTarget, "$pickImageFor");
        // A null item or an unknown id returns false, which leaves the click unconsumed. The three
        // handled items return true.
        if (menuItem != null) {
            switch (menuItem.getItemId()) {
                case R.id.popupCamera1:
                    editProfileActivity.requestCameraPermission(new CameraPermissionHandler(editProfileActivity, imageTarget));
                    return true;
                case R.id.popupDocument:
                    editProfileActivity.openDocumentPicker(EditProfileActivity.DocumentTarget.ExtraCertDocument.INSTANCE);
                    return true;
                case R.id.popupGallery1:
                    editProfileActivity.launchImagePicker(imageTarget);
                    return true;
            }
        }
        return false;
    }

    public final void e(Object provider) {
        throw new UnsupportedOperationException();
    }

    public final void sendShakeEvent() {
        throw new UnsupportedOperationException();
    }
}
