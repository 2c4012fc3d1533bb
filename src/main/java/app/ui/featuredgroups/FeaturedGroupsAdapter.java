/*
 * Feeds a RecyclerView with featured group cards held in an in-memory list. Each row is inflated
 * from item_view_featured_forum and bound with a banner image loaded through the given request
 * manager, the group name, and member and post counts with a singular or plural label. The owning
 * screen changes the list through appendItems, setItems and updateItem, and each of these sends
 * the matching change notification so RecyclerView redraws the affected rows. The click callback
 * passed to the constructor is stored in onItemClick.
 */
package app.ui.featuredgroups;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.article.handlers.ClickDispatcher2;
import app.binding.HeaderViews;
import app.callbacks.AppRequestManager;
import app.common.UtilsKt;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedGroupsAdapter extends RecyclerView.Adapter {
    public final AppRequestManager glide;
    public boolean hasMore;
    public int spanCount;

    /**
     * The adapter reads positions straight from this list, so code that mutates it from outside
     * must send its own change notifications, as the state observer does before appending.
     */
    public final ArrayList<FeaturedGroupItems> items;
    public final Function2<FeaturedGroupItems, Integer, Unit> onItemClick;
    public int lastPosition = Integer.MAX_VALUE;

    public final class FeaturedGroupViewHolder extends RecyclerView.ViewHolder {
        public final HeaderViews binding;

        public FeaturedGroupViewHolder(HeaderViews headerViews) {
            super((ConstraintLayout) headerViews.rootLayout);
            this.binding = headerViews;
        }
    }

    public FeaturedGroupsAdapter(AppRequestManager glide, Function2<? super FeaturedGroupItems, ? super Integer, Unit> function2) {
        this.glide = glide;
        this.onItemClick = (Function2<FeaturedGroupItems, Integer, Unit>) function2;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_featured_forum, parent, false);
        int missingId = R.id.ivForumLogo;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivForumLogo);
        // Each lookup first records its ID in missingId, so the exception at the end names the
        // first view the layout lacks, not a generic failure.
        if (appCompatImageView != null) {
            missingId = R.id.mcv_card_holder;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcv_card_holder);
            if (materialCardView != null) {
                missingId = R.id.tvForumTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvForumTitle);
                if (appCompatTextView != null) {
                    missingId = R.id.tvMembers;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMembers);
                    if (appCompatTextView2 != null) {
                        missingId = R.id.tvPosts;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPosts);
                        if (appCompatTextView3 != null) {
                            return new FeaturedGroupViewHolder(new HeaderViews((ConstraintLayout) view, appCompatImageView, materialCardView, appCompatTextView, appCompatTextView2, appCompatTextView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeaturedGroupViewHolder holder = (FeaturedGroupViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes a position between 0 and size minus 1 of this list as it stands at
        // bind time.
        FeaturedGroupItems item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        FeaturedGroupItems data = item;
        Context context = holder.itemView.getContext();
        // The banner URL goes through stringOrEmpty before the load, and placeholder_image is set
        // as the request's placeholder.
        this.glide.load(UtilsKt.stringOrEmpty(data.getBannerImage())).placeholder(R.drawable.placeholder_image).into((AppCompatImageView) holder.binding.dividerTop);
        ((AppCompatTextView) holder.binding.titleView).setText(UtilsKt.stringOrEmpty(data.getName()));
        AppCompatTextView appCompatTextView = (AppCompatTextView) holder.binding.subtitleView;
        // Builds "<compact count> <label>". The label is the singular forum_member string only
        // when the count is exactly 1; 0 and 2 both take the members string. The posts line below
        // uses the same rule.
        String formattedMembers = String.format("%s %s", Arrays.copyOf(new Object[]{UtilsKt.formatCompactNumber(Integer.valueOf(data.getMembersCount())), context.getString(UtilsKt.intOrZero(Integer.valueOf(data.getMembersCount())) == 1 ? R.string.forum_member : R.string.members)}, 2));
        Intrinsics.checkNotNullExpressionValue(formattedMembers, "format(...)");
        appCompatTextView.setText(formattedMembers);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) holder.binding.valueView;
        String formattedPosts = String.format("%s %s", Arrays.copyOf(new Object[]{UtilsKt.formatCompactNumber(Integer.valueOf(data.getPostsCount())), context.getString(UtilsKt.intOrZero(Integer.valueOf(data.getPostsCount())) == 1 ? R.string.forum_post : R.string.post)}, 2));
        Intrinsics.checkNotNullExpressionValue(formattedPosts, "format(...)");
        appCompatTextView2.setText(formattedPosts);
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item.
        holder.itemView.setOnClickListener(new ClickDispatcher2(14, holder, this));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Appends to the end and notifies only the inserted range. With 4 items shown and 3 appended,
     * size is 4, so positions 4 through 6 are reported. A null or empty list changes nothing.
     */
    public final void appendItems(List<FeaturedGroupItems> items) {
        Collection collection = (Collection) items;
        if (!(collection == null || collection.isEmpty())) {
            ArrayList<FeaturedGroupItems> arrayList = this.items;
            int size = !arrayList.isEmpty() ? arrayList.size() : 0;
            arrayList.addAll(collection);
            notifyItemRangeInserted(size, items.size());
        }
    }

    /** Replaces the whole list with the given items, as a first page or a new search does. */
    public final void setItems(List<FeaturedGroupItems> items) {
        this.items.clear();
        this.items.addAll(items);
        // notifyDataSetChanged rebinds every visible row, because the new items have no
        // per-position mapping to the old ones.
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new copy of a group, matched on getId. The loop stops at the first match, so only
     * that row is replaced and refreshed. Nothing happens when the list is empty or has no row
     * with that id.
     */
    public final void updateItem(FeaturedGroupItems item) {
        ArrayList<FeaturedGroupItems> arrayList = this.items;
        if (arrayList.isEmpty()) {
            return;
        }
        // Find the position of the item with the same id
        Iterator<FeaturedGroupItems> it = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (it.next().getId() == item.getId()) {
                break;
            }
            index++;
        }
        // An index of -1 means the iterator ran out without finding a match.
        if (index == -1) {
            return;
        }
        arrayList.set(index, item);
        notifyItemChanged(index);
    }
}
