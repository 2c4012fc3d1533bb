/*
 * RecyclerView adapter for an article's comment list; each row is inflated from a data-binding
 * layout and holds its own nested list of replies. A full bind fills the author header, time,
 * text, like and reply counts, badges and listeners, then builds a fresh reply adapter for the
 * nested list. A bind with payloads only refreshes the like count or rebuilds the reply list. The
 * callbacks passed in are not called directly here; they are handed to row listeners and to each
 * nested reply adapter, and item ids are the comment ids.
 */
package app.article.handlers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleAction;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.article.CommentOptionsHandler;
import com.ixrevio.doctorsapp.ui.article.DoctorClickHandler;
import com.ixrevio.doctorsapp.ui.article.ReplyClickHandler;
import com.ixrevio.doctorsapp.ui.article.ReplyReportHandler;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.PostItemBinding;
import app.common.UtilsKt;
import app.listeners3.DispatchingClickListener;
import app.logging.AppLogger;
import app.motion.MultiCallback;
import app.reaction.DefaultReactionListener;
import app.ui.callbacks3.ClickDispatcher;
import ui.binding.ItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class CommentsAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list the caller passed in, and getComments exposes it, so any change to it
     * must be followed by a notify call or the rows will not match it.
     */
    public final ArrayList<ArticleComments> comments;
    /**
     * Text put back into a row's description when the row is recycled, so a reused row does not
     * briefly show another comment's text.
     */
    public final String defaultText;
    public final Function2<Integer, ArticleComments, Unit> onCommentEdit;
    public final Function3<Integer, ArticleComments, Function2<? super Integer, ? super ArticleComments, Unit>, Unit> onLikeChanged;
    public final Function2<Integer, ArticleComments, Unit> onReport;
    public final Function1<ArticleAction, Unit> onTagClick;
    public final Function2<Integer, ArticleComments, Unit> onCommentAction;
    public final Function2<Integer, ArticleReply, Unit> onReplyAction;
    public final Function2<String, String, Unit> onMention;

    /**
     * Keeps the row's binding so that binds and listeners can reach its views without looking them
     * up again.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final PostItemBinding binding;

        public CommentViewHolder(PostItemBinding view1) {
            super(view1.getRoot());
            this.binding = view1;
        }
    }

    public CommentsAdapter(ArrayList<ArticleComments> list, String defaultText, DoctorClickHandler handler1, Function3 callback,
                           ReplyClickHandler handler2, Function1<ArticleAction, Unit> handler3, CommentOptionsHandler handler4,
                           ReplyReportHandler handler5, Function2<String, String, Unit> handler6) {
        this.comments = list;
        this.defaultText = defaultText;
        this.onCommentEdit = handler1;
        this.onLikeChanged = (Function3<Integer, ArticleComments, Function2<? super Integer, ? super ArticleComments, Unit>, Unit>) callback;
        this.onReport = handler2;
        this.onTagClick = handler3;
        this.onCommentAction = handler4;
        this.onReplyAction = handler5;
        this.onMention = handler6;
    }

    public final ArrayList<ArticleComments> getComments() {
        return this.comments;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = PostItemBinding.sDefault;
        DataBinderMapperImpl dataBinderMapper = null;
        // attachToParent is false because RecyclerView attaches the row itself.
        PostItemBinding o = (PostItemBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.item_view_comments, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(o, "inflate(...)");
        return new CommentViewHolder(o);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        PostItemBinding binding = commentViewHolder.binding;
        final ArticleComments articleComments = this.comments.get(i);
        Intrinsics.checkNotNullExpressionValue(articleComments, "get(...)");
        final ArticleComments articleComments2 = articleComments;
        Context context = commentViewHolder.itemView.getContext();
        try {
            // Reads the next comment to decide the thread line. The line is shown (0, VISIBLE)
            // when the next comment has the same author id and hidden (8, GONE) otherwise. On the
            // last row get(i + 1) throws, and the catch hides the line.
            ArticleComments articleComments3 = this.comments.get(i + 1);
            Intrinsics.checkNotNullExpressionValue(articleComments3, "get(...)");
            View view = binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "ivThread");
            view.setVisibility(articleComments2.getAuthor().getId() == articleComments3.getAuthor().getId() ? 0 : 8);
        } catch (Exception e) {
            View view2 = binding.divider;
            Intrinsics.checkNotNullExpressionValue(view2, "ivThread");
            view2.setVisibility(8);
            e.printStackTrace();
        }
        binding.cardView.setOnLongClickListener(new CommentLongClickListener2(this, commentViewHolder, articleComments2));
        int i2 = 0;
        // The more icon appears only when isReported is 1.
        binding.moreIcon.setVisibility(articleComments2.isReported() == 1 ? 0 : 8);
        View view3 = binding.commentIcon;
        Intrinsics.checkNotNullExpressionValue(view3, "ivEdited");
        // The edited icon and its dot both appear only when editedAt is not blank.
        view3.setVisibility(StringsKt.isBlank(articleComments2.getEditedAt()) ^ true ? 0 : 8);
        View view4 = binding.bottomDivider;
        Intrinsics.checkNotNullExpressionValue(view4, "vDot");
        view4.setVisibility(StringsKt.isBlank(articleComments2.getEditedAt()) ^ true ? 0 : 8);
        ItemBinding commentHeaderXmlBinding = binding.headerInclude;
        Intrinsics.checkNotNullExpressionValue(commentHeaderXmlBinding, "vCommentAuthor");
        UtilsKt.bindAuthorWithVisibility(commentHeaderXmlBinding, articleComments2.getAuthor().getProfileImage(), articleComments2.getAuthor().getName(), articleComments2.getAuthor().isDoctor() == 1);
        binding.likeCountText.setText(articleComments2.getAuthor().getName());
        Intrinsics.checkNotNull(context);
        binding.commentCountText.setText(articleComments2.ago(context));
        // The span-built comment is cached on the item, so tags and hashtags are parsed once per
        // comment instead of on every bind.
        if (articleComments2.getParsedComment() == null) {
            articleComments2.setParsedComment(UtilsKt.buildCommentSpans(articleComments2.getComment(), articleComments2.getTags(), this.onTagClick, articleComments2.getHashTags()));
        }
        // When the translation is switched on, its plain text replaces the cached spans.
        binding.descriptionText.setText(articleComments2.getCommentTranslation().showingTranslatedContent ? new SpannableStringBuilder(articleComments2.getCommentTranslation().translatedContent) : articleComments2.getParsedComment());
        binding.reactButton.suppressCallback = false;
        binding.reactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(articleComments2.getLikesCount())));
        binding.followButton.setText(String.valueOf(articleComments2.getRepliesCount()));
        MyReactButton myReactButton = binding.reactButton;
        Intrinsics.checkNotNullExpressionValue(myReactButton, "rb");
        // A placeholder listener is attached while the stored reaction is restored, and the real
        // listener only after that. This way, restoring state from the data is not handled as a
        // reaction by the user.
        myReactButton.setOnReactionChangeListener(new DefaultReactionListener(17));
        // An isLiked of 1 shows the stored reaction; any other value resets the button.
        if (articleComments2.isLiked() == 1) {
            myReactButton.setCurrentReaction(articleComments2.getReaction());
        } else {
            myReactButton.resetReaction();
        }
        myReactButton.setOnReactionChangeListener(new MultiCallback(8, commentViewHolder, this));
        ((FrameLayout) commentHeaderXmlBinding.root).setOnClickListener(new CommentHeaderClickListener(0, commentViewHolder, this));
        commentViewHolder.itemView.setOnClickListener(new CommentClickListener(commentViewHolder, this));
        binding.followButton.setOnClickListener(new DispatchingClickListener(commentViewHolder, 4));
        binding.cardView.setOnClickListener(new ClickDispatcher(commentViewHolder, 3));
        View view5 = binding.shareIcon;
        Intrinsics.checkNotNullExpressionValue(view5, "ivCommentAuthorVerified");
        // i2 starts at 0 (VISIBLE), so the badge shows only when isIxrevioVerified equals 1.
        if (articleComments2.getAuthor().isIxrevioVerified() != 1) {
            i2 = 8;
        }
        view5.setVisibility(i2);
        view5.setOnClickListener(new CommentClickListener(this, commentViewHolder));
        RecyclerView recyclerView = binding.commentsList;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // Each full bind builds a new reply adapter from the comment's replies. It receives the
        // row's current position so that reply callbacks can refer back to the parent comment.
        CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(articleComments2.getReplies(), commentViewHolder.getAbsoluteAdapterPosition(), articleComments2, this.onReport, this.onCommentEdit, this.onTagClick, this.onMention, new ReplyItemCallbackCopy(this, commentViewHolder));
        commentReplyAdapter.setHasStableIds(true);
        recyclerView.setAdapter(commentReplyAdapter);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Resets the description to the default text before the row is reused.
        holder.binding.descriptionText.setText(this.defaultText);
        super.onViewRecycled(holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i, List list) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind, and the base class routes it to the
        // two-argument onBindViewHolder.
        if (list.isEmpty()) {
            super.onBindViewHolder(commentViewHolder, i, list);
            return;
        }
        AppLogger.INSTANCE.logDebug("onBindViewHolder: payloads " + list);
        ArticleComments articleComments = this.comments.get(i);
        Intrinsics.checkNotNullExpressionValue(articleComments, "get(...)");
        final ArticleComments articleComments2 = articleComments;
        // Only the first payload is read; any others delivered in the same pass are ignored.
        Object obj = list.get(0);
        final PostItemBinding binding = commentViewHolder.binding;
        // 'liked' and 'unLiked' come from CommentLikeToggleHandler, which has already changed the
        // count on the item, so only the count text is redrawn.
        if (Intrinsics.areEqual(obj, "liked") || Intrinsics.areEqual(obj, "unLiked")) {
            binding.reactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(articleComments2.getLikesCount())));
        } else if (Intrinsics.areEqual(obj, "rv")) {
            RecyclerView recyclerView = binding.commentsList;
            CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(articleComments2.getReplies(), commentViewHolder.getAbsoluteAdapterPosition(), articleComments2, this.onReport, this.onCommentEdit, this.onTagClick, this.onMention, new ReplyItemCallback(this, commentViewHolder));
            commentReplyAdapter.setHasStableIds(true);
            recyclerView.setAdapter(commentReplyAdapter);
        }
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    @Override
    public final long getItemId(int i) {
        super.getItemId(i);
        // The comment id becomes the row id, which keeps each id tied to its comment as the list
        // changes; the base class result is discarded.
        return this.comments.get(i).getId();
    }
}
