/*
 * Applies each Result from the featured-groups live data to the fragment's views. It hides the
 * progress bar for every result and shows an Error's message as a toast. For a Success it sets the
 * included layout's visibility and replaces the adapter's rows with the response items. It reads
 * the fragment's binding and adapter directly, so results must arrive only after onViewCreated has
 * set both, which holds because the observation starts there.
 */
package app.ui.featuredgroups;

import android.view.View;
import android.widget.LinearLayout;

import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupsResponse;

import app.common.UtilsKt;

import app.binding.LayoutViewsHolder;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeaturedGroupsStateObserver extends Lambda implements Function1 {

    public final FeaturedGroupsFragment fragment;

    public FeaturedGroupsStateObserver(FeaturedGroupsFragment featuredGroupsFragment) {
        super(1);
        this.fragment = featuredGroupsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        FeaturedGroupsFragment featuredGroupsFragment = this.fragment;
        LayoutViewsHolder layoutViewsHolder = featuredGroupsFragment.binding;
        if (layoutViewsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE. The progress bar is hidden for every result, so a result that is neither
        // Error nor Success only hides the spinner.
        layoutViewsHolder.progress.setVisibility(8);
        if (it instanceof Result.Error) {
            UtilsKt.showFragmentToast(featuredGroupsFragment, ((Result.Error) it).message);
        } else if (it instanceof Result.Success) {
            FeaturedGroupsResponse featuredGroupsResponse = (FeaturedGroupsResponse) ((Result.Success) it).body;
            LayoutViewsHolder layoutViewsHolder2 = featuredGroupsFragment.binding;
            if (layoutViewsHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = (LinearLayout) layoutViewsHolder2.innerBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            Collection<FeaturedGroupItems> items = featuredGroupsResponse.getItems();
            // Visible (0) when items has at least one entry; gone (8) when it is null or empty.
            root.setVisibility((items == null || items.isEmpty()) ^ true ? 0 : 8);
            FeaturedGroupsAdapter featuredGroupsAdapter = featuredGroupsFragment.adapter;
            if (featuredGroupsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList<FeaturedGroupItems> newItems = featuredGroupsResponse.getItems();
            // Replace whatever the adapter currently shows with the fetched list
            ArrayList<FeaturedGroupItems> currentItems = featuredGroupsAdapter.items;
            // Clearing and notifying the removal first lets appendItems report the insertion from
            // position 0. With 6 rows shown and 4 fetched, positions 0 to 5 are removed and 0 to 3
            // inserted. Null or empty items leave the grid empty, since appendItems then does
            // nothing.
            if (!currentItems.isEmpty()) {
                int size = currentItems.size();
                currentItems.clear();
                featuredGroupsAdapter.notifyItemRangeRemoved(0, size);
            }
            featuredGroupsAdapter.appendItems(newItems);
        }
        return Unit.INSTANCE;
    }
}
