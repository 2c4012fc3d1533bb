/*
 * Shows a list of group topics in a RecyclerView, backed by an in-memory list that grows only at
 * the end through addItems and changes one entry at a time through updateItem, matched by id.
 * onCreateViewHolder inflates the row layout, looks up each required child view and wraps them in
 * a binding held by GroupTopicViewHolder. onBindViewHolder then fills that binding from the item
 * at the given position: icon and banner images through the request manager, description, title,
 * member and post counts, and a join button styled by the item's join flag. Each bind also
 * attaches new row and join-button click listeners, which receive this adapter and the holder.
 */
package app.discussion.groups;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher2;
import app.bindings.ChatMineDocBinding;
import app.callbacks.AppRequestBuilder;
import app.callbacks.AppRequestManager;
import app.common.UtilsKt;
import app.listeners2.ClickRouter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem;
import com.ixrevio.doctorsapp.util.ReadMoreTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GroupTopicAdapter extends RecyclerView.Adapter {
    public final Function2<GroupTopicItem, Integer, Unit> onItemClick;
    public final Function2<GroupTopicItem, Integer, Unit> onJoinClick;
    /**
     * Sole source for getItemCount and onBindViewHolder; addItems and updateItem pair each change
     * with the matching notify call so positions shown by the RecyclerView stay in step with this
     * list.
     */
    public final ArrayList<GroupTopicItem> items;
    public int lastPosition;
    /**
     * Used in onBindViewHolder for every image load, including the fixed icons and the item's
     * banner.
     */
    public final AppRequestManager requestManager;

    public boolean hasPendingUpdate;
    public int pendingCount;

    public GroupTopicAdapter(AppRequestManager appRequestManager, Function2<GroupTopicItem, Integer, Unit> onItemClick, Function2<GroupTopicItem, Integer, Unit> onJoinClick) {
        this.requestManager = appRequestManager;
        this.onItemClick = onItemClick;
        this.onJoinClick = onJoinClick;
        this.lastPosition = Integer.MAX_VALUE;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * A null or empty list returns early with no notify call; otherwise the new items are appended
     * after the current ones.
     */
    public final void addItems(List<GroupTopicItem> list) {
        Collection<GroupTopicItem> collection = list;
        if (collection == null || collection.isEmpty()) {
            return;
        }
        // Both branches give the old size (0 when empty), so the start index is the first new
        // position; e.g. 5 existing items plus a list of 3 notifies an insert at 5 with count 3,
        // covering positions 5 to 7.
        int oldPosition = this.items.isEmpty() ? 0 : this.items.size();
        this.items.addAll(collection);
        notifyItemRangeInserted(oldPosition, list.size());
    }

    /**
     * Linear search returning the first stored item whose getId equals the argument's by ==, or
     * null when the list is empty or nothing matches; the argument must be non-null since its
     * getId is read.
     */
    public final GroupTopicItem findItem(GroupTopicItem groupTopicItem) {
        if (this.items.isEmpty()) {
            return null;
        }
        Iterator<GroupTopicItem> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks that the iterator ran out without a match.
                index = -1;
                break;
            }
            Object obj = it.next();
            if (((GroupTopicItem) obj).getId() == groupTopicItem.getId()) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return null;
        }
        return (GroupTopicItem) this.items.get(index);
    }

    /**
     * Replaces the first item with the same id and redraws only that row; an unknown id or an
     * empty list leaves everything untouched, and the list size never changes. E.g. ids [4, 9, 2]
     * updated with an item of id 9 sets index 1 and calls notifyItemChanged(1).
     */
    public final void updateItem(GroupTopicItem groupTopicItem) {
        if (this.items.isEmpty()) {
            return;
        }
        ArrayList<GroupTopicItem> arrayList = this.items;
        Iterator<GroupTopicItem> it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object obj = it.next();
            if (((GroupTopicItem) obj).getId() == groupTopicItem.getId()) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        arrayList.set(index, groupTopicItem);
        notifyItemChanged(index);
    }

    /**
     * Called for each visible position, including holders recycled from other rows, so every view
     * below is set on every bind rather than only when a value is present.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupTopicViewHolder groupTopicViewHolder = (GroupTopicViewHolder) holder;
        Intrinsics.checkNotNullParameter(groupTopicViewHolder, "holder");
        GroupTopicItem groupTopicItem = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(groupTopicItem, "get(...)");
        // The two fixed icons next are loaded with Glide's GIF animation option set to true, so
        // they stay still; the banner then loads from the item's image with a placeholder shown
        // until it arrives.
        GroupTopicItem group = groupTopicItem;
        ((AppRequestBuilder) this.requestManager.load(Integer.valueOf(R.drawable.ic_path_127)).set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((AppCompatImageView) groupTopicViewHolder.binding.ivSubGroupReply);
        ((AppRequestBuilder) this.requestManager.load(R.drawable.ic_members).set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into((AppCompatImageView) groupTopicViewHolder.binding.ivSubGroupPeople);
        this.requestManager.load(group.getBannerImage()).placeholder(R.drawable.placeholder_image).into((AppCompatImageView) groupTopicViewHolder.binding.img);
        ReadMoreTextView descriptionView = (ReadMoreTextView) groupTopicViewHolder.binding.description;
        String description = group.getDescription();
        // A null description is shown as an empty string instead of being passed to setText.
        descriptionView.setText(description == null ? "" : description);
        // 8 and 0 are View.GONE and View.VISIBLE; GONE frees the description's space, so an empty
        // or null description collapses the row.
        if (UtilsKt.stringOrEmpty(group.getDescription()).length() == 0) {
            descriptionView.setVisibility(8);
        } else {
            descriptionView.setVisibility(0);
        }
        ((AppCompatTextView) groupTopicViewHolder.binding.tvSubGroupTitle).setText(UtilsKt.stringOrEmpty(group.getName()));
        TextView textView = (AppCompatTextView) groupTopicViewHolder.binding.tvSubGroupPeople;
        // The count is compacted by the helper and paired with a singular label only when the
        // count is exactly 1; 0, 2 and larger counts all take the plural label.
        String strFormatCompactNumber = UtilsKt.formatCompactNumber(Integer.valueOf(group.getMembersCount()));
        String string = UtilsKt.intOrZero(Integer.valueOf(group.getMembersCount())) == 1 ? groupTopicViewHolder.itemView.getContext().getString(R.string.forum_member) : groupTopicViewHolder.itemView.getContext().getString(R.string.members);
        // Joins number and label with one space, giving the number, then a space, then the chosen
        // label.
        String strFormat = String.format("%s %s", Arrays.copyOf(new Object[]{strFormatCompactNumber, string}, 2));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        textView.setText(strFormat);
        TextView tvSubGroupReply = (AppCompatTextView) groupTopicViewHolder.binding.tvSubGroupReply;
        String strFormatCompactNumber2 = UtilsKt.formatCompactNumber(Integer.valueOf(group.getPostsCount()));
        // Same singular-when-exactly-1 rule as the member count, applied to the post count.
        String string2 = UtilsKt.intOrZero(Integer.valueOf(group.getPostsCount())) == 1 ? groupTopicViewHolder.itemView.getContext().getString(R.string.forum_post) : groupTopicViewHolder.itemView.getContext().getString(R.string.post);
        String strFormat2 = String.format("%s %s", Arrays.copyOf(new Object[]{strFormatCompactNumber2, string2}, 2));
        Intrinsics.checkNotNullExpressionValue(strFormat2, "format(...)");
        tvSubGroupReply.setText(strFormat2);
        if (UtilsKt.intOrZero(group.isJoin()) == 1) {
            ((MaterialButton) groupTopicViewHolder.binding.btnJoin).setText(R.string.leave);
        } else {
            ((MaterialButton) groupTopicViewHolder.binding.btnJoin).setText(R.string.forum_sub_group_join);
        }
        // Both branches set text, icon, text colour and background, because a recycled holder
        // keeps the previous row's styling: a joined row gets the leave text, no icon and grey
        // colours, and any other value gets the accent background, white text and an add icon.
        if (group.isJoin() == 1) {
            MaterialButton materialButton = (MaterialButton) groupTopicViewHolder.binding.btnJoin;
            String string3 = groupTopicViewHolder.itemView.getContext().getString(R.string.leave);
            materialButton.setText(string3);
            // Clearing the icon stops a holder last bound to an unjoined row from keeping its add
            // icon.
            materialButton.setIcon(null);
            materialButton.setTextColor(ContextCompat.getColor(groupTopicViewHolder.itemView.getContext(), R.color.grey_8e8e8e));
            materialButton.setBackgroundColor(ContextCompat.getColor(groupTopicViewHolder.itemView.getContext(), R.color.grey_eaeaea));
        } else {
            MaterialButton materialButton2 = (MaterialButton) groupTopicViewHolder.binding.btnJoin;
            materialButton2.setBackgroundColor(ContextCompat.getColor(groupTopicViewHolder.itemView.getContext(), R.color.appColorAccent));
            String string4 = groupTopicViewHolder.itemView.getContext().getString(R.string.forum_sub_group_join);
            materialButton2.setText(string4);
            materialButton2.setIcon(ContextCompat.getDrawable(groupTopicViewHolder.itemView.getContext(), R.drawable.ic_add));
            materialButton2.setTextColor(ContextCompat.getColor(groupTopicViewHolder.itemView.getContext(), R.color.white));
        }
        // Row click and join button click handlers
        groupTopicViewHolder.binding.getRoot().setOnClickListener(new ClickDispatcher2(12, this, groupTopicViewHolder));
        ((MaterialButton) groupTopicViewHolder.binding.btnJoin).setOnClickListener(new ClickRouter(13, this, groupTopicViewHolder));
    }

    /**
     * Builds the row without a generated inflate helper: each child is looked up by id and the
     * holder is only created once all eight are found.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_group_topic, viewGroup, false);
        // missingId is advanced before each lookup so the exception names the first view that
        // could not be found.
        int missingId = R.id.btn_join;
        MaterialButton btnJoin = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_join);
        if (btnJoin != null) {
            missingId = R.id.description;
            ReadMoreTextView description = (ReadMoreTextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                missingId = R.id.img;
                AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img);
                if (img != null) {
                    missingId = R.id.ivSubGroupPeople;
                    AppCompatImageView ivSubGroupPeople = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSubGroupPeople);
                    if (ivSubGroupPeople != null) {
                        missingId = R.id.ivSubGroupReply;
                        AppCompatImageView ivSubGroupReply = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSubGroupReply);
                        if (ivSubGroupReply != null) {
                            missingId = R.id.tvSubGroupPeople;
                            AppCompatTextView tvSubGroupPeople = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubGroupPeople);
                            if (tvSubGroupPeople != null) {
                                missingId = R.id.tvSubGroupReply;
                                AppCompatTextView tvSubGroupReply = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubGroupReply);
                                if (tvSubGroupReply != null) {
                                    missingId = R.id.tvSubGroupTitle;
                                    AppCompatTextView tvSubGroupTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubGroupTitle);
                                    if (tvSubGroupTitle != null) {
                                        // The inflated root must be a MaterialCardView, or this
                                        // cast throws ClassCastException.
                                        MaterialCardView materialCardView = (MaterialCardView) view;
                                        // 4 selects this layout's variant of the shared binding class
                                        ChatMineDocBinding binding = new ChatMineDocBinding(materialCardView, btnJoin, description, img, ivSubGroupPeople, ivSubGroupReply, tvSubGroupPeople, tvSubGroupReply, tvSubGroupTitle, 4);
                                        return new GroupTopicViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Keeps the binding so onBindViewHolder can reach child views without lookups; the holder's
     * itemView is the binding's root card.
     */
    public final class GroupTopicViewHolder extends RecyclerView.ViewHolder {
        public final ChatMineDocBinding binding;

        public GroupTopicViewHolder(ChatMineDocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
