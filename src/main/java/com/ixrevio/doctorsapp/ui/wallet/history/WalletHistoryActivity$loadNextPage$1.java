/*
 * Handles the result of one wallet-history page request. It first clears the loading flag and both
 * spinners, then either shows an error toast or appends the page to the activity's list and
 * advances the paging counters. It writes directly to the activity's isLoading, nextPage,
 * totalPages and transactions fields, which the scroll listener reads to decide whether to request
 * again.
 */
package com.ixrevio.doctorsapp.ui.wallet.history;

import android.widget.LinearLayout;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.wallet.history.WalletHistoryResponse;
import com.ixrevio.doctorsapp.entities.wallet.history.WalletTransactionItem;

import java.util.ArrayList;

import app.binding.ContentListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.Result;

import app.common.UtilsKt;
import kotlin.jvm.functions.Function1;

public final class WalletHistoryActivity$loadNextPage$1 extends Lambda implements Function1 {
    public final WalletHistoryActivity this$0;

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        WalletHistoryActivity activity = this$0;
        // Cleared first, whatever the outcome, so the scroll listener may start a new request
        // afterwards.
        activity.isLoading = false;
        ContentListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        binding.progressBar.setVisibility(8);
        ContentListBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        binding2.swipeRefresh.setRefreshing(false);
        String message;
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showToast(activity, message);
        } else if (result instanceof Result.Success) {
            WalletHistoryResponse response = (WalletHistoryResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                // Only a 200 status advances paging; for example, after page 1 with a total of 3
                // pages, nextPage becomes 2, and further loads continue until nextPage exceeds 3.
                activity.nextPage++;
                activity.totalPages = response.getPaging().getTotalPage();
                ArrayList<WalletTransactionItem> list = activity.transactions;
                // The old size is where the inserted range starts: with 20 items held and a page
                // of 10, positions 20 to 29 are reported as inserted.
                int size = list.size();
                list.addAll(response.getPaging().getWalletTransactions());
                int insertedCount = response.getPaging().getWalletTransactions().size();
                activity.adapter.notifyItemRangeInserted(size, insertedCount);
                // Shows the empty-state container when the list still has no items after
                // appending.
                if (list.size() < 1) {
                    ContentListBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) binding3.contentContainer.root).setVisibility(0);
                }
            } else {
                // A response whose status is not 200 is treated as a failure, and the server's
                // message is shown as a toast.
                message = response.getMessage();
                UtilsKt.showToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }

    public WalletHistoryActivity$loadNextPage$1(WalletHistoryActivity activity) {
        super(1);
        this$0 = activity;
    }
}
