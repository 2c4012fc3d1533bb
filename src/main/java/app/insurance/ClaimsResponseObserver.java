/*
 * Applies one page of claims, loaded by InsuranceClaimsFragment.loadClaims, to the fragment's
 * list. It first hides both loading indicators and clears isLoading, whatever the outcome, so
 * later scrolls and refreshes can load again. An error result, or a body status other than 200,
 * only shows the message as a toast and leaves page and the list unchanged. A good page advances
 * page, stores the server total, appends the items and reports the inserted range to the adapter.
 * It then shows the empty state only if the whole list is still empty.
 */
package app.insurance;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimsResponse;

import databinding.FragmentMissedCallBinding;

import app.binding.EmptyStateBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimsResponseObserver extends Lambda implements Function1 {
    public final InsuranceClaimsFragment this$0;

    public ClaimsResponseObserver(InsuranceClaimsFragment insuranceClaimsFragment) {
        super(1);
        this.this$0 = insuranceClaimsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Result<InsuranceClaimsResponse>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Result<InsuranceClaimsResponse> result) {
        // The binding is read from the fragment each time, and the check throws if it was never
        // set, so a result must not arrive before onCreateView has run.
        FragmentMissedCallBinding fragmentMissedCallBinding = this.this$0.binding;
        FragmentMissedCallBinding fragmentMissedCallBinding2 = null;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding = null;
        }
        ((FrameLayout) fragmentMissedCallBinding.flLoading).setVisibility(8);
        FragmentMissedCallBinding fragmentMissedCallBinding3 = this.this$0.binding;
        if (fragmentMissedCallBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
        } else {
            fragmentMissedCallBinding2 = fragmentMissedCallBinding3;
        }
        ((SwipeRefreshLayout) fragmentMissedCallBinding2.swipeRefresh).setRefreshing(false);
        // Cleared before the result is examined, so a failed request does not block the next
        // scroll or refresh.
        this.this$0.isLoading = false;
        if (result instanceof Result.Error) {
            InsuranceClaimsFragment insuranceClaimsFragment = this.this$0;
            UtilsKt.showFragmentToast(insuranceClaimsFragment, ((Result.Error) result).getMessage());
            return;
        }
        if (result instanceof Result.Success) {
            InsuranceClaimsResponse body = (InsuranceClaimsResponse) ((Result.Success) result).getBody();
            InsuranceClaimsFragment insuranceClaimsFragment2 = this.this$0;
            if (body.getStatus() != 200) {
                InsuranceClaimsFragment insuranceClaimsFragment3 = insuranceClaimsFragment2;
                UtilsKt.showFragmentToast(insuranceClaimsFragment3, body.getMessage());
                return;
            }
            // page advances only on success. For example, after page 1 loads, page becomes 2,
            // which is the page the scroll listener requests next.
            this.this$0.page++;
            // The scroll listener compares this total with the adapter's item count to decide
            // whether more pages remain.
            this.this$0.totalCount = body.getPage().getTotal();
            ArrayList<InsuranceClaimItem> claimItems = this.this$0.claimItems;
            // The size before appending is the start of the inserted range. With 20 items shown
            // and 20 new ones, positions 20 to 39 are reported as inserted.
            int size = claimItems.size();
            claimItems.addAll((Collection) body.getPage().getInsuranceClaimItems());
            this.this$0.adapter.notifyItemRangeInserted(size, body.getPage().getInsuranceClaimItems().size());
            // Checked on the whole accumulated list, not the new page, so an empty later page
            // after earlier items still takes the path that keeps the empty state hidden.
            if (claimItems.isEmpty()) {
                FragmentMissedCallBinding fragmentMissedCallBinding4 = this.this$0.binding;
                if (fragmentMissedCallBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                } else {
                    fragmentMissedCallBinding2 = fragmentMissedCallBinding4;
                }
                LinearLayout linearLayout = (LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding2.inc).root;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                UtilsKt.showView(linearLayout);
                return;
            }
            FragmentMissedCallBinding fragmentMissedCallBinding5 = this.this$0.binding;
            if (fragmentMissedCallBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
            } else {
                fragmentMissedCallBinding2 = fragmentMissedCallBinding5;
            }
            LinearLayout linearLayout2 = (LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding2.inc).root;
            linearLayout2.setVisibility(8);
        }
    }
}
