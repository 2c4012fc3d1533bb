/*
 * Shows a paged list of lab drafts narrowed by a search string and filters. loadNormeLio requests
 * each page as a LiveData, and ListingResponseHandler appends the rows to normeLio and advances
 * page. Loads start on the first onViewCreated, on a downward scroll near the end while rows
 * remain, and in resetList, which onResume and reload call. isLoading blocks overlapping scroll
 * loads until a response arrives. Search and filters are staged in the pending fields and take
 * effect only when onResume copies them into the applied pair.
 */
package app.seldario.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.seldaRio.listing.SeldaRio;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.common.UtilsKt;

import java.util.ArrayList;

import databinding.FragmentMissedCallBinding;

import app.support.CallbackDispatcher;

import app.imagezoom.PermissionFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import normelio.GetConsultationLabsContinuation;
import normelio.DoctorViewModel;

import app.clicks.SeldaRioCallRequest;

import app.binding.EmptyStateBinding;

import wg.SeldaRioAdapter;

import app.inhouse.labfilter.LabOrderFilter;

import feedback.FeedbackBottomSheet;

import app.ui.callbacks.DispatchingListener;

/**
 * fragment to display lab drafts listings
 */
public final class NormeLioFragment extends PermissionFragment {

    /**
     * Created once in onCreateView and kept when the view is recreated; every access throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public FragmentMissedCallBinding screen;
    /**
     * Receives the draft of a DraftUpdate click; while it is unset, such a click shows a generic
     * error toast instead.
     */
    public kotlin.jvm.functions.Function1<? super SeldaRio, Unit> onSeldaRioSelected;

    /**
     * Holds the DoctorViewModel lazily; it is created only when loadNormeLio first calls getValue.
     */
    public final Lazy viewModel12;

