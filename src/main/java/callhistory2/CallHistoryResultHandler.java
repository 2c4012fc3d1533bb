/*
 * Handles each result of a call-history page load for MissedCallFragment. It first hides the page
 * spinner, clears the loading flag and stops the pull-to-refresh animation. Then it shows an error
 * toast, or, for a status-200 success, appends the page to the fragment's items, records the
 * total, toggles the empty-state view and hands the list to the adapter. Any other status leaves
 * the list unchanged.
 */
package callhistory2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import app.common.UtilsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.EmptyStateBinding;

import app.network.Result;

import app.binding.FragmentMissedCallBinding;

public final class CallHistoryResultHandler extends Lambda implements Function1 {
    public final MissedCallFragment fragment;

    public CallHistoryResultHandler(MissedCallFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The result arrives as an untyped Object and is matched to Error or Success below; any
        // other kind only resets the indicators.
        Result result = (Result) obj;
        MissedCallFragment fragment = this.fragment;
        FragmentMissedCallBinding screen = fragment.binding;
        // A null binding at any step makes the handler throw rather than touch views.
        if (screen != null) {
            ((ProgressBar) screen.pageProgress).setVisibility(8);
            // loading is cleared for every result, error or success, so a failed page does not
            // leave it set.
            fragment.loading = false;
            FragmentMissedCallBinding screen2 = fragment.binding;
            if (screen2 != null) {
                ((SwipeRefreshLayout) screen2.swipeRefresh).setRefreshing(false);
                if (result instanceof Result.Error) {
                    UtilsKt.showFragmentToast(fragment, ((Result.Error) result).message);
                } else if (result instanceof Result.Success) {
                    CallRequestResponse callRequestsData = (CallRequestResponse) ((Result.Success) result).body;
                    // Only a status of 200 updates anything; a Success with any other status is
                    // dropped without a message.
                    if (callRequestsData.getStatus() == 200) {
                        // totalCount is replaced by the server's total on every page rather than
                        // added up.
                        fragment.totalCount = callRequestsData.getResponseData().getTotal();
                        ArrayList<CallRequestResponseListData> items = fragment.items;
                        // Pages are appended, not replaced, so items grows with each page loaded.
                        items.addAll(callRequestsData.getResponseData().getCallRequestList());
                        // The empty state depends on the whole accumulated list: with 10 items
                        // from page 1 and an empty page 2, size is 10 and the message stays
                        // hidden.
                        if (items.size() == 0) {
                            FragmentMissedCallBinding screen3 = fragment.binding;
                            if (screen3 != null) {
                                ((LinearLayout) ((EmptyStateBinding) screen3.emptyState).root).setVisibility(0);
                                FragmentMissedCallBinding screen4 = fragment.binding;
                                if (screen4 != null) {
                                    ((MaterialTextView) ((EmptyStateBinding) screen4.emptyState).messageText)
                                            .setText(fragment.getString(R.string.no_data_call_history));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                        } else {
                            FragmentMissedCallBinding screen5 = fragment.binding;
                            if (screen5 != null) {
                                ((LinearLayout) ((EmptyStateBinding) screen5.emptyState).root).setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                        }
                        // The same items list object is passed each time, and the commit callback
                        // then forces a full redraw of the adapter.
                        fragment.getAdapter().submitList(items, () -> fragment.getAdapter().notifyDataSetChanged());
                    }
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screen");
        throw null;
    }
}
