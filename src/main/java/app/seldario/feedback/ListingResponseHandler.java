/*
 * Handles one page response of the lab draft listing for NormeLioFragment. Whatever the result, it
 * first hides the loader, stops the swipe spinner and clears isLoading, so scrolling can ask for a
 * page again. A Success with status 200 advances page, stores the server total, appends the rows
 * to the shared list and tells the adapter which range was added. An Error or a non-200 status
 * only shows a toast with its message.
 */
package app.seldario.feedback;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse;

import app.common.UtilsKt;

import java.util.ArrayList;

import databinding.FragmentMissedCallBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.EmptyStateBinding;

public final class ListingResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final NormeLioFragment fragment;

    public ListingResponseHandler(NormeLioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object event) {
        Result result = (Result) event;
        NormeLioFragment fragment = this.fragment;
        FragmentMissedCallBinding fragmentMissedCallBinding = fragment.screen;
        // screen is set in onCreateView; reading it before that throws
        // UninitializedPropertyAccessException.
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((FrameLayout) fragmentMissedCallBinding.loader).setVisibility(8);
        FragmentMissedCallBinding fragmentMissedCallBinding2 = fragment.screen;
        if (fragmentMissedCallBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((SwipeRefreshLayout) fragmentMissedCallBinding2.swipeRefresh).setRefreshing(false);
        // Cleared before the result is checked, so a failed request does not leave scroll paging
        // blocked.
        fragment.isLoading = false;
        if (result instanceof Result.Error) {
            UtilsKt.showFragmentToast(fragment, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            NormeLioListingResponse response = (NormeLioListingResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                // page now names the next page to request: the first load asks for 1, so after it
                // succeeds the next scroll asks for 2.
                fragment.page++;
                fragment.total = response.getSeldaRioListing().getTotal();
                ArrayList<SeldaRio> arrayList = fragment.normeLio;
                // The size before appending is the insert start; with 20 rows and a page of 10
                // this gives notifyItemRangeInserted(20, 10).
                int size = arrayList.size();
                arrayList.addAll(response.getSeldaRioListing().getNormeLio());
                int size2 = response.getSeldaRioListing().getNormeLio().size();
                fragment.adapter.notifyItemRangeInserted(size, size2);

                // The list is empty here only when it was empty before this page and the page
                // brought no rows, so the empty state shows.
                if (arrayList.isEmpty()) {
                    FragmentMissedCallBinding fragmentMissedCallBinding3 = fragment.screen;
                    if (fragmentMissedCallBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding3.emptyState).root;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    UtilsKt.showView(linearLayout);
                } else {
                    FragmentMissedCallBinding fragmentMissedCallBinding4 = fragment.screen;
                    if (fragmentMissedCallBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding4.emptyState).root).setVisibility(8);
                }
            } else {
                // A Success with a non-200 status shows the server message and leaves page, total
                // and the list unchanged.
                UtilsKt.showFragmentToast(fragment, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
