/*
 * Binds a flat list of search results to two row kinds, section headers and result cards.
 * getItemViewType picks the kind from isHeader, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Cards are filled according to the item's type string (doctor,
 * article, group or topic), each with its own subtitle rule, thumbnail source and click listener.
 * Thumbnails go through ItemViewHolder.loadThumbnail, which loads them with Glide and a
 * placeholder.
 */
package app.globalsearch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.ui.globalSearch.HomeSearchActivity;
import com.ixrevio.doctorsapp.ui.globalSearch.ItemClickHandler;

import app.article.handlers.ClickDispatcher;
import app.binding.SearchItemBinding;
import app.common.UtilsKt;
import app.listeners2.ClickRouter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The combined "all" list: a header row per section (its "show more" moves the pager to that
 * section) followed by that section's items. Callers fill items directly.
 */
public final class HomeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeSearchActivity activity;
    public final Function1<SearchAction, Unit> onItemClick;
    /**
     * The list is changed from outside, and nothing here calls a notify method, so whoever edits
     * it must notify the adapter before the rows update.
     */
    public final ArrayList<HomeSearchItem> items;

    public HomeSearchAdapter(HomeSearchActivity activity, ItemClickHandler onItemClick) {
        this.activity = activity;
        this.onItemClick = onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Header rows get view type 0 and all other rows get 1, the two values that
        // onCreateViewHolder tests.
        return this.items.get(position).isHeader() ? HeaderViewHolder.CLASS_INIT : ItemViewHolder.VIEW_TYPE_ITEM;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == HeaderViewHolder.CLASS_INIT) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_search_header, viewGroup, false);
            // missingId tracks the lookup in progress, so the exception below names the absent id.
            // For example, if the title is found but tvShowMore is absent, the message names
            // tvShowMore.
            int missingId = R.id.tvSearchHeader;
            MaterialTextView tvSearchHeader = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
            if (tvSearchHeader != null) {
                missingId = R.id.tvShowMore;
                MaterialTextView tvShowMore = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                if (tvShowMore != null) {
                    return new HeaderViewHolder(inflate, tvSearchHeader, tvShowMore);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Every view type other than the header's gets a result card.
        return new ItemViewHolder(SearchItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        HomeSearchItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) viewHolder;
            header.title.setText(item.getHeaderName());
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so show more is hidden when
            // getShowShowMore is false.
            header.showMore.setVisibility(item.getShowShowMore() ? 0 : 8);
            header.showMore.setOnClickListener(new ClickDispatcher(7, this, header));
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        SearchItemBinding binding = holder.binding;
        ImageView onlineView = (ImageView) binding.onlineView;
        // Holders are reused, so every bind hides the dot and shows the subtitle again. Otherwise
        // a doctor's dot or a hidden subtitle would carry over to the next item drawn in this
        // holder.
        onlineView.setVisibility(8);
        TextView titleView = (TextView) binding.titleView;
        TextView subtitleView = (TextView) binding.subtitleView;
        subtitleView.setVisibility(0);
        ImageView thumbView = (ImageView) binding.thumbView;
        // Only the four listed types are filled. Any other type returns at once, leaving the
        // title, subtitle, thumbnail and click listener as an earlier bind set them.
        switch (item.getType()) {
            case "doctor": {
                int onlineStatus = item.getOnlineStatus();
                // 0 grey, 1 red, 2 green; anything else keeps the dot hidden.
                if (onlineStatus == 0 || onlineStatus == 1 || onlineStatus == 2) {
                    onlineView.setVisibility(0);
                    onlineView.setImageResource(onlineStatus == 0 ? R.color.grey_989898 : onlineStatus == 1 ? R.color.red_offine : R.color.appColorGreenLight);
                }
                titleView.setText(item.getName());
                List<String> specialities = item.getSpecialities();
                // A null or empty list hides the subtitle, while ["Cardiology", "Surgery"] becomes
                // "Cardiology, Surgery".
                if (specialities == null || specialities.isEmpty()) {
                    subtitleView.setVisibility(8);
                } else {
                    subtitleView.setText(TextUtils.join(", ", specialities));
                }
                holder.loadThumbnail(thumbView, item.getProfileImage());
                binding.rootView.setOnClickListener(new SearchItemClickListener(this, item, 1));
                return;
            }
            case "article": {
                titleView.setText(item.getTitle());
                // The article content goes through htmlToSpannable together with an
                // ArticleUrlClickHandler tied to this holder.
                subtitleView.setText(UtilsKt.htmlToSpannable(item.getContent(), new ArticleUrlClickHandler(holder)));
                List<String> bannerImages = item.getBannerImages();
                // Only the first banner is shown. With no banner, null is loaded, which still
                // starts a new Glide request on this view and replaces the previous item's
                // picture.
                if (bannerImages != null && !bannerImages.isEmpty()) {
                    holder.loadThumbnail(thumbView, bannerImages.get(0));
                } else {
                    holder.loadThumbnail(thumbView, null);
                }
                binding.rootView.setOnClickListener(new SearchItemClickListener(this, item, 0));
                return;
            }
            case "group": {
                titleView.setText(item.getName());
                // With 12 members and 3 posts this reads "( 12 M, 3 P )", where M and P are the
                // texts of the members and post string resources.
                subtitleView.setText("( " + item.getMembersCount() + " " + binding.rootView.getContext().getString(R.string.members) + ", " + item.getPostsCount() + " " + binding.rootView.getContext().getString(R.string.post) + " )");
                holder.loadThumbnail(thumbView, item.getBannerImage());
                binding.rootView.setOnClickListener(new ClickRouter(14, this, item));
                return;
            }
            case "topic": {
                titleView.setText(item.getName());
                subtitleView.setText(item.getDescription());
                holder.loadThumbnail(thumbView, item.getBannerImage());
                binding.rootView.setOnClickListener(new ClickDispatcher(8, this, item));
                return;
            }
            default:
                return;
        }
    }

    /**
     * One section title; its "show more" reports the section's search type to activity.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * getItemViewType returns this for header rows; because it is static final, it can be read
         * without an adapter instance.
         */
        public static final int CLASS_INIT = 0;
        public final MaterialTextView title;
        public final MaterialTextView showMore;

        public HeaderViewHolder(View itemView, MaterialTextView title, MaterialTextView showMore) {
            super(itemView);
            this.title = title;
            this.showMore = showMore;
        }
    }

    /**
     * One result card in item_home_search_item.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the view type for result cards, and it must differ from
         * HeaderViewHolder.CLASS_INIT because onCreateViewHolder tells the two apart by it.
         */
        public static final int VIEW_TYPE_ITEM = 1;
        public final SearchItemBinding binding;

        public ItemViewHolder(SearchItemBinding searchItemBinding) {
            super(searchItemBinding.rootView);
            this.binding = searchItemBinding;
        }

        /**
         * Glide is bound to the card's context, and the placeholder drawable shows until the url
         * has loaded.
         */
        public final void loadThumbnail(ImageView imageView, String url) {
            Glide.with(this.binding.rootView.getContext()).load(url).placeholder(R.drawable.placeholder_image).into(imageView);
        }
    }
}
