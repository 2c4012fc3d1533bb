/*
 * Shows a paged, filterable list of insurance claims, with pull-to-refresh, calls to a claim's
 * patient and per-claim feedback. loadClaims requests the current page using the applied filters
 * and search, and ClaimsResponseObserver appends the result and advances page. reloadClaims
 * empties the list and starts again from page 1. Filters and search arrive through applyFilters
 * and stay pending until they are applied, either at once when resumed or later in onResume. The
 * shared isLoading flag stops the scroll listener from starting another load while one is running.
 */
package app.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callpatient.CallPatientDialog;
import app.common.UtilsKt;
import app.imagezoom.PermissionFragment;
import app.inhouse.labfilter.LabOrderFilter;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem;

import databinding.FragmentMissedCallBinding;

import app.binding.EmptyStateBinding;

import feedback.FeedbackBottomSheet;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InsuranceClaimsFragment extends PermissionFragment {
    public static final int INITIAL_VALUE = 0;
    public static final int INIT_FLAG = 0;
    /**
     * Built once in the constructor with the call and feedback click handlers. It outlives any
     * view, so onViewCreated attaches it to the RecyclerView each time.
     */
    public final InsuranceClaimAdapter adapter;
    /**
     * Set by onCreateView only while it is null, so later view creations reuse the same views.
     */
    public FragmentMissedCallBinding binding;
    /**
     * Holds every loaded page in order. The adapter receives this list through submitList, and
     * each addition or removal is reported with a notifyItemRange call.
     */
    public final ArrayList<InsuranceClaimItem> claimItems;
    /**
     * True while a request is running. The scroll listener does nothing while it is set, and
     * ClaimsResponseObserver clears it when the result arrives.
     */
    public boolean isLoading;
    /**
     * The latest filters and search passed to applyFilters. onResume copies them into
     * appliedFilters and searchQuery when they differ.
     */
    public final ArrayList<LabOrderFilter> pendingFilters;
    public String pendingSearch;
    /**
     * The next page to request, and 0 before any load. onViewCreated starts a load only while it
     * is 0, reloadClaims sets it to 1, and each successful page adds 1.
     */
    public int page;
    /**
     * The claim total reported by the server. Scrolling requests more only while the adapter holds
     * fewer items than this.
     */
    public int totalCount;
    /**
     * The search text sent with each request. applyFilters may set it to null so that onResume
     * sees a change.
     */
    public String searchQuery;
    /**
     * The filters sent with each request, joined into one comma-separated string of keys.
     */
    public final ArrayList<LabOrderFilter> appliedFilters;
    /**
     * Read from the claim_on argument in onCreate and sent unchanged with each request. It is null
     * when the fragment has no arguments.
     */
    public String claimOn;
    /**
     * Resolved lazily through the provider classes, with this fragment as owner, so the view model
     * is kept in this fragment's own store.
     */
    public final Lazy viewModel$delegate;

    public InsuranceClaimsFragment() {
        // The owner is this fragment itself. A single lazy owner is shared by the store, extras
        // and factory providers, so all three resolve the same owner.
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(parentFragmentProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InsuranceClaimsViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
        // Call click. If the app reports any ongoing call, only a toast appears. Otherwise a call
        // dialog opens that back presses and outside taps cannot dismiss, and its result goes to
        // CallRequestHandler.
        Function1 function1 = (Function1) new Function1<InsuranceClaimItem, Unit>() {
            public final Unit invoke(InsuranceClaimItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (!(InsuranceClaimsFragment.this.getApp().getOngoingCallInfo().getValue() instanceof App.ChatInfo2.EmptyChatInfo)) {
                    InsuranceClaimsFragment insuranceClaimsFragment2 = InsuranceClaimsFragment.this;
                    String string = insuranceClaimsFragment2.getString(R.string.notify_on_going_call_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UtilsKt.showFragmentToast(insuranceClaimsFragment2, string);
                } else {
                    Dialog callPatientDialog = new CallPatientDialog<>(InsuranceClaimsFragment.this.requireActivity(), item, new CallRequestHandler(InsuranceClaimsFragment.this));
                    callPatientDialog.setCancelable(false);
                    callPatientDialog.setCanceledOnTouchOutside(false);
                    callPatientDialog.show();
                }
                return Unit.INSTANCE;
            }
        };
        // Feedback click. The sheet opens on the parent fragment manager with the claim's current
        // feedback, and submitted text goes to FeedbackSubmitHandler. The tag is the lab order id
        // plus a suffix, so id 57 gives "57_insurance_claim_labs".
        Function1 function12 = (Function1) new Function1<InsuranceClaimItem, Unit>() {
            public final Unit invoke(InsuranceClaimItem item) {
                Intrinsics.checkNotNullParameter(item, "item");
                int initFlag = FeedbackBottomSheet.DEFAULT_VALUE;
                FragmentManager parentFragmentManager = InsuranceClaimsFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                FeedbackBottomSheet.Launcher.show(parentFragmentManager, item.getLabOrderId() + "_insurance_claim_labs", item.getFeedback(), new FeedbackSubmitHandler(InsuranceClaimsFragment.this, item));
                return Unit.INSTANCE;
            }
        };
        this.adapter = new InsuranceClaimAdapter(function1, function12);
        this.claimItems = new ArrayList<>();
        this.pendingFilters = new ArrayList<>();
        // Both search strings start empty and both filter lists start empty, so the first onResume
        // finds no change and leaves the first load to onViewCreated.
        this.pendingSearch = "";
        this.appliedFilters = new ArrayList<>();
        this.searchQuery = "";
    }

    /**
     * Marks the app as busy, then opens the call screen as an outgoing call. The extras carry the
     * patient's picture, name and id, the session id and fixed follow-up values. is_video_call is
     * true only for call type "1".
     */
    public static final void startCall(InsuranceClaimsFragment insuranceClaimsFragment, String sessionId, String callType, InsuranceClaimItem insuranceClaimItem) {
        insuranceClaimsFragment.getApp().setCallState(App.CallState.Busy.INSTANCE);
        Intent intent = new Intent(insuranceClaimsFragment.requireActivity(), IxrevioCallActivity.class);
        intent.putExtra("profileImage", insuranceClaimItem.getPatient().getProfileImage());
        intent.putExtra("name", insuranceClaimItem.getPatient().getName());
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("isFollowUpCall", "1");
        intent.putExtra("followUpCallType", "open_consultation_list");
        intent.putExtra("patientId", String.valueOf(insuranceClaimItem.getPatient().getId()));
        intent.putExtra("incoming", false);
        intent.putExtra("is_video_call", Intrinsics.areEqual(callType, "1"));
        insuranceClaimsFragment.startActivity(intent);
    }

    /**
     * Restarts from page 1: it hides the empty state, removes every item and reports that range,
     * then loads. isLoading is set first, so scroll events cannot start another request in the
     * meantime.
     */
    public final void reloadClaims() {
        this.isLoading = true;
        FragmentMissedCallBinding fragmentMissedCallBinding = this.binding;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding = null;
        }
        LinearLayout linearLayout = (LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding.inc).root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        linearLayout.setVisibility(8);
        ArrayList<InsuranceClaimItem> claimItems = this.claimItems;
        // The size is read before clear so the removed range matches what the adapter showed. With
        // 35 items, positions 0 to 34 are reported removed.
        int size = claimItems.size();
        claimItems.clear();
        this.adapter.notifyItemRangeRemoved(0, size);
        this.page = 1;
        loadClaims();
    }

    /**
     * Called by pull-to-refresh. It hands the list to the adapter again, then reloads from page 1.
     */
    private static void refreshClaims(InsuranceClaimsFragment insuranceClaimsFragment) {
        insuranceClaimsFragment.adapter.submitList(insuranceClaimsFragment.claimItems);
        insuranceClaimsFragment.reloadClaims();
    }

    /**
     * While resumed, the values take effect at once. Otherwise they wait for onResume, which
     * loads page 1; page is set to 1, which keeps onViewCreated from starting its own first load.
     */
    public final void applyFilters(ArrayList<LabOrderFilter> filters, String searchText) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        if (isResumed()) {
            this.searchQuery = searchText;
            this.appliedFilters.clear();
            this.appliedFilters.addAll(filters);
            reloadClaims();
        } else {
            this.page = 1;
            // The applied search no longer counts, so onResume loads page 1 even when the values
            // are the same as before.
            this.searchQuery = null;
        }
        // Updated in both branches. When resumed, this makes the pending and applied values equal,
        // so the next onResume does not load again.
        this.pendingSearch = searchText;
        this.pendingFilters.clear();
        this.pendingFilters.addAll(filters);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.claimOn = arguments != null ? arguments.getString("claim_on") : null;
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMissedCallBinding fragmentMissedCallBinding = this.binding;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding = null;
        }
        // Loads the next page once the last item of a vertical list scrolls into view.
        ((RecyclerView) fragmentMissedCallBinding.rv).clearOnScrollListeners();
        ((RecyclerView) fragmentMissedCallBinding.rv).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Any load already running, whether from scrolling, refresh or reload, stops the
                // listener here.
                if (InsuranceClaimsFragment.this.isLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls (dy > 0) in a vertical LinearLayoutManager (orientation 1)
                // are considered.
                if ((layoutManager instanceof LinearLayoutManager) && ((LinearLayoutManager) layoutManager).getOrientation() == 1 && dy > 0) {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (InsuranceClaimsFragment.this.isLoading) {
                        return;
                    }
                    // The last item is in view when the visible child count plus the first visible
                    // position reaches the item count. For example, 8 children from position 12
                    // with 20 items gives 20 >= 20. A load then starts only while fewer items are
                    // held than totalCount.
                    if (childCount + firstVisibleItemPosition >= itemCount && InsuranceClaimsFragment.this.adapter.getItemCount() < InsuranceClaimsFragment.this.totalCount) {
                        // Set before loadClaims, so further scroll events are ignored until the
                        // observer clears the flag.
                        InsuranceClaimsFragment.this.isLoading = true;
                        InsuranceClaimsFragment.this.loadClaims();
                    }
                }
            }
        });
        FragmentMissedCallBinding fragmentMissedCallBinding2 = this.binding;
        if (fragmentMissedCallBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding2 = null;
        }
        ((RecyclerView) fragmentMissedCallBinding2.rv).setAdapter(this.adapter);
        // Handed over again for each new view, so items that were already loaded appear without a
        // new request.
        this.adapter.submitList(this.claimItems);
        FragmentMissedCallBinding fragmentMissedCallBinding3 = this.binding;
        if (fragmentMissedCallBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding3 = null;
        }
        ((SwipeRefreshLayout) fragmentMissedCallBinding3.swipeRefresh).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
            public final void onRefresh() {
                InsuranceClaimsFragment.refreshClaims(InsuranceClaimsFragment.this);
            }
        });
        // Only a view created before any load starts one. After the view is recreated, page is
        // already at least 1. applyFilters also sets page to 1 while not resumed, which leaves the
        // first load to onResume.
        if (this.page == 0) {
            this.isLoading = true;
            this.page = 1;
            loadClaims();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Views are inflated and bound only on the first call; later calls return the same root
        // view.
        if (this.binding == null) {
            View view = inflater.inflate(R.layout.fragment_insurance_claims, container, false);
            // missingId follows each lookup in turn (flLoading, then inc, then rv), so the
            // exception names the first view that is missing.
            int missingId = R.id.flLoading;
            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flLoading);
            if (flLoading != null) {
                missingId = R.id.inc;
                View inc = ViewBindings.findChildViewById(view, R.id.inc);
                if (inc != null) {
                    EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(inc);
                    missingId = R.id.rv;
                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                    if (rv != null) {
                        // The layout's root view is itself the SwipeRefreshLayout, so it is passed
                        // both as the root and as swipeRefresh.
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                        this.binding = new FragmentMissedCallBinding(swipeRefresh, flLoading, emptyStateBinding, rv, swipeRefresh, 3);
                    }
                }
            }
            if (this.binding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        FragmentMissedCallBinding fragmentMissedCallBinding = this.binding;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            fragmentMissedCallBinding = null;
        }
        SwipeRefreshLayout root = (SwipeRefreshLayout) fragmentMissedCallBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The search texts are compared with areEqual, so a searchQuery set to null by
        // applyFilters always counts as different from the pending text.
        boolean sameSearch = Intrinsics.areEqual(this.pendingSearch, this.searchQuery);
        ArrayList<LabOrderFilter> pendingFilters = this.pendingFilters;
        ArrayList<LabOrderFilter> appliedFilters = this.appliedFilters;
        // Nothing to reload when neither the search text nor the filter keys changed.
        if (sameSearch) {
            ArrayList pendingKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(pendingFilters, 10));
            for (LabOrderFilter filter : pendingFilters) {
                pendingKeys.add(filter.getFilterKey());
            }
            ArrayList appliedKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(appliedFilters, 10));
            for (LabOrderFilter filter : appliedFilters) {
                appliedKeys.add(filter.getFilterKey());
            }
            if (!UtilsKt.hasDifferentItems(pendingKeys, appliedKeys)) {
                return;
            }
        }
        // Runs when the search or the filter keys changed. The pending values become the applied
        // ones, and the list reloads from page 1.
        this.searchQuery = this.pendingSearch;
        appliedFilters.clear();
        appliedFilters.addAll(pendingFilters);
        reloadClaims();
    }

    public final void loadClaims() {
        // The full-screen loading frame appears only for page 1, and only when the pull-to-refresh
        // spinner is not already showing. Later pages show no indicator.
        if (this.page == 1) {
            FragmentMissedCallBinding fragmentMissedCallBinding = this.binding;
            if (fragmentMissedCallBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                fragmentMissedCallBinding = null;
            }
            if (!((SwipeRefreshLayout) fragmentMissedCallBinding.swipeRefresh).isRefreshing()) {
                ((FrameLayout) fragmentMissedCallBinding.flLoading).setVisibility(0);
            }
        }
        InsuranceClaimsViewModel viewModel = (InsuranceClaimsViewModel) this.viewModel$delegate.getValue();
        int page = this.page;
        ArrayList<LabOrderFilter> appliedFilters = this.appliedFilters;
        // With filters whose keys are "a" and "b", this gives "a,b". A limit of -1 keeps every
        // key, so "..." is never added. With no filters, null is sent instead of an empty string.
        String filterKeys = !appliedFilters.isEmpty() ? CollectionsKt.joinToString(appliedFilters, ",", "", "", -1, "...", FilterNameMapper.INSTANCE) : null;
        String search = this.searchQuery;
        String claimOn = this.claimOn;
        // Each call creates new LiveData and observes it with this fragment as lifecycle owner, so
        // the result is delivered only while the fragment is at least started.
        LiveData liveData = UtilsKt.toLiveData(new InsuranceClaimedServicesCoroutine(page, filterKeys, search, claimOn, null));
        ClaimsResponseObserver observer = new ClaimsResponseObserver(this);
        liveData.observe(this, new LambdaObserverWrapper(observer));
    }

    // Reloads the claims from page 1, e.g. after a screen it opened reports a change.
    public final void reload() {
        reloadClaims();
    }
}
