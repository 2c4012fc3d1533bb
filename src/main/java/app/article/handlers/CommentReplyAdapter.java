/*
 * Binds the replies to one comment into RecyclerView rows, each backed by a CommentBinding held in
 * a ReplyViewHolder. onCreateViewHolder inflates the layout, and onBindViewHolder fills it from
 * the reply at that position: thread line, verified, edited and reported markers, author badge,
 * relative time and comment text. Click and long-click handlers are created on each bind from the
 * adapter and holder, and the constructor's callbacks are kept in public fields. Parsed comment
 * spans are cached on each reply after its first bind.
 */
package app.article.handlers;

import app.binding.AuthorView;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentBinding;
import app.common.UtilsKt;
import app.listeners2.ClickRouter;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.articlecomments.Tags;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ReplyViewHolder>  {
    /**
     * The list is kept by reference, not copied, so once the adapter is notified the caller's
     * changes show up in the next count and bind.
     */
    public final ArrayList<ArticleReply> items;
    public final ArticleComments parentComment;
    public final int commentType;
    /**
     * Of the stored callbacks, only onCommentDataClick is used inside this class, as the click
     * target for spans built in onBindViewHolder; the rest are exposed as public fields.
     */
    public final kotlin.jvm.functions.Function2<Integer, ArticleComments, kotlin.Unit> onReplyClick;
    public final kotlin.jvm.functions.Function2<Integer, ArticleComments, kotlin.Unit> onItemClick;
    public final kotlin.jvm.functions.Function1<com.ixrevio.doctorsapp.ui.article.ArticleAction, kotlin.Unit> onCommentDataClick;
    public final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onVerifiedIconClick;
    public final kotlin.jvm.functions.Function2<Integer, ArticleReply, kotlin.Unit> onReplyAction;

    public CommentReplyAdapter(
            ArrayList<ArticleReply> items,
            int commentType, ArticleComments articleComments,
            kotlin.jvm.functions.Function2<? super Integer, ? super ArticleComments, kotlin.Unit> replyClick,
            kotlin.jvm.functions.Function2<? super Integer, ? super ArticleComments, kotlin.Unit> itemClick,
            kotlin.jvm.functions.Function1<? super com.ixrevio.doctorsapp.ui.article.ArticleAction, kotlin.Unit> commentDataClick,
            kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> onVerifiedIconClicked,
            kotlin.jvm.functions.Function2<? super Integer, ? super ArticleReply, kotlin.Unit> onReplyAction
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyClick, "replyClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentDataClick, "commentDataClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onVerifiedIconClicked, "onVerifiedIconClicked");
        this.items = items;
        this.commentType = commentType;
        this.parentComment = articleComments;
        // These casts only drop the wildcard bounds; generics are erased, so nothing is checked or
        // converted at runtime.
        this.onReplyClick = (kotlin.jvm.functions.Function2<Integer, ArticleComments, kotlin.Unit>) replyClick;
        this.onItemClick = (kotlin.jvm.functions.Function2<Integer, ArticleComments, kotlin.Unit>) itemClick;
        this.onCommentDataClick = (kotlin.jvm.functions.Function1<com.ixrevio.doctorsapp.ui.article.ArticleAction, kotlin.Unit>) commentDataClick;
        this.onVerifiedIconClick = (kotlin.jvm.functions.Function2<String, String, kotlin.Unit>) onVerifiedIconClicked;
        this.onReplyAction = (kotlin.jvm.functions.Function2<Integer, ArticleReply, kotlin.Unit>) onReplyAction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        super.getItemId(i);
        // Returning the reply's own id lets RecyclerView track a reply across inserts and moves
        // when stable ids are enabled; the result of the super call is discarded.
        return items.get(i).getId();
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder replyViewHolder, final int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(replyViewHolder, "holder");
        CommentBinding binding = replyViewHolder.binding;
        ArticleReply reply = items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reply, "get(...)");
        ArticleReply articleReply = reply;
        Context context = replyViewHolder.itemView.getContext();
        // The thread line is shown while the next reply has the same author; the last item has no next one.
        try {
            ArticleReply nextReply = items.get(i + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextReply, "get(...)");
            binding.threadIcon.setVisibility(articleReply.getAuthor().getId() == nextReply.getAuthor().getId() ? View.VISIBLE : View.GONE);
        } catch (Exception  e) {
            binding.threadIcon.setVisibility(View.GONE);
            e.printStackTrace();
        }

        View ivCommentAuthorVerified = binding.authorVerifiedIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCommentAuthorVerified, "ivCommentAuthorVerified");
        // The marker shows only when the author's verified flag is exactly 1; any other value
        // hides it.
        ivCommentAuthorVerified.setVisibility(articleReply.getAuthor().isIxrevioVerified() == 1 ? View.VISIBLE: View.GONE);

        ivCommentAuthorVerified.setOnClickListener(new ClickDispatcher(1, this, replyViewHolder));

        View ivEdited = binding.editedIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivEdited, "ivEdited");
        // isBlank treats an empty string and a whitespace-only string alike, so both hide the
        // edited marker and the dot beside it.
        ivEdited.setVisibility(!kotlin.text.StringsKt.isBlank(articleReply.getEditedAt()) ? View.VISIBLE : View.GONE);

        View vDot = binding.dotView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vDot, "vDot");
        vDot.setVisibility(!kotlin.text.StringsKt.isBlank(articleReply.getEditedAt()) ? View.VISIBLE : View.GONE);

        CommentLongClickListener commentLongClickListener = new CommentLongClickListener(this, replyViewHolder);
        binding.cardComment.setOnLongClickListener(commentLongClickListener);

        binding.reportIcon.setVisibility(articleReply.isReported() == 1 ? View.VISIBLE : View.GONE);

        AuthorView vCommentAuthor = binding.profileBadge;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vCommentAuthor, "vCommentAuthor");
        // The doctor flag passed to the badge is true only when isDoctor is 1.
        UtilsKt.bindAuthorProfile(
                vCommentAuthor,
                articleReply.getAuthor().getProfileImage(),
                articleReply.getAuthor().getName(),
                articleReply.getAuthor().isDoctor() == 1
        );

        binding.replyUserNameText.setText(articleReply.getAuthor().getName());
        binding.whenText.setText(articleReply.ago(context));
        // This loop only logs each tag next to the raw comment and changes nothing on screen.
        Iterator<Tags> iterator = articleReply.getTags().iterator();
        while (iterator.hasNext()) {
            Tags tags = iterator.next();
            timber.log.Timber.Forest.d("DoctorMentionTags: " + articleReply.getComment() + " | " + tags);
        }
        // Spans are built once and stored on the reply, so later binds of the same reply reuse
        // them; a parsedComment of null makes the next bind rebuild them.
        if (articleReply.getParsedComment() == null) {
            articleReply.setParsedComment(
                    UtilsKt.buildCommentSpans(articleReply.getComment(), articleReply.getTags(), onCommentDataClick, articleReply.getHashTags())
            );
        }

        // While a translation is shown, the translated text is wrapped as plain text without the
        // spans built from tags and hashtags; otherwise the cached spanned comment is used.
        CharSequence contentText = articleReply.getCommentTranslation().showingTranslatedContent ? new SpannableStringBuilder(articleReply.getCommentTranslation().translatedContent) : articleReply.getParsedComment();
        binding.contentText.setText(contentText);
        // Every bind installs fresh listeners on each view that gets one, so a recycled row never
        // keeps a listener from the reply it showed before.
        vCommentAuthor.getRoot().setOnClickListener(new ClickRouter(1,replyViewHolder, this));
        replyViewHolder.itemView.setOnClickListener(new app.ui.callbacks3.ClickDispatcher(this, 4));
        binding.cardComment.setOnClickListener(new app.listeners.ClickActionListener(replyViewHolder, 4));

    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ReplyViewHolder(CommentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public final CommentBinding binding;

        public ReplyViewHolder(CommentBinding commentBinding) {
            super(commentBinding.getRoot());
            this.binding = commentBinding;
        }
    }
}
