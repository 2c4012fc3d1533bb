/*
 * Binds discussion comments to RecyclerView rows and forwards each row's taps, long presses,
 * reactions and reply events to the callbacks given to the constructor. The adapter owns the
 * comments list. setComments, addComments, removeAt, updateComment and replaceComment change that
 * list and send the matching notify call, and LikeCommentHandler also edits it in place and asks
 * for a partial rebind. A full bind draws author, time, text, counts and flags, and gives each row
 * a nested reply list with its own adapter. A bind whose first payload is "like" or "unlike" only
 * refreshes the like count.
 */
package app.discussion;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.PostItemBinding;
import callbacks.HolderClickDispatcher;
import kotlin.Unit;
import app.listeners3.DispatchingClickListener;
import discussion.ClickDispatcher;
import app.common.UtilsKt;
import app.article.handlers.ClickDispatcher2;
import ui.binding.ItemBinding;
import app.listeners2.ClickRouter;
import lists.ArrayUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import reactions.ReactionCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {
    public int minPosition;
    public boolean hasPendingUpdate;
    public final boolean firstReplyOnly;
    /**
     * Callbacks supplied by the owner and never reassigned; the bind code, the reply forwarders
     * and the click handlers in this package reach them through these fields.
     */
    public final kotlin.jvm.functions.Function3<PostCommentsItem, Integer, Integer, Unit> onCommentAction;
    public final Function2<PostCommentsItem, Integer, Unit> onItemClick;
    public final kotlin.jvm.functions.Function3<PostCommentsItem, Integer, Integer, Unit> onReplyAction;
    public final Function2<Integer, String, Unit> onEdit;
    public final Function2<Integer, String, Unit> onDelete;
    public final Function2<String, String, Unit> onReport;
    public int pendingPosition;
    /**
     * The one backing list for rows; positions given to the mutators and to LikeCommentHandler
     * index into it, and each change goes with a notify call so RecyclerView stays in step.
     */
    public final ArrayList<PostCommentsItem> comments;

    /**
     * Reports the comment's id, widened to long, as the row id; RecyclerView uses it to match rows
     * across changes only when stable ids are turned on.
     */
    @Override
    public final long getItemId(int position) {
        Long id = (long) this.comments.get(position).getId();
        return id != null ? id.longValue() : 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes no other holder type.
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        PostItemBinding binding = commentViewHolder.binding;
        ArrayList<PostCommentsItem> list = this.comments;
        PostCommentsItem item = list.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        PostCommentsItem postCommentsItem = item;
        int nextPosition = position + 1;
        // The thread line is shown when the next comment has the same author; the last item has none.
        try {
            PostCommentsItem nextItem = list.get(nextPosition);
            Intrinsics.checkNotNullExpressionValue(nextItem, "get(...)");
            View view = binding.ivThread;
            Intrinsics.checkNotNullExpressionValue(view, "ivThread");
            boolean sameAuthor = true;
            if (postCommentsItem.getAuthor().getId() != nextItem.getAuthor().getId()) {
                sameAuthor = false;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the line's layout space.
            view.setVisibility(sameAuthor ? 0 : 8);
        } catch (Exception e) {
            View threadView = binding.ivThread;
            Intrinsics.checkNotNullExpressionValue(threadView, "ivThread");
            threadView.setVisibility(8);
            e.printStackTrace();
        }
        ItemBinding itemBinding = binding.vCommentAuthor;
        Intrinsics.checkNotNullExpressionValue(itemBinding, "vCommentAuthor");
        // A null image or name becomes an empty string, and the last argument is true only when
        // isDoctor is exactly 1.
        UtilsKt.bindAuthorWithVisibility(itemBinding, UtilsKt.stringOrEmpty(postCommentsItem.getAuthor().getProfileImage()), UtilsKt.stringOrEmpty(postCommentsItem.getAuthor().getName()), UtilsKt.intOrZero(Integer.valueOf(postCommentsItem.getAuthor().isDoctor())) == 1);
        View verifiedView = binding.ivCommentAuthorVerified;
        Intrinsics.checkNotNullExpressionValue(verifiedView, "ivCommentAuthorVerified");
        boolean verified = true;
        if (postCommentsItem.getAuthor().isIxrevioVerified() != 1) {
            verified = false;
        }
        verifiedView.setVisibility(verified ? 0 : 8);
        verifiedView.setOnClickListener(new ClickRouter(10, this, commentViewHolder));
        String authorName = UtilsKt.stringOrEmpty(postCommentsItem.getAuthor().getName());
        // A doctor with a non-blank country code gets a space and the code's flag emoji after the
        // name, e.g. name A and a code become "A " plus the flag; anyone else shows just the name,
        // empty if null.
        if (postCommentsItem.getAuthor().isDoctor() == 1) {
            String countryCode = postCommentsItem.getAuthor().getCountryCode();
            if (!(countryCode == null || kotlin.text.StringsKt.isBlank(countryCode))) {
                StringBuilder sb = new StringBuilder();
                sb.append(UtilsKt.stringOrEmpty(postCommentsItem.getAuthor().getName()));
                sb.append(' ');
                String countryFlagEmoji = postCommentsItem.getAuthor().getCountryCode();
                sb.append(countryFlagEmoji != null ? UtilsKt.countryFlagEmoji(countryFlagEmoji) : null);
                authorName = sb.toString();
            }
        }
        // The view bound as likeCountText holds the author line here, and commentCountText below
        // holds the relative time from ago().
        binding.likeCountText.setText(authorName);
        View root = binding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        binding.commentCountText.setText(postCommentsItem.ago(context));
        // Tag spans are built once per item and cached on it, so later binds reuse them, and the
        // cached spans keep the CommentClickHandler made with the holder of that first bind.
        // Setting parsedComment back to null forces a rebuild after the text or tags change.
        if (postCommentsItem.getParsedComment() == null) {
            String commentText = UtilsKt.stringOrEmpty(postCommentsItem.getComment());
            postCommentsItem.setParsedComment(UtilsKt.buildTagSpans(commentText, postCommentsItem.getTags(), new CommentClickHandler(this, commentViewHolder)));
        }
        // A shown translation is plain text with no tag spans; otherwise the cached parsed text is
        // used.
        SpannableStringBuilder parsedComment = postCommentsItem.getCommentTranslation().showingTranslatedContent
                ? new SpannableStringBuilder(postCommentsItem.getCommentTranslation().translatedContent)
                : postCommentsItem.getParsedComment();
        binding.descriptionText.setText(parsedComment);
        MyReactButton myReactButton = binding.reactButton;
        myReactButton.suppressCallback = false;
        // Like and reply counts both go through formatCompactNumber; the like count sits on
        // reactButton and the reply count on the view bound as followButton.
        myReactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(postCommentsItem.getLikesCount())));
        String repliesText = UtilsKt.formatCompactNumber(postCommentsItem.getRepliesCount());
        MaterialButton materialButton = binding.followButton;
        materialButton.setText(repliesText);
        CommentLongClickListener longClickListener = new CommentLongClickListener(this, commentViewHolder);
        View cardView = binding.cardView;
        cardView.setOnLongClickListener(longClickListener);
        // moreIcon is shown only when isReported is exactly 1.
        int reportedVisibility = postCommentsItem.isReported() == 1 ? 0 : 8;
        binding.moreIcon.setVisibility(reportedVisibility);
        View editedView = binding.ivEdited;
        Intrinsics.checkNotNullExpressionValue(editedView, "ivEdited");
        // The edited marker and its dot separator follow one rule: both show when editedAt is not
        // blank.
        editedView.setVisibility(!kotlin.text.StringsKt.isBlank(postCommentsItem.getEditedAt()) ? 0 : 8);
        View dotView = binding.vDot;
        Intrinsics.checkNotNullExpressionValue(dotView, "vDot");
        dotView.setVisibility(!kotlin.text.StringsKt.isBlank(postCommentsItem.getEditedAt()) ? 0 : 8);
        // The row's listener is attached only after the reaction state is restored, so any change
        // callback fired by setCurrentReaction or resetReaction goes to the ReactionCallback set
        // here, not to ReactionUpdateCallback.
        myReactButton.setOnReactionChangeListener(new ReactionCallback(19));
        if (postCommentsItem.isLiked() == 1) {
            myReactButton.setCurrentReaction(postCommentsItem.getReaction());
        } else {
            myReactButton.resetReaction();
        }
        // This listener captures the item and its bind-time position.
        myReactButton.setOnReactionChangeListener(new ReactionUpdateCallback(commentViewHolder, this, postCommentsItem, position));
        root.setOnClickListener(new ClickDispatcher(this, postCommentsItem, position, 1));
        cardView.setOnClickListener(new DispatchingClickListener(commentViewHolder, 16));
        ((FrameLayout) binding.vCommentAuthor.root).setOnClickListener(new ClickDispatcher2(9, postCommentsItem, this));
        materialButton.setOnClickListener(new HolderClickDispatcher(commentViewHolder, 18));
        // Each full bind gives the nested list a fresh vertical (orientation 1), non-reversed
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(commentViewHolder.itemView.getContext(), 1, false);
        RecyclerView recyclerView = binding.commentsList;
        recyclerView.setLayoutManager(linearLayoutManager);
        // An item without replies only hides the nested list; the adapter it already has is not
        // replaced.
        if (postCommentsItem.getReplies().isEmpty()) {
            recyclerView.setVisibility(8);
        } else {
            // firstReplyOnly passes only the first reply, as a one-item list from
            // ArrayUtils.copyOf; otherwise the item's whole list goes as is.
            List replies = this.firstReplyOnly
                    ? ArrayUtils.copyOf(kotlin.collections.CollectionsKt.first(postCommentsItem.getReplies()))
                    : postCommentsItem.getReplies();
            // Reply taps go through ReplyActionHandler with this parent item and holder, edit and
            // delete go through forwarders to this adapter's onEdit and onDelete, and onReport is
            // passed on as is.
            recyclerView.setAdapter(new CommentReplyAdapter(replies, new ReplyActionHandler(this, postCommentsItem, commentViewHolder), new ReplyEditForwarder(this), new ReplyDeleteForwarder(this), this.onReport));
            recyclerView.setVisibility(0);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            super.onBindViewHolder(commentViewHolder, position, payloads);
            return;
        }
        if (Intrinsics.areEqual(payloads.get(0), "like") || Intrinsics.areEqual(payloads.get(0), "unlike")) {
            commentViewHolder.binding.reactButton.setText(UtilsKt.formatCompactNumber(Integer.valueOf(this.comments.get(position).getLikesCount())));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PostItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_view_comments, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CommentViewHolder(binding);
    }

    /**
     * The unchecked casts only drop the wildcard bounds of the Kotlin function types; the list
     * starts empty and pendingPosition at Integer.MAX_VALUE.
     */
    public CommentAdapter(boolean firstReplyOnly, kotlin.jvm.functions.Function3<? super PostCommentsItem, ? super Integer, ? super Integer, Unit> onCommentAction, Function2<? super PostCommentsItem, ? super Integer, Unit> onItemClick, kotlin.jvm.functions.Function3<? super PostCommentsItem, ? super Integer, ? super Integer, Unit> onReplyAction, Function2<? super Integer, ? super String, Unit> onEdit, Function2<? super Integer, ? super String, Unit> onDelete, Function2<? super String, ? super String, Unit> onReport) {
        this.firstReplyOnly = firstReplyOnly;
        this.onCommentAction = (kotlin.jvm.functions.Function3<PostCommentsItem, Integer, Integer, Unit>) onCommentAction;
        this.onItemClick = (Function2<PostCommentsItem, Integer, Unit>) onItemClick;
        this.onReplyAction = (kotlin.jvm.functions.Function3<PostCommentsItem, Integer, Integer, Unit>) onReplyAction;
        this.onEdit = (Function2<Integer, String, Unit>) onEdit;
        this.onDelete = (Function2<Integer, String, Unit>) onDelete;
        this.onReport = (Function2<String, String, Unit>) onReport;
        this.pendingPosition = Integer.MAX_VALUE;
        this.comments = new ArrayList<>();
    }

    /**
     * Replaces the whole list: existing rows go in one range removal, then the new list is
     * appended. Example: 5 rows and 3 new items give notifyItemRangeRemoved(0, 5), then
     * notifyItemRangeInserted(0, 3); a null or empty list leaves the adapter empty.
     */
    public final void setComments(List<PostCommentsItem> list) {
        ArrayList<PostCommentsItem> arrayList = this.comments;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            arrayList.clear();
            notifyItemRangeRemoved(0, size);
        }
        addComments(list);
    }

    /**
     * Appends after the current rows, and null or empty input changes nothing. Example: with 4
     * rows, adding 2 fills positions 4 and 5 through notifyItemRangeInserted(4, 2); start equals
     * size() in both branches of its check.
     */
    public final void addComments(List<PostCommentsItem> list) {
        Collection<PostCommentsItem> collection = list;
        boolean isEmpty = false;
        if (collection == null || collection.isEmpty()) {
            isEmpty = true;
        }
        if (!isEmpty) {
            ArrayList<PostCommentsItem> arrayList = this.comments;
            int start = !arrayList.isEmpty() ? arrayList.size() : 0;
            arrayList.addAll(collection);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * Has no range check, so a position outside the list throws IndexOutOfBoundsException.
     */
    public final PostCommentsItem getComment(int pendingPosition) {
        PostCommentsItem postCommentsItem = this.comments.get(pendingPosition);
        Intrinsics.checkNotNullExpressionValue(postCommentsItem, "get(...)");
        return postCommentsItem;
    }

    /**
     * Linear search by id that returns the first match. An empty list returns 0, but a non-empty
     * list with no match returns -1, so callers meet both values.
     */
    public final int indexOfComment(PostCommentsItem item) {
        ArrayList<PostCommentsItem> arrayList = this.comments;
        if (arrayList.isEmpty()) {
            return 0;
        }
        int index = 0;
        for (PostCommentsItem postCommentsItem : arrayList) {
            if (postCommentsItem.getId() == item.getId()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    /**
     * A position at or past the end, or a call on an empty list, is ignored; otherwise the row is
     * dropped and RecyclerView animates the removal.
     */
    public final void removeAt(int pendingPosition) {
        ArrayList<PostCommentsItem> arrayList = this.comments;
        if (arrayList.isEmpty() || arrayList.size() <= pendingPosition) {
            return;
        }
        arrayList.remove(pendingPosition);
        notifyItemRemoved(pendingPosition);
    }

    /**
     * Same bounds rule as removeAt; the item is swapped in place, and because notifyItemChanged
     * gets no payload the row has a full rebind.
     */
    public final void updateComment(int pendingPosition, PostCommentsItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ArrayList<PostCommentsItem> arrayList = this.comments;
        if (arrayList.isEmpty() || arrayList.size() <= pendingPosition) {
            return;
        }
        arrayList.set(pendingPosition, item);
        notifyItemChanged(pendingPosition);
    }

    /**
     * Swaps in the new item at the first comment with the same id; map ends as that index, or -1
     * when the iterator runs out. Example: ids [7, 9, 12] and an item with id 9 give map 1 and
     * notifyItemChanged(1).
     */
    public final void replaceComment(PostCommentsItem item) {
        ArrayList<PostCommentsItem> arrayList = this.comments;
        if (arrayList.isEmpty()) {
            return;
        }
        Iterator<PostCommentsItem> it = arrayList.iterator();
        int map = 0;
        while (true) {
            if (!it.hasNext()) {
                map = -1;
                break;
            } else if (it.next().getId() == item.getId()) {
                break;
            } else {
                map++;
            }
        }
        if (map < 0) {
            return;
        }
        arrayList.set(map, item);
        notifyItemChanged(map);
    }

    /**
     * Keeps the data binding so binds reach child views without lookups; the row view is the
     * binding's root.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final PostItemBinding binding;

        public CommentViewHolder(PostItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
