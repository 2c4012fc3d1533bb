/*
 * Shows global search results in a RecyclerView, binding each HomeSearchItem into one shared card
 * layout according to its type string: doctor, article, group or topic. Items sit in a public list
 * that this class only reads. Each bind fills the title, subtitle, thumbnail and online dot, then
 * installs a click listener that reports the tapped item. Thumbnails load through the view holder
 * with Glide. Binding the final position calls onLoadMore.
 */
package app.globalsearch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchItem;
import com.ixrevio.doctorsapp.ui.globalSearch.AdapterClickHandler;
import com.ixrevio.doctorsapp.ui.globalSearch.LoadMoreAction;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.UtilsKt;

import app.binding.SearchItemBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.article.handlers.ClickDispatcher;
import app.article.handlers.ClickDispatcher2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {
    /**
     * Called with no arguments whenever the last row is bound, which can happen more than once for
     * the same row if it is rebound.
     */
    public final Function0<Unit> onLoadMore;
    /**
     * Receives a SearchAction for each tap on a doctor or article row through
     * SearchResultClickListener; group and topic rows use ClickDispatcher classes built with this
     * adapter.
     */
    public final Function1<SearchAction, Unit> onItemClick;
    /**
     * Backing list for the rows. This class never changes it, so whoever changes it must also
     * notify the adapter for RecyclerView to redraw.
     */
    public final ArrayList<HomeSearchItem> items;

    public SearchResultsAdapter(LoadMoreAction onLoadMore, AdapterClickHandler onItemClick) {
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        HomeSearchItem searchItem = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(searchItem, "get(...)");
        HomeSearchItem item = searchItem;
        // Switching on the type string's hash narrows the case, and each case re-checks with
        // equals because distinct strings can share a hash. A null type throws here. A type
        // matching none of the four leaves the recycled views as they were after their previous
        // bind.
        switch (item.getType().hashCode()) {
            case -1326477025:
                if (item.getType().equals("doctor")) {
                    SearchItemBinding binding = viewHolder.binding;
                    // The dot is shown first and may be hidden again below when the status is not
                    // recognised.
                    ImageView onlineView = (CircleImageView) binding.onlineView;
                    onlineView.setVisibility(0);
                    int onlineStatus = item.getOnlineStatus();
                    // Online status picks the dot colour: 0 grey, 1 red, 2 green; any other value
                    // hides the dot.
                    if (onlineStatus != 0) {
                        if (onlineStatus != 1) {
                            CircleImageView circleImageView = (CircleImageView) binding.onlineView;
                            if (onlineStatus != 2) {
                                circleImageView.setVisibility(8);
                            } else {
                                circleImageView.setVisibility(0);
                                circleImageView.setImageResource(R.color.appColorGreenLight);
                            }
                        } else {
                            CircleImageView circleImageView = (CircleImageView) binding.onlineView;
                            circleImageView.setVisibility(0);
                            circleImageView.setImageResource(R.color.red_offine);
                        }
                    } else {
                        CircleImageView circleImageView = (CircleImageView) binding.onlineView;
                        circleImageView.setVisibility(0);
                        circleImageView.setImageResource(R.color.grey_989898);
                    }
                    ((TextView) binding.titleView).setText(item.getName());
                    Collection specialities = item.getSpecialities();
                    // A null or empty speciality collection hides the subtitle; otherwise names
                    // are joined with comma and space, e.g. [Cardiology, Neurology] gives
                    // Cardiology, Neurology.
                    boolean noSpecialities = specialities == null || specialities.isEmpty();
                    TextView textView = (TextView) binding.subtitleView;
                    if (!noSpecialities) {
                        textView.setVisibility(0);
                        textView.setText(TextUtils.join(", ", item.getSpecialities()));
                    } else {
                        textView.setVisibility(8);
                    }
                    // Doctors use the profile image as thumbnail, with the placeholder shown while
                    // it loads; the click listener set next uses kind 1, which sends
                    // DoctorSelected.
                    ImageView thumbView = (ImageView) binding.thumbView;
                    Intrinsics.checkNotNullExpressionValue(thumbView, "thumbImageView");
                    viewHolder.loadThumbnail(thumbView, item.getProfileImage());
                    ((MaterialCardView) binding.rootView).setOnClickListener(new SearchResultClickListener(this, item, 1));
                    break;
                }
                // Reached when the hash matched but the string did not, so nothing is rebound.
                break;
            case -732377866:
                // Article rows hide the online dot and render the HTML content as the subtitle,
                // with links routed to an ArticleUrlClickAction for this holder.
                if (item.getType().equals("article")) {
                    SearchItemBinding binding = viewHolder.binding;
                    ((TextView) binding.titleView).setText(item.getTitle());
                    ((TextView) binding.subtitleView).setText(UtilsKt.htmlToSpannable(item.getContent(), new ArticleUrlClickAction(viewHolder)));
                    ((TextView) binding.subtitleView).setVisibility(0);
                    ((CircleImageView) binding.onlineView).setVisibility(8);
                    Collection bannerImages = item.getBannerImages();
                    // Only the first banner is used. With no banners, the thumbnail is cleared
                    // during this bind.
                    if (!(bannerImages == null || bannerImages.isEmpty())) {
                        ImageView thumbView = (ImageView) binding.thumbView;
                        Intrinsics.checkNotNullExpressionValue(thumbView, "thumbImageView");
                        String bannerImage = item.getBannerImages().get(0);
                        Intrinsics.checkNotNullExpressionValue(bannerImage, "get(...)");
                        viewHolder.loadThumbnail(thumbView, bannerImage);
                    } else {
                        // Clearing cancels any pending Glide load for the recycled view, so an
                        // earlier row's image cannot appear on an article without banners.
                        com.bumptech.glide.Glide.with(((MaterialCardView) binding.rootView).getContext()).clear((ImageView) binding.thumbView);
                    }
                    ((MaterialCardView) binding.rootView).setOnClickListener(new SearchResultClickListener(this, item, 0));
                    break;
                }
                break;
            case 98629247:
                if (item.getType().equals("group")) {
                    // The subtitle is built from the counts and localized words, e.g. 12 members
                    // and 30 posts give ( 12 M, 30 P ), where M and P are the members and post
                    // string resources.
                    SearchItemBinding binding = viewHolder.binding;
                    ((TextView) binding.titleView).setText(item.getName());
                    ((TextView) binding.subtitleView).setText("( " + item.getMembersCount() + " " + ((MaterialCardView) binding.rootView).getContext().getString(R.string.members) + ", " + item.getPostsCount() + " " + ((MaterialCardView) binding.rootView).getContext().getString(R.string.post) + " )");
                    ((TextView) binding.subtitleView).setVisibility(0);
                    ((CircleImageView) binding.onlineView).setVisibility(8);
                    ImageView thumbView = (ImageView) binding.thumbView;
                    Intrinsics.checkNotNullExpressionValue(thumbView, "thumbImageView");
                    // Groups and topics use the single banner image field, unlike articles, which
                    // take the first entry of a list.
                    viewHolder.loadThumbnail(thumbView, item.getBannerImage());
                    ((MaterialCardView) binding.rootView).setOnClickListener(new ClickDispatcher(9, this, item));
                    break;
                }
                break;
            case 110546223:
                // Topic rows use the description as subtitle, and taps go through ClickDispatcher2
                // rather than SearchResultClickListener.
                if (item.getType().equals("topic")) {
                    SearchItemBinding binding = viewHolder.binding;
                    ((TextView) binding.titleView).setText(item.getName());
                    ((TextView) binding.subtitleView).setText(item.getDescription());
                    ((TextView) binding.subtitleView).setVisibility(0);
                    ((CircleImageView) binding.onlineView).setVisibility(8);
                    ImageView thumbView = (ImageView) binding.thumbView;
                    Intrinsics.checkNotNullExpressionValue(thumbView, "thumbImageView");
                    viewHolder.loadThumbnail(thumbView, item.getBannerImage());
                    ((MaterialCardView) binding.rootView).setOnClickListener(new ClickDispatcher2(15, this, item));
                    break;
                }
                break;
        }
        // Binding the last item asks for the next page
        if (position == this.items.size() - 1 && position <= this.items.size()) {
            // For a list of 20 items this fires when position 19 is bound; an empty list binds no
            // rows, so it never fires then.
            this.onLoadMore.invoke();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each row inflates the same layout whatever the viewType, since getItemViewType is not
        // overridden.
        SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ViewHolder(binding);
    }

    /**
     * Holds one card's binding and loads its thumbnails with Glide, scoped to the card's Context.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final SearchItemBinding binding;
        public static final int defaultKind = 0;
        public static final int VIEW_TYPE_ITEM = 0;

        public final void loadThumbnail(ImageView imageView, String url) {
            // Glide replaces any earlier request on the same ImageView, so rebinding a recycled
            // holder does not show a stale image once the new load starts.
            com.bumptech.glide.Glide.with(((MaterialCardView) this.binding.rootView).getContext()).load(url).placeholder(R.drawable.placeholder_image).into(imageView);
        }

        public ViewHolder(SearchItemBinding searchItemBinding) {
            super((MaterialCardView) searchItemBinding.rootView);
            this.binding = searchItemBinding;
        }
    }
}
