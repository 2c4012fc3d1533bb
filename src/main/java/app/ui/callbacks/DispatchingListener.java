/*
 * One object that stands in for several Android and library callback interfaces, each instance
 * bound to a single screen object held in target. Calls to onRefresh and onConfigureTab branch on
 * kind to decide which screen type target is cast to and which of its methods run. A caller must
 * therefore pair each kind with the matching target type, or the cast throws ClassCastException.
 * onActivityResult, onCountrySelected and onPageError ignore kind and always assume one fixed
 * target type, while a and then throw UnsupportedOperationException whenever called.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;
import com.ixrevio.doctorsapp.ui.myLabs.MyLabsActivity;
import com.ixrevio.doctorsapp.ui.profile.EditPhoneNumberActivity;
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity;
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity;


import app.binding.ContentListBinding;
import app.binding.ViewHolderFields;

import app.labs.mylabs.MyLabsAdapter;

import app.consultation.list.OpenConsultationFragment;


import app.insurance.InsuranceClaimsFragment;

import app.seldario.feedback.NormeLioFragment;

import app.callhistory.CallHistoryFragment;

import databinding.FragmentMissedCallBinding;

import ui.discussion.DiscussionFormHomeFragment;

import app.binding.DiscussionFormHomeBinding;



import kotlin.jvm.internal.Intrinsics;



public final class DispatchingListener implements Continuation, SwipeRefreshLayout.OnRefreshListener,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, androidx.activity.result.ActivityResultCallback, com.github.barteksc.pdfviewer.listener.OnPageErrorListener, CountryCodePicker.OnCountryChangeListener {

    /**
     * Selector read only by onRefresh and onConfigureTab; any value without its own case in those
     * methods falls through to their default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback, and its runtime type must match what the invoked method and kind
     * expect. Each branch except onActivityResult passes it to checkNotNullParameter, which throws
     * NullPointerException when it is null.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind; both fields are final, so one instance serves one
     * screen for its whole lifetime.
     */
    public DispatchingListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final boolean a(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Casts the raw result to ActivityResult and forwards it straight to the static handler,
        // with no null check on target.
        DetailSeldaRioActivity.onPickedLabResult((DetailSeldaRioActivity) this.target, (androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public final void onCountrySelected() {
        EditPhoneNumberActivity editPhoneNumberActivity = (EditPhoneNumberActivity) this.target;
        int i = EditPhoneNumberActivity.DEFAULT_VALUE;
        // Throws before the static handler runs if target is null.
        Intrinsics.checkNotNullParameter(editPhoneNumberActivity, "this$0");
        EditPhoneNumberActivity.onCountryChanged(editPhoneNumberActivity);
    }

    @Override
    public final void onRefresh() {
        // Restart page shared by the paging branches below, so a refresh in those branches begins
        // again from page 1.
        int i = 1;
        switch (this.kind) {
            case 0:
                CallHistoryFragment callHistoryFragment = (CallHistoryFragment) this.target;
                int i2 = CallHistoryFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callHistoryFragment, "this$0");
                callHistoryFragment.page = i;
                // The size is read before clear so the adapter learns how many rows vanished; with
                // 20 items it receives notifyItemRangeRemoved(0, 20), and loadItems then fetches
                // page 1 afresh.
                int size = callHistoryFragment.items.size();
                callHistoryFragment.items.clear();
                callHistoryFragment.getAdapter().notifyItemRangeRemoved(0, size);
                callHistoryFragment.loadItems();
                return;
            case 1:
                OpenConsultationFragment openConsultationFragment = (OpenConsultationFragment) this.target;
                int i3 = OpenConsultationFragment.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(openConsultationFragment, "this$0");
                // A refresh that arrives during an ongoing load is dropped, leaving page and list
                // untouched.
                if (!openConsultationFragment.loading) {
                    openConsultationFragment.page = i;
                    openConsultationFragment.resetAndLoad();
                    return;
                }
                return;
            case 3:
                app.call.OpenConsultationFragment callListFragment = (app.call.OpenConsultationFragment) this.target;
                int i4 = app.call.OpenConsultationFragment.STATE_IDLE;
                Intrinsics.checkNotNullParameter(callListFragment, "this$0");
                callListFragment.resetAndReload();
                return;
            case 4:
                InsuranceBundlesActivity insuranceBundlesActivity = (InsuranceBundlesActivity) this.target;
                int i5 = InsuranceBundlesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(insuranceBundlesActivity, "this$0");
                insuranceBundlesActivity.refresh();
                return;
            case 5:
                InsuranceClaimsFragment insuranceClaimsFragment = (InsuranceClaimsFragment) this.target;
                int i6 = InsuranceClaimsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(insuranceClaimsFragment, "this$0");
                // While a load is running, the pull gesture is cancelled by turning off the
                // spinner instead of starting a second load.
                if (insuranceClaimsFragment.isLoading) {
                    FragmentMissedCallBinding fragmentMissedCallBinding = insuranceClaimsFragment.binding;
                    if (fragmentMissedCallBinding != null) {
                        ((SwipeRefreshLayout) fragmentMissedCallBinding.swipeRefresh).setRefreshing(false);
                    } else {
                        // An unset binding ends in Kotlin's UninitializedPropertyAccessException,
                        // so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    insuranceClaimsFragment.reloadClaims();
                }
                return;
            case 7:
                NormeLioFragment normeLioFragment = (NormeLioFragment) this.target;
                int i7 = NormeLioFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(normeLioFragment, "this$0");
                // Same guard as the claims branch: stop the spinner if a load is busy, otherwise
                // resetList starts over.
                if (normeLioFragment.isLoading) {
                    FragmentMissedCallBinding fragmentMissedCallBinding2 = normeLioFragment.screen;
                    if (fragmentMissedCallBinding2 != null) {
                        ((SwipeRefreshLayout) fragmentMissedCallBinding2.swipeRefresh).setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    normeLioFragment.resetList();
                }
                return;
            case 9:
                PendingSessionsActivity pendingSessionsActivity = (PendingSessionsActivity) this.target;
                int i8 = PendingSessionsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pendingSessionsActivity, "this$0");
                // Unlike the guarded branches, the list is emptied and the adapter notified before
                // the loading check. A refresh during a load therefore still clears the rows but
                // starts no new request.
                int size2 = pendingSessionsActivity.sessions.size();
                pendingSessionsActivity.sessions.clear();
                pendingSessionsActivity.adapter.notifyItemRangeRemoved(0, size2);
                if (!pendingSessionsActivity.isLoading) {
                    pendingSessionsActivity.page = i;
                    // The flag is set before loadSessions, so a second refresh arriving in between
                    // sees a load in progress.
                    pendingSessionsActivity.isLoading = true;
                    pendingSessionsActivity.loadSessions(true);
                    return;
                }
                return;
            case 11:
                MyLabsActivity myLabsActivity = (MyLabsActivity) this.target;
                int i9 = MyLabsActivity.START_PAGE;
                Intrinsics.checkNotNullParameter(myLabsActivity, "this$0");
                if (myLabsActivity.isLoading) {
                    ViewHolderFields viewHolderFields = myLabsActivity.screen;
                    if (viewHolderFields != null) {
                        ((SwipeRefreshLayout) viewHolderFields.seventh).setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    // Marks the load as running before the list is cleared and loadLabs is called,
                    // so an overlapping refresh hits the guard above.
                    myLabsActivity.isLoading = true;
                    myLabsActivity.page = i;
                    int size3 = myLabsActivity.labs.size();
                    myLabsActivity.labs.clear();
                    ((MyLabsAdapter) myLabsActivity.adapter.getValue()).notifyItemRangeRemoved(0, size3);
                    myLabsActivity.loadLabs();
                    return;
                }
            case 13:
                WalletHistoryActivity walletHistoryActivity = (WalletHistoryActivity) this.target;
                int i10 = WalletHistoryActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(walletHistoryActivity, "this$0");
                ContentListBinding contentListBinding = walletHistoryActivity.binding;
                if (contentListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((LinearLayout) contentListBinding.contentContainer.view).setVisibility(8);
                if (walletHistoryActivity.isLoading) {
                    ContentListBinding contentListBinding2 = walletHistoryActivity.binding;
                    if (contentListBinding2 != null) {
                        contentListBinding2.swipeRefresh.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                } else {
                    int size4 = walletHistoryActivity.transactions.size();
                    // Paging restarts at 1 here through nextPage rather than through the shared
                    // local.
                    walletHistoryActivity.nextPage = 1;
                    walletHistoryActivity.transactions.clear();
                    // The removal notice is skipped when the list was already empty, so an empty
                    // history never sends notifyItemRangeRemoved(0, 0).
                    if (size4 > 0) {
                        walletHistoryActivity.adapter.notifyItemRangeRemoved(0, size4);
                    }
                    walletHistoryActivity.loadNextPage();
                    return;
                }
            // Catches kinds 2, 6, 8, 10 and 12, every value above 13 and every negative value. All
            // of these treat target as WalletSummaryActivity and just re-run observeTransactions.
            default:
                WalletSummaryActivity walletSummaryActivity = (WalletSummaryActivity) this.target;
                int i11 = WalletSummaryActivity.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(walletSummaryActivity, "this$0");
                walletSummaryActivity.observeTransactions();
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Only kind 2 has its own case here; every other kind takes the default branch and labels
        // tabs for AllNormeLioActivity.
        switch (this.kind) {
            default:
                AllNormeLioActivity allNormeLioActivity = (AllNormeLioActivity) this.target;
                int i2 = AllNormeLioActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(allNormeLioActivity, "this$0");
                // Position 0 reads lab_drafts and 1 reads insurance_claims; any other position,
                // for example 2, reads consultation_labs.
                tab.setText(allNormeLioActivity.getResources().getString(i != 0 ? i != 1 ? R.string.consultation_labs : R.string.insurance_claims : R.string.lab_drafts));
                return;
            case 2:
                DiscussionFormHomeFragment discussionFormHomeFragment = (DiscussionFormHomeFragment) this.target;
                int i3 = DiscussionFormHomeFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(discussionFormHomeFragment, "this$0");
                // Position 0 reads trending and every other position reads following.
                tab.setText(discussionFormHomeFragment.getString(i == 0 ? R.string.trending : R.string.following));
                DiscussionFormHomeBinding discussionFormHomeBinding = discussionFormHomeFragment.binding;
                if (discussionFormHomeBinding != null) {
                    // The pager moves to this tab with a smooth scroll only when the tab reports a
                    // real position. A tab still reporting INVALID_POSITION leaves the pager where
                    // it is.
                    if (tab.getPosition() != TabLayout.Tab.INVALID_POSITION) {
                        ((ViewPager2) discussionFormHomeBinding.viewPager).setCurrentItem(tab.getPosition(), true);
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onPageError(int i, Throwable t) {
        LabOrderDetailActivity labOrderDetailActivity = (LabOrderDetailActivity) this.target;
        int i2 = LabOrderDetailActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(labOrderDetailActivity, "this$0");
        // The page index comes straight from the PDF viewer, so page 3 shows "Error at page: 3" in
        // a long toast.
        Toast.makeText(labOrderDetailActivity, "Error at page: " + i, Toast.LENGTH_LONG).show();
    }

    @Override
    public final Object then(Task task) {
        throw new UnsupportedOperationException();
    }
}
