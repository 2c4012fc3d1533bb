/*
 * Handles the result of one page request for NormeLioFragment. Every result hides the loaders and
 * clears isLoading. An error shows its message. A success either appends the page and updates
 * paging state or, on a non-200 status, shows the server message.
 */
package wg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse;

import app.common.UtilsKt;

import app.binding.EmptyStateBinding;

public final class NormeLioResultHandler extends Lambda implements Function1 {
    public final NormeLioFragment fragment;

    public NormeLioResultHandler(NormeLioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        Result outcome = (Result) result;
        ((FrameLayout) fragment.binding.loader).setVisibility(View.GONE);
        ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
        // Clearing the flag here is what lets scroll paging request the next page.
        fragment.isLoading = false;

        if (outcome instanceof Result.Error) {
            String message = ((Result.Error) outcome).message;
            UtilsKt.showFragmentToast(fragment, message);
            return Unit.INSTANCE;
        } else if (outcome instanceof Result.Success) {
            NormeLioListingResponse response = (NormeLioListingResponse) ((Result.Success) outcome).data;
            if (response.getStatus() == 200) {
                // The page counter advances only on a 200 response, so a failed page is requested
                // again on the next attempt.
                fragment.currentPage++;
                fragment.totalCount = response.getSeldaRioListing().getTotal();

                // New items go after the existing ones, e.g. 20 held plus 10 received reports an
                // insert of 10 items at position 20.
                int positionStart = fragment.normeLio.size();
                fragment.normeLio.addAll(response.getSeldaRioListing().getNormeLio());
                int itemCount = response.getSeldaRioListing().getNormeLio().size();
                fragment.adapter.notifyItemRangeInserted(positionStart, itemCount);

                // The empty state reflects the whole list, not this page, so an empty later page
                // keeps earlier items shown.
                if (fragment.normeLio.isEmpty()) {
                    LinearLayout emptyRoot = (LinearLayout) ((EmptyStateBinding) fragment.binding.emptyState).root;
                    UtilsKt.showView(emptyRoot);
                } else {
                    ((LinearLayout) ((EmptyStateBinding) fragment.binding.emptyState).root).setVisibility(View.GONE);
                }
            } else {
                String message = response.getMessage();
                UtilsKt.showFragmentToast(fragment, message);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
