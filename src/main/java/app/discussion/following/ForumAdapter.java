/*
 * Shows forum topic items in a RecyclerView. Callers append pages with addItems or empty the list
 * with clear, and the insert and remove notifications are sized from the backing list `items`.
 * Each bound row loads the banner image through the request manager and shows the name, a member
 * and post count line, and a badge when the count is positive. isLoading, currentPage and
 * totalPage are only stored here; the response handlers write them when a page arrives. Clicks on
 * the row and on the badge frame go to ClickDispatcher and ClickRouter, which receive this adapter
 * and the holder.
 */
package app.discussion.following;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppRequestManager;

import kotlin.Unit;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;

import app.common.UtilsKt;

import app.binding.IncomingCallBinding;

import app.listeners2.ClickRouter;

import app.article.handlers.ClickDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ForumAdapter extends RecyclerView.Adapter {
    /**
     * The response handlers set this to false when a request finishes; nothing in this class reads
     * it.
     */
    public boolean isLoading;
    public final AppRequestManager glide;
    public final Function2<GroupTopicItem, Integer, Unit> onItemClick;
    /**
     * Stays Integer.MAX_VALUE until a response supplies the real total; the response handlers also
     * fall back to this value when the response has no data.
     */
    public int totalPage;
    public final ArrayList<GroupTopicItem> items;
    /**
     * Stays 0 until a response sets it; the handlers use 1 when the response carries no data.
     */
    public int currentPage;

    /**
     * Keeps the binding built in onCreateViewHolder, so binding a row does not have to look up its
     * views again.
     */
    public static final class ForumViewHolder extends RecyclerView.ViewHolder {
        public final IncomingCallBinding binding;

        public ForumViewHolder(IncomingCallBinding binding) {
            super(binding.getLinearRoot());
            this.binding = binding;
        }
    }

    public ForumAdapter(AppRequestManager glide, Function2<? super GroupTopicItem, ? super Integer, Unit> onItemClick) {
        this.glide = glide;
        // Narrows the wildcard function type with an unchecked cast; no runtime check happens
        // here.
        this.onItemClick = (Function2<GroupTopicItem, Integer, Unit>) onItemClick;
        this.totalPage = Integer.MAX_VALUE;
        this.items = new ArrayList<>();
    }

    /**
     * Appends one page. A null or empty list changes nothing and sends no notification. New rows
     * start at the old size: with 10 rows and a page of 5, positions 10 to 14 are reported as
     * inserted.
     */
    public final void addItems(List<GroupTopicItem> list) {
        boolean isNullOrEmpty;
        Collection<GroupTopicItem> collection = (Collection) list;
        int i = 0;
        if (collection != null) {
            isNullOrEmpty = collection.isEmpty();
        } else {
            isNullOrEmpty = true;
        }
        if (!isNullOrEmpty) {
            int itemCount = i;
            
            // getItemCount is items.size(), so both paths yield the old size; the empty case uses
            // 0 directly.
            if (!this.items.isEmpty()) {
                itemCount = this.getItemCount();
            }

            // Items are added before notifying, so RecyclerView sees the new count when it handles
            // the insertion.
            this.items.addAll(collection);
            this.notifyItemRangeInserted(itemCount, list.size());
        }
    }

    /**
     * The count is read before clearing; read afterwards it would be 0, and the removal range
     * would be empty.
     */
    public final void clear() {
        ArrayList<GroupTopicItem> arrayList = this.items;
        int itemCount = this.getItemCount();
        arrayList.clear();
        this.notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForumViewHolder forumViewHolder = (ForumViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forumViewHolder, "holder");
        Object listItem = this.items.get(position);
        Object itemObject = listItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemObject, "get(...)");
        GroupTopicItem groupTopicItem = (GroupTopicItem) itemObject;

        AppRequestManager requestManager = this.glide;
        String bannerImage = groupTopicItem.getBannerImage();
        
        com.bumptech.glide.RequestBuilder t = requestManager.load(bannerImage);
        IncomingCallBinding incomingCallBinding = forumViewHolder.binding;
        // Views are used by role, not by binding field name. rejectButton receives the banner
        // image, tvDocName the topic name, tvCallType the counts line, and answerButton and
        // tvSessionId the badge frame and its text.
        AppCompatImageView ivForumLogo = (AppCompatImageView) incomingCallBinding.rejectButton;
        
        t.into(ivForumLogo);
        Log.d("COUNT", "POSTS: "+groupTopicItem.getPostsCount());
        AppCompatTextView appCompatTextView = (AppCompatTextView) incomingCallBinding.tvDocName;
        appCompatTextView.setText(groupTopicItem.getName());
        // The singular string is picked only when a count is exactly 1, so 0 members uses
        // R.string.members, as 5 would. Both numbers pass through formatCompactNumber before being
        // placed into the pattern.
        String format = String.format("( %s %s, %s %s )", new Object[]{UtilsKt.formatCompactNumber(groupTopicItem.getMembersCount()), forumViewHolder.itemView.getContext().getString(groupTopicItem.getMembersCount() == 1 ? R.string.forum_member : R.string.members), UtilsKt.formatCompactNumber(groupTopicItem.getPostsCount()), forumViewHolder.itemView.getContext().getString(groupTopicItem.getPostsCount() == 1 ? R.string.forum_post : R.string.post)});
        incomingCallBinding.tvCallType.setText(format);
        // The badge shows only when intOrZero yields a value above 0. Otherwise the frame becomes
        // INVISIBLE, keeping its space, and the text is cleared so a recycled row does not keep an
        // old count.
        int intOrZero = UtilsKt.intOrZero(groupTopicItem.getBadgeCount());
        View tvForumBadgeCount = incomingCallBinding.tvSessionId;
        View flNotification = incomingCallBinding.answerButton;
        if (intOrZero > 0) {
            ((FrameLayout) flNotification).setVisibility(View.VISIBLE);
            ((MaterialTextView) tvForumBadgeCount).setText(String.valueOf(groupTopicItem.getBadgeCount()));
        } else {
            ((FrameLayout) flNotification).setVisibility(View.INVISIBLE);
            ((MaterialTextView) tvForumBadgeCount).setText("");
        }
        ((FrameLayout) flNotification).setOnClickListener(new ClickRouter(12, this, forumViewHolder));

        // Listeners are set again on every bind, replacing those that a recycled holder carried
        // for its previous item.
        LinearLayout linearLayout = incomingCallBinding.getLinearRoot();
        linearLayout.setOnClickListener(new ClickDispatcher(6, this, forumViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_following_forum, parent, false);

        // id always holds the view currently being looked up, so a failed lookup lets the
        // exception below name that exact view.
        int id = R.id.flNotification;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(itemView, R.id.flNotification);
        if (frameLayout != null) {
            id = R.id.ivForumLogo;
            AppCompatImageView ivForumLogo = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivForumLogo);
            if (ivForumLogo != null) {
                id = R.id.ivHomeAppOption;
                AppCompatImageView ivHomeAppOption = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.ivHomeAppOption);
                if (ivHomeAppOption != null) {
                    id = R.id.tvForumBadgeCount;
                    MaterialTextView tvForumBadgeCount = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tvForumBadgeCount);
                    if (tvForumBadgeCount != null) {
                        id = R.id.tvForumStats;
                        AppCompatTextView tvForumStats = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvForumStats);
                        if (tvForumStats != null) {
                            id = R.id.tvForumTitle;
                            AppCompatTextView tvForumTitle = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tvForumTitle);
                            if (tvForumTitle != null) {
                                // The inflated root must itself be a LinearLayout; any other root
                                // type makes this cast throw ClassCastException.
                                LinearLayout linearLayout = (LinearLayout) itemView;
                                IncomingCallBinding binding = new IncomingCallBinding(linearLayout, frameLayout, ivForumLogo, ivHomeAppOption, tvForumBadgeCount, tvForumStats, tvForumTitle);
                                return new ForumViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six child lookups returns null. For example, a layout
        // without tvForumStats throws a NullPointerException whose message ends with that ID's
        // resource name.
        String missingId = "Missing required view with ID: ";
        String resourceName = itemView.getResources().getResourceName(id);
        missingId = missingId.concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