    public NormeLioFragment() {
        // FragmentProvider returns this fragment and ViewModelStoreOwnerProvider casts it to the
        // owner; NONE means this lazy does no locking, and the store, extras and factory providers
        // all read this one lazy.
        Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        this.viewModel12 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DoctorViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));

    }

    private final class EventCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<SeldaRioCallRequest, Unit> {
        EventCallback() {
            super(1);
        }

        @Override
        public Unit invoke(SeldaRioCallRequest event) {
            Intrinsics.checkNotNullParameter(event, "seldaRioItemClick");
            if (event instanceof SeldaRioCallRequest.DraftUpdate) {
                kotlin.jvm.functions.Function1<? super SeldaRio, Unit> consumer = onSeldaRioSelected;
                if (consumer == null) {
                    String message = getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    UtilsKt.showFragmentToast(NormeLioFragment.this, message);
                } else {
                    // The DraftUpdate payload is cast to SeldaRio before it goes to the consumer.
                    consumer.invoke((SeldaRio) ((SeldaRioCallRequest.DraftUpdate) event).draft);
                }
            } else if (event instanceof SeldaRioCallRequest.OpenDraft) {
                // nothing to do for an open request here
            } else if (event instanceof SeldaRioCallRequest.DialNumber) {
                // DialNumber carries a phone number; ACTION_DIAL opens the
                // dialler prefilled but does not place the call.
                NormeLioFragment.this.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((SeldaRioCallRequest.DialNumber) event).phoneNumber)));
            } else if (event instanceof SeldaRioCallRequest.DraftFeedback) {
                SeldaRioCallRequest.DraftFeedback selection = (SeldaRioCallRequest.DraftFeedback) event;
                int defaultValue = FeedbackBottomSheet.DEFAULT_VALUE;
                FragmentManager fragmentManager = NormeLioFragment.this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getParentFragmentManager(...)");
                SeldaRio draft = (SeldaRio) selection.draft;
                // The tag joins the draft id with a fixed suffix, so id 42 gives
                // 42_consultation_fragment; the sheet starts from the draft's current feedback and
                // reports back through a SeldaRioFeedbackSender bound to this fragment and draft.
                FeedbackBottomSheet.Launcher.show(fragmentManager, draft.getId() + "_consultation_fragment", draft.getFeedback(), new SeldaRioFeedbackSender(NormeLioFragment.this, draft));
            }
            return Unit.INSTANCE;
        }
    }

    public final SeldaRioAdapter adapter = new SeldaRioAdapter(new EventCallback());

    /**
     * Page 0 means no request has been made yet; both onViewCreated and resetList make their first
     * request for page 1.
     */
    public static final int INITIAL_PAGE = 0;

    public final ArrayList<SeldaRio> normeLio = new ArrayList<>();

    /**
     * The pending search and filters are only read in this class; onResume copies them into the
     * applied pair that loadNormeLio sends.
     */
    public final ArrayList<LabOrderFilter> pendingFilters = new ArrayList<>();
    public String pendingSearch = "";

    public final ArrayList<LabOrderFilter> appliedFilters = new ArrayList<>();
    public String search = "";

    /**
     * Next page to request; ListingResponseHandler increments it after each successful page.
     */
    public int page = 0;
    /**
     * Row count the server reported on the last successful page; scrolling loads more only while
     * the adapter holds fewer rows.
     */
    public int total = 0;
    public boolean isLoading = false;

    /**
     * LiveData of the latest request, kept so resetList can detach it.
     */
    private LiveData currentListing;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Registering in onCreate happens before the fragment is started, which
        // registerForActivityResult requires; registering later throws.
        registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(this, 28));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated only when missing, so a recreated view reuses the old binding together with its
        // loaded rows.
        if (screen == null) {
            screen = FragmentMissedCallBinding.inflate(inflater, container);
        }

        FragmentMissedCallBinding fragmentMissedCallBinding = screen;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        SwipeRefreshLayout root = (SwipeRefreshLayout) fragmentMissedCallBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstance);

        FragmentMissedCallBinding fragmentMissedCallBinding = screen;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) fragmentMissedCallBinding.recyclerView).clearOnScrollListeners();
        ((RecyclerView) fragmentMissedCallBinding.recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (isLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Orientation 1 is LinearLayoutManager.VERTICAL; only downward scrolls (dy >
                    // 0) in a vertical list can trigger paging.
                    if (linearLayoutManager.getOrientation() == 1 && dy > 0) {
                        int childCount = linearLayoutManager.getChildCount();
                        int itemCount = linearLayoutManager.getItemCount();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (isLoading) {
                            return;
                        }
                        // Loads when the last item is visible and rows remain: 10 children from
                        // position 15 with 25 items gives 25 >= 25, and it loads if the adapter
                        // holds 25 of a total of 40.
                        if (childCount + firstVisibleItemPosition >= itemCount && adapter.getItemCount() < total) {
                            // Set before the call so later scroll events in the same gesture
                            // return early.
                            isLoading = true;
                            loadNormeLio();
                        }
                    }
                }
            }
        });
        FragmentMissedCallBinding fragmentMissedCallBinding2 = screen;
        if (fragmentMissedCallBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) fragmentMissedCallBinding2.recyclerView).setAdapter(adapter);
        // normeLio is mutated in place, and its changes are reported through notifyItemRange
        // calls.
        adapter.submitList(normeLio);

        FragmentMissedCallBinding fragmentMissedCallBinding3 = screen;
        if (fragmentMissedCallBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((SwipeRefreshLayout) fragmentMissedCallBinding3.swipeRefresh).setOnRefreshListener(new DispatchingListener(this, 7));
        // Only the first view creation loads; on a recreated view page is 1 or more and the
        // existing rows stay.
        if (page == INITIAL_PAGE) {
            isLoading = true;
            page = INITIAL_PAGE + 1;
            loadNormeLio();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The filters are compared only by their lists of filterKey values.
        boolean sameSearch = Intrinsics.areEqual(this.pendingSearch, this.search);
        if (sameSearch) {
            ArrayList pendingKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.pendingFilters, 10));
            for (LabOrderFilter filter : this.pendingFilters) {
                pendingKeys.add(filter.filterKey);
            }
            ArrayList appliedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.appliedFilters, 10));
            for (LabOrderFilter filter : this.appliedFilters) {
                appliedKeys.add(filter.filterKey);
            }
            // neither the search nor the filters changed since the last load
            if (!UtilsKt.hasDifferentItems(pendingKeys, appliedKeys)) {
                return;
            }
        }
        // Search or filters changed: apply the staged values, then reload from page 1.
        this.search = this.pendingSearch;
        this.appliedFilters.clear();
        this.appliedFilters.addAll(this.pendingFilters);
        resetList();
    }

    public final void resetList() {
        // Set first so a scroll during the reset cannot start a second load.
        this.isLoading = true;
        FragmentMissedCallBinding fragmentMissedCallBinding = this.screen;
        if (fragmentMissedCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((LinearLayout) ((EmptyStateBinding) fragmentMissedCallBinding.emptyState).root).setVisibility(8);
        // Detaching the latest request keeps its response from appending into the cleared list.
        if (this.currentListing != null) {
            this.currentListing.removeObservers(this);
        }
        // The size is read before clearing because notifyItemRangeRemoved needs the removed count;
        // 30 rows give notifyItemRangeRemoved(0, 30).
        int size = this.normeLio.size();
        this.normeLio.clear();
        this.adapter.notifyItemRangeRemoved(0, size);
        this.page = INITIAL_PAGE+1;
        loadNormeLio();
    }

    public final void loadNormeLio() {
        // The full-screen loader appears only for page 1, and not while the swipe spinner already
        // shows; 0 is View.VISIBLE.
        if (this.page == INITIAL_PAGE+1) {
            FragmentMissedCallBinding fragmentMissedCallBinding = this.screen;
            if (fragmentMissedCallBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            if (!((SwipeRefreshLayout) fragmentMissedCallBinding.swipeRefresh).isRefreshing()) {
                ((FrameLayout) fragmentMissedCallBinding.loader).setVisibility(0);
            }
        }
        DoctorViewModel viewModel = (DoctorViewModel) this.viewModel12.getValue();
        int currentPage = this.page;
        ArrayList<LabOrderFilter> filters = appliedFilters;
        // Empty filters send null; keys a and b give a,b with no prefix, no suffix and no length
        // limit (-1).
        String filterKeys = filters.isEmpty() ? null : CollectionsKt.joinToString(filters, ",", "", "", -1, "...", FilterValueSelector.INSTANCE);
        String query = search;
        Intrinsics.checkNotNullParameter(query, "search");
        LiveData liveData =
                UtilsKt.toLiveData(new GetConsultationLabsContinuation(currentPage, filterKeys, query, null));
        this.currentListing = liveData;
        ListingResponseHandler listingResponseHandler = new ListingResponseHandler(this);
        // Each request gets a new handler, observed with the fragment itself as the lifecycle
        // owner.
        liveData.observe(this, new app.seldario.feedback.LambdaObserver(listingResponseHandler));
    }

    // Reloads the list from page 1, e.g. after a screen it opened reports a change.
    public final void reload() {
        resetList();
    }
}
