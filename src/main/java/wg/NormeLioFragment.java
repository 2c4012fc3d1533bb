/*
 * Shows a paged, searchable and filterable list of lab drafts, and routes row actions to detail,
 * dial, update and feedback screens. The constructor wires a view model lazy scoped to this
 * fragment. onViewCreated binds the adapter to the shared normeLio list and loads page 1, and
 * scrolling near the end loads further pages. onResume reloads from page 1 when the wanted search
 * or filters differ from the active ones. Each page request goes through fetchNormeLio, whose
 * LiveData result is handled by NormeLioResultHandler; the handler appends items, advances
 * currentPage and clears isLoading, which keeps scroll paging from starting a second request while
 * one is pending.
 */
package wg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks.SeldaRioCallRequest;
import app.imagezoom.PermissionFragment;
import app.support.CallbackDispatcher;
import app.timeline.DispatchingListener;
import app.common.UtilsKt;
import app.inhouse.labfilter.LabOrderFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import feedback.FeedbackBottomSheet;

import java.util.ArrayList;

import normelio.GetNormeLioContinuation;
import normelio.DoctorViewModel;

import databinding.FragmentMissedCallBinding;
import app.binding.EmptyStateBinding;

/**
 * Fragment for displaying and managing lab drafts, including filtering, search, and navigation to draft details.
 *
 * Handles UI events, data loading, and toast messages for the draft listing screen.
 */
