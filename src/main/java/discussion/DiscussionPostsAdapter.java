/*
 * Feeds a RecyclerView with discussion posts kept in an in-memory list, inflating one card layout
 * per row and filling it with author details, text, counts, the latest comment, an image or
 * coloured placeholder, reactions, and report and sensitive-content state. Owners append with
 * addPosts, and replace or drop a single post with updatePost or removePost; both find the post by
 * id and notify the matching position. Full binds run through the two-argument onBindViewHolder,
 * while payload binds only refresh the reaction counter ("like"/"unlike") or rebuild the reaction
 * icons ("reaction"). Reaction icons are built by a coroutine per row, started through
 * ViewHolder.launchReactions, which cancels that row's previous job first. Clicks are handed to
 * listener objects built on each bind, which receive the holder, this adapter, or the item and its
 * position.
 */
package discussion;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.Author;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;

import app.binding.AuthorView;
import app.binding.ItemCommentBinding;
import app.ui.signup.AdapterClickListener;
import app.common.UtilsKt;
import app.callbacks.AppRequestManager;
import app.listeners3.DispatchingClickListener;
import app.locale.LocaleUtils;
import ui.binding.ItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class DiscussionPostsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row: adapter positions index straight into it, so any change to it
     * must be followed by the matching notify call, as addPosts, removePost and updatePost do.
     */
    public final ArrayList<DiscussionPostItem> posts;
    public final Context context;
    /**
     * Callbacks supplied by the owner at construction; this file only stores them, and the
     * listener objects created during binding receive this adapter.
     */
    public final Function3<DiscussionPostItem, Integer, Integer, Unit> onPostAction;
    public final Function2<DiscussionPostItem, Integer, Unit> onPostClick;
    public final Function2<DiscussionPostItem, Integer, Unit> onPostLongClick;
    public final Function2<String, String, Unit> onMentionClick;
    public boolean isExpanded;
    public final AppRequestManager requestManager;
    public int minPosition = Integer.MAX_VALUE;
    public int selectedPosition;

    public DiscussionPostsAdapter(AppRequestManager requestManager, Context context,
            Function3<DiscussionPostItem, Integer, Integer, Unit> onPostAction,
            Function2<DiscussionPostItem, Integer, Unit> onPostClick,
            Function2<DiscussionPostItem, Integer, Unit> onPostLongClick,
            Function2<String, String, Unit> onMentionClick) {
        this.requestManager = requestManager;
        this.context = context;
        this.onPostAction = onPostAction;
        this.onPostClick = onPostClick;
        this.onPostLongClick = onPostLongClick;
        this.onMentionClick = onMentionClick;
        this.posts = new ArrayList<>();
    }

    /**
     * Static so it can be called with any holder; it converts the chosen text to a spannable with
     * MentionClickHandler handling the links, and it must run again whenever the translation
     * toggle flips so the text matches the label set in onBindViewHolder.
     */
    public static final void bindDescription(Context context, DiscussionPostItem item, ViewHolder holder) {
        // Shows the translated text when the translation is toggled on, with clickable links
        SpannableStringBuilder builder = UtilsKt.htmlToSpannable(UtilsKt.stringOrEmpty(item.getDescriptionTranslation().showingTranslatedContent
                ? item.getDescriptionTranslation().translatedContent : item.getDescription()), new MentionClickHandler(context));
        holder.binding.tvPostDescription.setText(builder);
        // Without LinkMovementMethod the link spans would draw but taps on them would not reach
        // the click handler.
        holder.binding.tvPostDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds the generated binding for one card plus the coroutine job currently filling its
     * reaction icons, so a recycled row can stop work started for the post it showed before.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCommentBinding binding;
        // The icon job last started for this row's reactions.
        private kotlinx.coroutines.Job reactionJob;

        public ViewHolder(ItemCommentBinding itemCommentBinding) {
            super(itemCommentBinding.root);
            this.binding = itemCommentBinding;
        }

        /** Cancels the icon job last started for this row and starts block in its place. */
        public void launchReactions(kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> block) {
            // A row can be bound again before its previous icon job finishes; cancelling it first
            // stops older work from adding icons for a post the row no longer shows.
            if (this.reactionJob != null) {
                this.reactionJob.cancel((java.util.concurrent.CancellationException) null);
            }
            // Each call creates a fresh scope on the Default dispatcher and keeps only the
            // returned Job, so this job field is the one handle for cancelling the work.
            this.reactionJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }
    }

    /**
     * Appends posts at the end and notifies only the inserted range; a null or empty list changes
     * nothing and sends no notification.
     */
    public final void addPosts(List<DiscussionPostItem> list) {
        boolean isEmpty;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            int start = 0;
            // Start equals the current size in both branches (0 for an empty list); for example,
            // with 10 posts, adding 5 inserts at positions 10 to 14 and calls
            // notifyItemRangeInserted(10, 5).
            if (!this.posts.isEmpty()) {
                start = this.posts.size();
            }
            // The list is added before notifying, so when RecyclerView asks for the new rows,
            // getItemCount and posts.get already see them.
            this.posts.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.posts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        Long valueOf = Long.valueOf(this.posts.get(position).getId());
        if (valueOf != null) {
            return valueOf.longValue();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_post_new, parent, false);
        // missingId is set to each id before it is looked up, so when a lookup returns null and
        // the nesting falls through, the exception names exactly the first view that was not
        // found.
        int missingId = R.id.frameLayout;
        ConstraintLayout frameLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.frameLayout);
        if (frameLayout != null) {
            missingId = R.id.iv_comment_author_verified;
            AppCompatImageView ivCommentAuthorVerified = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_comment_author_verified);
            if (ivCommentAuthorVerified != null) {
                missingId = R.id.iv_post_author_verified;
                AppCompatImageView ivPostAuthorVerified = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_post_author_verified);
                if (ivPostAuthorVerified != null) {
                    missingId = R.id.iv_post_image;
                    AppCompatImageView ivPostImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_post_image);
                    if (ivPostImage != null) {
                        missingId = R.id.ivReport;
                        AppCompatImageView ivReport = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivReport);
                        if (ivReport != null) {
                            missingId = R.id.ll_author_name;
                            if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_author_name)) != null) {
                                missingId = R.id.llComment;
                                LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llComment);
                                if (llComment != null) {
                                    missingId = R.id.ll_reactions;
                                    LinearLayoutCompat llReactions = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_reactions);
                                    if (llReactions != null) {
                                        missingId = R.id.rb;
                                        MyReactButton rb = (MyReactButton) ViewBindings.findChildViewById(view, R.id.rb);
                                        if (rb != null) {
                                            missingId = R.id.translateTxt;
                                            MaterialTextView translateTxt = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.translateTxt);
                                            if (translateTxt != null) {
                                                missingId = R.id.tvComment;
                                                MaterialTextView tvComment = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvComment);
                                                if (tvComment != null) {
                                                    missingId = R.id.tvCommentUserName;
                                                    MaterialTextView tvCommentUserName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvCommentUserName);
                                                    if (tvCommentUserName != null) {
                                                        missingId = R.id.tvPostAuthor;
                                                        AppCompatTextView tvPostAuthor = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPostAuthor);
                                                        if (tvPostAuthor != null) {
                                                            missingId = R.id.tvPostAuthorSpeciality;
                                                            MaterialTextView tvPostAuthorSpeciality = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPostAuthorSpeciality);
                                                            if (tvPostAuthorSpeciality != null) {
                                                                missingId = R.id.tvPostComments;
                                                                MaterialButton tvPostComments = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tvPostComments);
                                                                if (tvPostComments != null) {
                                                                    missingId = R.id.tvPostDescription;
                                                                    ReadMoreTextView tvPostDescription = (ReadMoreTextView) ViewBindings.findChildViewById(view, R.id.tvPostDescription);
                                                                    if (tvPostDescription != null) {
                                                                        missingId = R.id.tvPostTitle;
                                                                        ReadMoreTextView tvPostTitle = (ReadMoreTextView) ViewBindings.findChildViewById(view, R.id.tvPostTitle);
                                                                        if (tvPostTitle != null) {
                                                                            missingId = R.id.tv_reaction_count;
                                                                            MaterialTextView tvReactionCount = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_reaction_count);
                                                                            if (tvReactionCount != null) {
                                                                                missingId = R.id.tv_see_content;
                                                                                MaterialTextView tvSeeContent = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_see_content);
                                                                                if (tvSeeContent != null) {
                                                                                    missingId = R.id.tvTextOnImage;
                                                                                    AppCompatTextView tvTextOnImage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTextOnImage);
                                                                                    if (tvTextOnImage != null) {
                                                                                        missingId = R.id.tvUserWhen;
                                                                                        MaterialTextView tvUserWhen = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvUserWhen);
                                                                                        if (tvUserWhen != null) {
                                                                                            missingId = R.id.v_author;
                                                                                            View vAuthorView = ViewBindings.findChildViewById(view, R.id.v_author);
                                                                                            if (vAuthorView != null) {
                                                                                                // The author header and the comment author are
                                                                                                // included layouts, so they are wrapped in their own
                                                                                                // bindings rather than stored as raw views.
                                                                                                AuthorView authorView = AuthorView.bind(vAuthorView);
                                                                                                missingId = R.id.v_comment_author;
                                                                                                View vCommentAuthorView = ViewBindings.findChildViewById(view, R.id.v_comment_author);
                                                                                                if (vCommentAuthorView != null) {
                                                                                                    ItemBinding commentAuthorBinding = ItemBinding.bind(vCommentAuthorView);
                                                                                                    missingId = R.id.v_sensitive_content;
                                                                                                    FrameLayout vSensitiveContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.v_sensitive_content);
                                                                                                    if (vSensitiveContent != null) {
                                                                                                        // Built only when every lookup succeeded; the
                                                                                                        // inflated root is cast to MaterialCardView, so the
                                                                                                        // layout's root must be that type.
                                                                                                        return new ViewHolder(new ItemCommentBinding((MaterialCardView) view, frameLayout, ivCommentAuthorVerified, ivPostAuthorVerified, ivPostImage, ivReport, llComment, llReactions, rb, translateTxt, tvComment, tvCommentUserName, tvPostAuthor, tvPostAuthorSpeciality, tvPostComments, tvPostDescription, tvPostTitle, tvReactionCount, tvSeeContent, tvTextOnImage, tvUserWhen, authorView, commentAuthorBinding, vSensitiveContent));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (list.isEmpty()) {
            // With no payloads, the base implementation delegates to the two-argument
            // onBindViewHolder, so the row is fully rebound.
            super.onBindViewHolder(holder, position, list);
            return;
        }
        // Partial rebinds: like/unlike refreshes the counter, "reaction" reloads the reaction icons
        String[] likePayloads = {"like", "unlike"};
        ItemCommentBinding binding = holder.binding;
        // Only the first payload is checked; a payload that is neither "like", "unlike" nor
        // "reaction" leaves the row unchanged.
        if (kotlin.collections.ArraysKt.contains(likePayloads, list.get(0))) {
            int likes = UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount()));
            // Singular string only when the count is exactly 1; for example, 1 uses
            // count_reaction, while 0 or 7 use count_reactions. The number is always passed
            // through formatCompactNumber.
            binding.tvReactionCount.setText(likes == 1 ? this.context.getString(R.string.count_reaction, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount()))))) : this.context.getString(R.string.count_reactions, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount()))))));
            return;
        }
        // A "reaction" payload rebuilds only the icon strip: old icons are removed right away and
        // new ones come from a coroutine that replaces any job still running for this row.
        if (Objects.equals(list.get(0), "reaction")) {
            DiscussionPostItem item = this.posts.get(position);
            binding.llReactions.removeAllViews();
            Context context = binding.root.getContext();
            holder.launchReactions(new RefreshReactionsBlock(item, holder, context, null));
        }
    }

    /**
     * Removes the first post whose getId matches the given post's, then notifies that single
     * position so the rows after it shift by one.
     */
    public final void removePost(DiscussionPostItem post) {
        if (!this.posts.isEmpty()) {
            Iterator<DiscussionPostItem> it = this.posts.iterator();
            int index = 0;
            // Linear scan that leaves index at the first match, or sets it to -1 when the iterator
            // runs out; for example, with ids [4, 9, 12] and post id 9 the index is 1.
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (it.next().getId() == post.getId()) {
                    break;
                } else {
                    index++;
                }
            }
            // Nothing is removed or notified when no post has that id.
            if (index < 0) {
                return;
            }
            this.posts.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Replaces the first post with a matching id, keeping its position; nothing happens when the
     * list is empty or no id matches.
     */
    public final void updatePost(DiscussionPostItem post) {
        if (!this.posts.isEmpty()) {
            Iterator<DiscussionPostItem> it = this.posts.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (it.next().getId() == post.getId()) {
                    break;
                } else {
                    index++;
                }
            }
            if (index < 0) {
                return;
            }
            this.posts.set(index, post);
            // notifyItemChanged without a payload triggers a full rebind through the two-argument
            // onBindViewHolder.
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DiscussionPostItem item = this.posts.get(position);
        ItemCommentBinding binding = holder.binding;
        Context context = binding.root.getContext();
        // The image load further down, chosen by whether the post has a profile image, is the one
        // that decides what ivPostImage finally shows.
        this.requestManager.load(item.getProfileImage()).placeholder(R.drawable.placeholder_image).into(binding.ivPostImage);
        bindDescription(context, item, holder);
        MaterialTextView translateTxt = binding.translateTxt;
        Author author = item.getAuthor();
        Object locale = author != null ? author.getLocale() : null;
        // The translate link shows (0 is VISIBLE, 8 is GONE) only when the author's locale differs
        // from the current app language; with no author the locale is null and is compared as
        // such.
        translateTxt.setVisibility(!Objects.equals(locale, LocaleUtils.getCurrentLanguage(context)) ? 0 : 8);
        // The label tracks the toggle: "see original" while the translation is showing, otherwise
        // "see translation".
        translateTxt.setText(item.getDescriptionTranslation().showingTranslatedContent ? R.string.see_original : R.string.see_translation);
        // The click listener receives the item, holder, adapter, position and context, which gives
        // it what it needs to flip the toggle and redraw this row's text.
        translateTxt.setOnClickListener(new TranslateClickListener(item, holder, this, position, context));
        binding.tvPostTitle.setText(UtilsKt.stringOrEmpty(item.getTitle()));
        String authorName;
        // Doctors get their country flag appended to the name
        if (author != null && author.isDoctor() == 1) {
            String countryCode = author.getCountryCode();
            // A null or blank country code falls back to the plain name, so no stray space or flag
            // is appended; for example, name "A" with code "FR" becomes "A " followed by the flag
            // from countryFlagEmoji.
            if (countryCode == null || StringsKt.isBlank(countryCode)) {
                authorName = UtilsKt.stringOrEmpty(author.getName());
            } else {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(UtilsKt.stringOrEmpty(author.getName()));
                nameBuilder.append(' ');
                String flagCountryCode = author.getCountryCode();
                nameBuilder.append(flagCountryCode != null ? UtilsKt.countryFlagEmoji(flagCountryCode) : null);
                authorName = nameBuilder.toString();
            }
        } else {
            // Non-doctors and posts without an author always get the name alone, with no flag.
            authorName = UtilsKt.stringOrEmpty(author != null ? author.getName() : null);
        }
        AppCompatTextView tvPostAuthor = binding.tvPostAuthor;
        tvPostAuthor.setText(authorName);
        AppCompatImageView ivPostAuthorVerified = binding.ivPostAuthorVerified;
        // The verified badge shows only when the author's verified flag equals 1; a null author
        // hides it.
        ivPostAuthorVerified.setVisibility(author != null && author.isIxrevioVerified() == 1 ? 0 : 8);
        ivPostAuthorVerified.setOnClickListener(new PostHeaderClickListener(0, holder, this));
        View root = binding.root;
        Context rootContext = root.getContext();
        String ago = item.ago(rootContext);
        binding.tvUserWhen.setText(ago);
        // Same singular/plural rule as the payload path: exactly one reaction picks
        // count_reaction, any other count picks count_reactions.
        String reactionsText = UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount())) == 1 ? context.getString(R.string.count_reaction, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount()))))) : context.getString(R.string.count_reactions, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(this.posts.get(position).getLikesCount())))));
        MaterialTextView tvReactionCount = binding.tvReactionCount;
        tvReactionCount.setText(reactionsText);
        // Comments follow the same rule: exactly 1 uses feed_comment, any other count uses
        // comments.
        String commentsText = UtilsKt.intOrZero(Integer.valueOf(item.getCommentsCount())) == 1 ? context.getString(R.string.feed_comment, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getCommentsCount()))))) : context.getString(R.string.comments, UtilsKt.formatCompactNumber(Integer.valueOf(UtilsKt.intOrZero(Integer.valueOf(item.getCommentsCount())))));
        MaterialButton tvPostComments = binding.tvPostComments;
        tvPostComments.setText(commentsText);
        PostCommentsItem latestComment = item.getLatestComment();
        String comment = latestComment != null ? latestComment.getComment() : null;
        ItemBinding vCommentAuthor = binding.vCommentAuthor;
        MaterialTextView tvCommentUserName = binding.tvCommentUserName;
        LinearLayout llComment = binding.llComment;
        // The latest-comment preview is hidden when there is no latest comment or its text is null
        // or empty; otherwise its author line is built like the post author's.
        if (comment == null || comment.length() == 0) {
            llComment.setVisibility(8);
        } else {
            llComment.setVisibility(0);
            binding.tvComment.setText(UtilsKt.stringOrEmpty(latestComment.getComment()));
            Author commentAuthor = latestComment.getAuthor();
            String commentAuthorName;
            // The flag is added only for a doctor with a non-blank country code; all other cases,
            // including a null comment author, show just the name.
            if (commentAuthor != null && commentAuthor.isDoctor() == 1
                    && commentAuthor.getCountryCode() != null && !StringsKt.isBlank(commentAuthor.getCountryCode())) {
                StringBuilder commentNameBuilder = new StringBuilder();
                commentNameBuilder.append(UtilsKt.stringOrEmpty(commentAuthor.getName()));
                commentNameBuilder.append(' ');
                String commentCountryCode = commentAuthor.getCountryCode();
                commentNameBuilder.append(commentCountryCode != null ? UtilsKt.countryFlagEmoji(commentCountryCode) : null);
                commentAuthorName = commentNameBuilder.toString();
            } else {
                commentAuthorName = UtilsKt.stringOrEmpty(commentAuthor != null ? commentAuthor.getName() : null);
            }
            tvCommentUserName.setText(commentAuthorName);
            AppCompatImageView ivCommentAuthorVerified = binding.ivCommentAuthorVerified;
            ivCommentAuthorVerified.setVisibility(commentAuthor != null && commentAuthor.isIxrevioVerified() == 1 ? 0 : 8);
            ivCommentAuthorVerified.setOnClickListener(new PostBodyClickListener(0, holder, this));
            // The comment author avatar gets the image, the name, and whether isDoctor equals 1;
            // null author fields are passed through stringOrEmpty.
            UtilsKt.bindAuthorWithVisibility(vCommentAuthor,
                    UtilsKt.stringOrEmpty(commentAuthor != null ? commentAuthor.getProfileImage() : null),
                    UtilsKt.stringOrEmpty(commentAuthor != null ? commentAuthor.getName() : null),
                    UtilsKt.intOrZero(commentAuthor != null ? commentAuthor.isDoctor() : null) == 1);
        }
        String profileImage = item.getProfileImage();
        // With no profile image, the row shows a background drawable and writes the title over it,
        // hiding the regular title view; with an image, the title view is shown and the overlay
        // text is hidden.
        if (profileImage == null || profileImage.length() == 0) {
            this.requestManager.load(R.drawable.df_backgorund).placeholder(R.drawable.df_backgorund).into(binding.ivPostImage);
            AppCompatTextView tvTextOnImage = binding.tvTextOnImage;
            tvTextOnImage.setVisibility(0);
            binding.tvPostTitle.setVisibility(8);
            tvTextOnImage.setText(item.getTitle());
            // Posts without an image get a random background color that is kept on the item
            if (item.getColor() == 0) {
                int[] colors = context.getResources().getIntArray(R.array.dfbg);
                // nextInt(colors.length) gives an index from 0 to length - 1; for example, with 5
                // colours in the array, one of indexes 0 to 4 is used.
                item.setColor(colors[new Random().nextInt(colors.length)]);
                this.posts.get(position).setColor(item.getColor());
            }
            binding.frameLayout.setBackgroundColor(item.getColor());
        } else {
            binding.tvPostTitle.setText(item.getTitle());
            binding.tvPostTitle.setVisibility(0);
            binding.tvTextOnImage.setVisibility(8);
            this.requestManager.load(item.getProfileImage()).placeholder(R.drawable.placeholder_image).into(binding.ivPostImage);
        }
        AuthorView vAuthor = binding.vAuthor;
        UtilsKt.bindAuthorAvatar(vAuthor, UtilsKt.stringOrEmpty(author != null ? author.getProfileImage() : null), UtilsKt.stringOrEmpty(author != null ? author.getName() : null));
        MaterialTextView tvPostAuthorSpeciality = binding.tvPostAuthorSpeciality;
        // The speciality line shows only for doctors with a non-empty speciality list, joined with
        // ", "; for example, ["Cardiology", "Surgery"] becomes "Cardiology, Surgery".
        if (author != null && author.isDoctor() == 1 && author.getSpecialities() != null && !author.getSpecialities().isEmpty()) {
            tvPostAuthorSpeciality.setVisibility(0);
            tvPostAuthorSpeciality.setText(TextUtils.join((CharSequence) ", ", (Iterable) author.getSpecialities()));
        } else {
            tvPostAuthorSpeciality.setVisibility(8);
        }
        MyReactButton rb = binding.rb;
        // Swap in a no-op listener while restoring the state so no change is reported
        rb.setOnReactionChangeListener(reaction -> { });
        // A liked flag of 1 restores the stored reaction; any other value clears the button.
        if (item.isLiked() == 1) {
            rb.setCurrentReaction(item.getReaction());
        } else {
            rb.clearReaction();
        }
        // The real listener is attached only after the state is restored, so restoring a recycled
        // row does not count as a user reaction.
        rb.setOnReactionChangeListener(new PostReactionChangeListener(holder, this, context));
        // Each of these setters replaces the view's previous listener, so a recycled row never
        // keeps handlers from the post it showed before.
        tvPostAuthor.setOnClickListener(new AuthorNameClickListener(0, holder, this));
        vAuthor.getRoot().setOnClickListener(new PostHeaderClickListener(1, holder, this));
        root.setOnClickListener(new PostBodyClickListener(1, holder, this));
        tvPostComments.setOnClickListener(new DispatchingClickListener(holder, 15));
        binding.ivPostImage.setOnClickListener(new PostHeaderClickListener(2, holder, this));
        ((FrameLayout) vCommentAuthor.root).setOnClickListener(new PostBodyClickListener(2, holder, this));
        tvCommentUserName.setOnClickListener(new AuthorNameClickListener(1, holder, this));
        // The old icons are cleared at once, and the new ones are filled in by a coroutine;
        // launchReactions cancels any icon job still running for this row.
        binding.llReactions.removeAllViews();
        holder.launchReactions(new BindReactionsBlock(item, holder, context, null));
        AppCompatImageView ivReport = binding.ivReport;
        // The report icon is filled when the post's reported flag is 1 and outlined otherwise;
        // this listener captures the item and its position at bind time.
        Glide.with(ivReport).load(item.isReported() == 1 ? R.drawable.ic_report_fill : R.drawable.ic_report_outline).into(ivReport);
        ivReport.setOnClickListener(new ReportClickListener(this, item, position, 0));
        // The sensitive-content cover shows only when the post's sensitive flag is 1; the
        // see-content button's listener gets this bind's position, the holder and the adapter.
        int sensitiveVisibility = item.isSensitive() == 1 ? 0 : 8;
        FrameLayout vSensitiveContent = binding.vSensitiveContent;
        vSensitiveContent.setVisibility(sensitiveVisibility);
        binding.tvSeeContent.setOnClickListener(new AdapterClickListener(position, holder, this));
    }
}
