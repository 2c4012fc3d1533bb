/*
 * Binds a RecyclerView of replies under a comment, one row per entry in the list passed to the
 * constructor, which the adapter keeps as its backing data. Each bind fills one row from one
 * reply: the thread line, the verified badge, the author avatar and name, the age, the comment
 * text with tag spans or a translation, and the report and edit markers. Clicks go to listener
 * objects that are given this adapter, so they can reach the function fields the owner supplied.
 * Apart from the list, the adapter holds no changing state.
 */
package app.discussion;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher2;
import app.binding.AuthorView;
import app.binding.CommentBinding;
import app.common.UtilsKt;
import app.listeners.ClickActionListener;
import app.listeners2.ClickRouter;
import app.ui.signup.ItemClickListener;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentReplyAdapter extends RecyclerView.Adapter {
    /**
     * Held as given and not copied, so positions and stable ids follow this list and the owner
     * must notify the adapter after changing it.
     */
    public final List<PostCommentsReply> replies;
    public final Function3<PostCommentsReply, Integer, Integer, Unit> onReplyOptions;
    public final Function2<Integer, String, Unit> onAuthorClicked;
    public final Function2<Integer, String, Unit> onReplyAction;
    public final Function2<String, String, Unit> onVerifiedIconClicked;
    // The same callback, under the name the verified-badge click reads.
    public final Function2<String, String, Unit> onVerifyClick;

    @Override
    public long getItemId(int position) {
        return (long) replies.get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
        Intrinsics.checkNotNullParameter(replyViewHolder, "holder");
        CommentBinding binding = replyViewHolder.binding;
        List<PostCommentsReply> replies = this.replies;
        PostCommentsReply reply = replies.get(position);
        // The thread line is shown when the next reply has the same author; the last reply has none
        try {
            // For the last reply this get throws, and a reply with no author throws on
            // getAuthor().getId(); either case lands in the catch, which hides the line. Example:
            // replies by authors 5, 5, 8 show the line only on row 0.
            PostCommentsReply nextReply = replies.get(position + 1);
            View ivThread = binding.ivThread;
            Intrinsics.checkNotNullExpressionValue(ivThread, "ivThread");
            ivThread.setVisibility(reply.getAuthor().getId() == nextReply.getAuthor().getId() ? View.VISIBLE : View.GONE);
        } catch (Exception exp1) {
            View ivThread = binding.ivThread;
            Intrinsics.checkNotNullExpressionValue(ivThread, "ivThread");
            ivThread.setVisibility(View.GONE);
            exp1.printStackTrace();
        }
        View ivCommentAuthorVerified = binding.ivCommentAuthorVerified;
        Intrinsics.checkNotNullExpressionValue(ivCommentAuthorVerified, "ivCommentAuthorVerified");
        Author author = reply.getAuthor();
        // The badge shows only when isIxrevioVerified is exactly 1. A reply with no author hides
        // it.
        ivCommentAuthorVerified.setVisibility(author != null && author.isIxrevioVerified() == 1 ? View.VISIBLE : View.GONE);
        // Badge taps go through ClickDispatcher2 with code 10, together with this adapter and the
        // holder.
        binding.ivCommentAuthorVerified.setOnClickListener(new ClickDispatcher2(10, this, replyViewHolder));
        AuthorView vCommentAuthor = binding.vCommentAuthor;
        Intrinsics.checkNotNullExpressionValue(vCommentAuthor, "vCommentAuthor");
        Author imageAuthor = reply.getAuthor();
        String profileImage = UtilsKt.stringOrEmpty(imageAuthor != null ? imageAuthor.getProfileImage() : null);
        Author nameAuthor = reply.getAuthor();
        String authorName = UtilsKt.stringOrEmpty(nameAuthor != null ? nameAuthor.getName() : null);
        Author doctorAuthor = reply.getAuthor();
        // The last argument is true only when the author's doctor flag equals 1.
        UtilsKt.bindAuthorProfile(vCommentAuthor, profileImage, authorName,
                UtilsKt.intOrZero(doctorAuthor != null ? Integer.valueOf(doctorAuthor.isDoctor()) : null) == 1);
        // Doctors with a country code get their country's flag after the name
        String displayName;
        Author author2 = reply.getAuthor();
        if (author2 != null && author2.isDoctor() == 1) {
            Author author3 = reply.getAuthor();
            String countryCode = author3 != null ? author3.getCountryCode() : null;
            if (countryCode != null && !StringsKt.isBlank(countryCode)) {
                StringBuilder stringBuilder = new StringBuilder();
                Author author4 = reply.getAuthor();
                stringBuilder.append(UtilsKt.stringOrEmpty(author4 != null ? author4.getName() : null)).append(' ');
                String countryFlagEmoji = null;
                Author author5 = reply.getAuthor();
                if (author5 != null) {
                    String countryCode2 = author5.getCountryCode();
                    if (countryCode2 != null) {
                        countryFlagEmoji = UtilsKt.countryFlagEmoji(countryCode2);
                    }
                }
                // The name and the flag are joined by one space; for example, name "Ann" with code
                // "FR" gives "Ann " followed by the result of countryFlagEmoji("FR").
                displayName = stringBuilder.append(countryFlagEmoji).toString();
            } else {
                Author author6 = reply.getAuthor();
                displayName = UtilsKt.stringOrEmpty(author6 != null ? author6.getName() : null);
            }
        } else {
            Author author6 = reply.getAuthor();
            displayName = UtilsKt.stringOrEmpty(author6 != null ? author6.getName() : null);
        }
        binding.replyUserNameText.setText(displayName);
        View root = binding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The age text is worked out again on every bind, using the row's own context.
        String ago = reply.ago(context);
        binding.whenText.setText(ago);
        // The tag-span text is built only once and cached on the reply, so rebinding the same
        // reply reuses it.
        if (reply.getParsedComment() == null) {
            reply.setParsedComment(UtilsKt.buildTagSpans(UtilsKt.stringOrEmpty(reply.getComment()), reply.getTags(), new ReplyTagClickHandler(this, replyViewHolder)));
        }
        // A shown translation is plain text, so the tag spans and their click handling are absent
        // while it is on screen.
        SpannableStringBuilder parsedComment = reply.getCommentTranslation().showingTranslatedContent
                ? new SpannableStringBuilder(reply.getCommentTranslation().translatedContent) : reply.getParsedComment();
        binding.contentText.setText(parsedComment);
        View cardComment = binding.cardComment;
        cardComment.setOnLongClickListener(new ReplyLongClickListener(this, replyViewHolder));
        binding.reportIcon.setVisibility(reply.isReported() == 1 ? View.VISIBLE : View.GONE);
        // The row tap captures the position from bind time together with the reply.
        root.setOnClickListener(new ItemClickListener(this, position, 1, reply));
        cardComment.setOnClickListener(new ClickActionListener(replyViewHolder, 19));
        View ivEdited = binding.ivEdited;
        Intrinsics.checkNotNullExpressionValue(ivEdited, "ivEdited");
        String editedAt = reply.getEditedAt();
        // The edit marker and its separating dot follow one rule: both show only when editedAt is
        // non-null and not blank.
        ivEdited.setVisibility(editedAt != null && !StringsKt.isBlank(editedAt) ? View.VISIBLE : View.GONE);
        View vDot = binding.vDot;
        Intrinsics.checkNotNullExpressionValue(vDot, "vDot");
        String editedAt2 = reply.getEditedAt();
        vDot.setVisibility(editedAt2 != null && !StringsKt.isBlank(editedAt2) ? View.VISIBLE : View.GONE);
        // Taps on the author view go through ClickRouter with code 11 and the reply itself.
        vCommentAuthor.getRoot().setOnClickListener(new ClickRouter(11, reply, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        CommentBinding commentBinding = DataBindingUtil.inflate(inflater, R.layout.item_view_article_comment_reply, parent, false);
        Intrinsics.checkNotNullExpressionValue(commentBinding, "inflate(...)");
        return new CommentReplyAdapter.ReplyViewHolder(commentBinding);
    }

    /**
     * Only items and onVerifiedIconClicked are null-checked; the other three callbacks are stored
     * unchecked.
     */
    public CommentReplyAdapter(List items, Function3 onReplyOptions, Function2 onAuthorClicked, Function2 onReplyAction, Function2 onVerifiedIconClicked) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onVerifiedIconClicked, "onVerifiedIconClicked");
        this.replies = items;
        this.onReplyOptions = onReplyOptions;
        this.onAuthorClicked = onAuthorClicked;
        this.onReplyAction = onReplyAction;
        this.onVerifiedIconClicked = onVerifiedIconClicked;
        this.onVerifyClick = onVerifiedIconClicked;
        // Turning on stable ids depends on getItemId returning each reply's own id.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.replies.size();
    }

    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's binding so onBindViewHolder and the click handlers can reach its views
         * directly.
         */
        public final CommentBinding binding;

        public ReplyViewHolder(CommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