public final class NormeLioFragment extends PermissionFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Resolved lazily: the view model is created only on the first getValue, against this
     * fragment's own store.
     */
    public final ViewModelLazy viewModel;

    /**
     * Row clicks arrive as SeldaRioCallRequest values and are dispatched by ItemClickHandler.
     */
    public final SeldaRioAdapter adapter = new SeldaRioAdapter(new ItemClickHandler());

    /**
     * Kept so resetAndReload can detach the observer of a still-pending request before starting a
     * new one.
     */
    private LiveData currentFetch;

    /**
     * Dispatches by request type. An update goes to onSeldaRioClick, an open starts
     * DetailSeldaRioActivity with the draft id through detailLauncher, a dial opens the dialer
     * with a tel: URI, and a feedback request shows a bottom sheet. Any other type does nothing.
     */
    final class ItemClickHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object seldaRioItemClick) {
            if (seldaRioItemClick instanceof SeldaRioCallRequest.DraftUpdate) {
                Function1 function1 = NormeLioFragment.this.onSeldaRioClick;
                // With no update callback set, the user sees a generic error toast instead.
                if (function1 == null) {
                    String string = getString(R.string.something_went_wrong);
                    UtilsKt.showFragmentToast(NormeLioFragment.this, string);
                    return Unit.INSTANCE;
                }
                function1.invoke(((SeldaRioCallRequest.DraftUpdate) seldaRioItemClick).draft);
            } else if (seldaRioItemClick instanceof SeldaRioCallRequest.OpenDraft) {
                ActivityResultLauncher<Intent> launcher = NormeLioFragment.this.detailLauncher;
                // The launcher is set in onCreate; before that, an open request is ignored.
                if (launcher != null) {
                    Intent intent = new Intent(NormeLioFragment.this.requireContext(), DetailSeldaRioActivity.class);
                    intent.putExtra("id", ((SeldaRioCallRequest.OpenDraft) seldaRioItemClick).draft.getId());
                    launcher.launch(intent);
                }
            } else if (seldaRioItemClick instanceof SeldaRioCallRequest.DialNumber) {
                NormeLioFragment.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((SeldaRioCallRequest.DialNumber) seldaRioItemClick).phoneNumber)));
            } else if (seldaRioItemClick instanceof SeldaRioCallRequest.DraftFeedback) {
                SeldaRioCallRequest.DraftFeedback selection = (SeldaRioCallRequest.DraftFeedback) seldaRioItemClick;
                FragmentManager parentFragmentManager = NormeLioFragment.this.getParentFragmentManager();
                SeldaRio draft = selection.draft;
                // The tag joins the draft id with a suffix, e.g. id 7 gives "7_lab_draft". The
                // submit handler sends the new text for this draft.
                FeedbackBottomSheet.Launcher.show(parentFragmentManager, draft.getId() + "_lab_draft", draft.getFeedback(), new FeedbackSubmitHandler(NormeLioFragment.this, draft));
            }
            return Unit.INSTANCE;
        }

        ItemClickHandler(){
            super(1);
        }
    }

    /**
     * Backing list handed to the adapter. It is changed in place, and each change is reported with
     * notifyItemRange calls.
     */
    public final ArrayList<SeldaRio> normeLio = new ArrayList<>();
    /**
     * lastSearch and lastFilters hold the wanted query; searchQuery and selectedFilters hold the
     * one last sent. onResume copies the former into the latter when they differ.
     */
    public final ArrayList<LabOrderFilter> lastFilters = new ArrayList<>();
    public String lastSearch = "";
    public final ArrayList<LabOrderFilter> selectedFilters = new ArrayList<>();
    public String searchQuery = "";
    public FragmentMissedCallBinding binding;
    /**
     * Next page to request: 0 until the first load, 1 after a reset, and raised by one on each
     * successful page.
     */
    public int currentPage;
    /**
     * Total item count reported by the server; scroll paging stops once the adapter holds that
     * many items.
     */
    public int totalCount;
    public boolean isLoading;

    public Function1<? super SeldaRio, Unit> onSeldaRioClick;
    public ActivityResultLauncher<Intent> detailLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused, so a recreated view keeps the same list,
        // adapter and loaded pages.
        if (binding == null) {
            binding = FragmentMissedCallBinding.inflate(inflater, container);
        }
        return (SwipeRefreshLayout) binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filters are compared by filterKey only, and only when the search text matches, since a
        // changed search already forces a reload.
        boolean hasSameSearch = Intrinsics.areEqual(lastSearch, searchQuery);
        boolean hasSameFilters = true;

        if (hasSameSearch) {
            // Search is same, now check filters
            ArrayList<String> lastFilterValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lastFilters, 10));
            for (LabOrderFilter filter : lastFilters) {
                lastFilterValues.add(filter.filterKey);
            }

            ArrayList<String> selectedFilterValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedFilters, 10));
            for (LabOrderFilter filter : selectedFilters) {
                selectedFilterValues.add(filter.filterKey);
            }

            hasSameFilters = !UtilsKt.hasDifferentItems(lastFilterValues, selectedFilterValues);
        }

        if (hasSameSearch && hasSameFilters) {
            return;
        }

        // The wanted query is copied into the active one before reloading, so fetchNormeLio sends
        // the new search and filters.
        searchQuery = lastSearch;
        selectedFilters.clear();
        selectedFilters.addAll(lastFilters);

        resetAndReload();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started.
        this.detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 5));
    }

    public final void fetchNormeLio() {
        // On the first page the full-screen loader is shown, unless the pull-to-refresh spinner is
        // already showing.
        if (this.currentPage == 1) {
            if (!((SwipeRefreshLayout) binding.swipeRefresh).isRefreshing()) {
                ((FrameLayout) binding.loader).setVisibility(View.VISIBLE);
            }
        }
        // Ensures the view model is created
        this.viewModel.getValue();
        int page = currentPage;
        ArrayList<LabOrderFilter> arrayList = this.selectedFilters;
        // With no filters this sends null. Otherwise the keys are joined with commas and no limit,
        // e.g. keys a and b give "a,b".
        String str = arrayList.isEmpty() ? null : CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", FilterValueSelector.INSTANCE);
        String s = this.searchQuery;
        LiveData data = UtilsKt.liveDataOf(new GetNormeLioContinuation(page, str, s, null));
        this.currentFetch = data;
        // Observed with this fragment as lifecycle owner, so delivery stops once the fragment is
        // destroyed.
        data.observe(this, new ResultObserver(new NormeLioResultHandler(this)));
    }

    public final void resetAndReload() {
        // Set first so that scroll paging cannot start a request while the list is being reset.
        this.isLoading = true;
        ((LinearLayout) ((EmptyStateBinding) binding.emptyState).root).setVisibility(View.GONE);
        if (this.currentFetch != null) {
            this.currentFetch.removeObservers(this);
        }
        // The old size is read before clearing so the removal can be reported, e.g. 20 items give
        // notifyItemRangeRemoved(0, 20).
        int size = this.normeLio.size();
        this.normeLio.clear();
        adapter.notifyItemRangeRemoved(0, size);
        this.currentPage = 1;
        fetchNormeLio();
    }

    public NormeLioFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy is unsynchronized and shared by the store, extras and factory providers,
        // so all three resolve the same owner: this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DoctorViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RecyclerView) binding.recyclerView).clearOnScrollListeners();
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This returns early while a page is loading. The flag is cleared by
                // NormeLioResultHandler.
                if (NormeLioFragment.this.isLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager.getOrientation() != LinearLayoutManager.VERTICAL) {
                    return;
                }
                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    int childCount = linearLayoutManager.getChildCount();
                    int itemCount = linearLayoutManager.getItemCount();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    NormeLioFragment item = NormeLioFragment.this;
                    if (item.isLoading) {
                        return;
                    }
                    int i = item.adapter.getItemCount();
                    // Loads when the last loaded item is in view and more remain on the server.
                    // For example, 5 visible children from position 15 of 20 items, with a total
                    // of 45, fetches the next page.
                    if (childCount + findFirstVisibleItemPosition >= itemCount && i < item.totalCount) {
                            item.isLoading = true;
                            item.fetchNormeLio();
                        }
                    }
                }
            });

        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // The adapter receives the same list instance that the result handler appends to.
        this.adapter.submitList(this.normeLio);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new DispatchingListener(this, 29));
        // currentPage is 0 only before the first load, so a recreated view does not refetch pages
        // it already holds.
        if (this.currentPage == 0) {
            this.isLoading = true;
            this.currentPage = 1;
            fetchNormeLio();
        }
    }
}
