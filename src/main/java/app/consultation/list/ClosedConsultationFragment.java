/*
 * Shows a searchable, paged list of closed consultations and opens a patient profile screen when
 * an item is tapped. Pages come from a FetchClosedConsultations request wrapped in LiveData. Each
 * result is appended to the shared consultations list and handed to the adapter, while page,
 * loading and total decide when the scroll listener may ask for the next page. Typing three or
 * more characters sets the query in searchQueries, and refresh restarts from page one only when
 * that query differs from searchText, the query of the last load. The loading flag stops the
 * search box and scroll listener from starting a load while one is running, and the end of each
 * load calls refresh so a query typed meanwhile is picked up.
 */
package app.consultation.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponse;
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponseListData;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import app.callback.TaggedCallback;
import app.common.UtilsKt;
import app.imagezoom.PermissionFragment;
import app.network.Result;
import app.consultation.list.DeferredActionRunnable;
import app.ui.callbacks3.ClickDispatcher;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.consultation.list.ChatMineDocBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.binding.EmptyStateBinding;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ClosedConsultationFragment extends PermissionFragment {
    public static final int INITIAL_PAGE = 0;
    /**
     * Set in onCreateView; every access checks it and throws, under the name "screen", if the view
     * has not been created yet.
     */
    public ChatMineDocBinding binding;
    /**
     * Along with totalCount, holds the layout manager's child count and item count, refreshed by
     * the scroll listener on each downward scroll to test whether the end of the list is visible.
     */
    public int visibleCount;
    public int totalCount;
    /**
     * Current page number; 0 means nothing has been requested yet, and loads count from 1. It goes
     * up by one for each page the scroll listener requests and back down by one when a page after
     * the first fails.
     */
    public int page;
    /**
     * Item count reported by the server for the current query; no further page is requested once
     * the adapter holds this many items.
     */
    public int total;
    /**
     * True from the moment a load starts until its result arrives; while it is set, the search box
     * and the scroll listener start no new load.
     */
    public boolean loading;
    /**
     * Tapping an item passes the item and the chosen action to onItemClicked.
     */
    public final ClosedConsultationAdapter adapter = new ClosedConsultationAdapter(new Function2() {
        @Override
        public Object invoke(Object item, Object type) {
            onItemClicked((ClosedConsultationResponseListData) item, (ClosedConsultationAdapter.ClosedConsultationAction) type);
            return Unit.INSTANCE;
        }
    });
    public final ViewModelLazy viewModel;
    /**
     * Holds the wanted query at index 0, where an empty string means no filter. The constructor
     * and the search box write it, always as a one-element list.
     */
    public ArrayList<String> searchQueries;
    /**
     * Query of the most recent load; refresh reloads only when searchQueries holds something
     * different.
     */
    public String searchText;
    /**
     * Every item loaded so far for the current query, in page order; refresh empties it and each
     * successful page appends to it.
     */
    public final ArrayList<ClosedConsultationResponseListData> consultations = new ArrayList<>();

    public ClosedConsultationFragment() {
        // View model scoped to this fragment, created on first access
        Function0 ownerProducer = () -> this;
        // Resolves to this fragment, so the view model sits in this fragment's own store.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClosedConsultationViewModel.class),
                () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    // Creation extras come from the owner's defaults when it supplies them, else
                    // the empty set.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (factoryOwner != null) {
                        defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    // Falls back to the fragment's default factory when the owner offers none.
                    return getDefaultViewModelProviderFactory();
                });
        this.searchQueries = CollectionsKt.arrayListOf(new String[]{""});
        this.searchText = "";
    }

    /**
     * Builds the extras the profile screen reads: numeric id, consultation id string, the action
     * name as type, and closed set to true.
     */
    private void onItemClicked(ClosedConsultationResponseListData data, ClosedConsultationAdapter.ClosedConsultationAction type) {
        Intent intent = new Intent(requireContext(), PatientConsultationProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", data.getId());
        bundle.putString("fullId", data.getConsultationId());
        bundle.putString("type", type.name());
        bundle.putBoolean("closed", true);
        startActivity(intent.putExtras(bundle));
    }

    /**
     * Restarts the list from page one for the query now in searchQueries, unless that query is
     * already the one last loaded. Called by the search box and at the end of every load.
     */
    public final void refresh() {
        // Same query means nothing to do; for example, with searchText "" and the box holding "ab"
        // (stored as ""), this returns at once.
        if (Intrinsics.areEqual(this.searchText, this.searchQueries.get(0))) {
            return;
        }
        this.page = 1;
        this.loading = true;
        // The size is read before clear so the adapter learns how many rows went away; read after
        // clear, it would be 0.
        int remove_count = this.consultations.size();
        this.consultations.clear();
        this.adapter.notifyItemRangeRemoved(0, remove_count);
        ChatMineDocBinding chatMineDocBinding = this.binding;
        if (chatMineDocBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((ProgressBar) chatMineDocBinding.progressBar).post(new DeferredScreenRunnable(this, 0));
        ChatMineDocBinding chatMineDocBinding2 = this.binding;
        if (chatMineDocBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((LinearLayout) ((EmptyStateBinding) chatMineDocBinding2.emptyState).root).post(new DeferredActionRunnable(this, 0));
        ChatMineDocBinding chatMineDocBinding3 = this.binding;
        if (chatMineDocBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) chatMineDocBinding3.recyclerView).post(new DeferredActionRunnable(this, 1));
        // loadConsultations records this query in searchText, so a later refresh with the same
        // text does nothing.
        String obj = this.searchQueries.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        loadConsultations(obj);
    }

    /**
     * Starts the request for the current page and query; callers set page and loading first. Each
     * call makes a new LiveData and observer tied to the view lifecycle, so the observer is
     * removed when the view is destroyed, and its result goes to onConsultationsLoaded.
     */
    public final void loadConsultations(String data) {
        // Recorded before the result arrives, so a refresh during this load compares against the
        // query being fetched.
        this.searchText = data;
        // Makes sure the view model exists
        this.viewModel.getValue();
        LiveData data2 = UtilsKt.toLiveData(new FetchClosedConsultations(this.page, data, null));
        data2.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object result) {
                onConsultationsLoaded((Result) result);
            }
        });
    }

    /**
     * Handles one page result: clears the busy indicators, appends the items or reports an error,
     * undoes the page step on failure, then calls refresh to pick up any query typed while the
     * load ran.
     */
    private void onConsultationsLoaded(Result result) {
        ChatMineDocBinding chatMineDocBinding = this.binding;
        if (chatMineDocBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((ProgressBar) chatMineDocBinding.progressBar).setVisibility(8);
        // Cleared before the refresh at the end, which sets it again if it starts a new load.
        this.loading = false;
        ChatMineDocBinding chatMineDocBinding2 = this.binding;
        if (chatMineDocBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((SwipeRefreshLayout) chatMineDocBinding2.swipeRefresh).setRefreshing(false);
        String message;
        boolean failed = false;
        // An error result shows its message as a toast and counts as a failed page.
        if (result instanceof Result.Error) {
            failed = true;
            message = ((Result.Error) result).message;
            UtilsKt.showFragmentToast(this, message);
        } else if (result instanceof Result.Success) {
            ClosedConsultationResponse response = (ClosedConsultationResponse) ((Result.Success) result).data;
            // Only status 200 counts as data; any other status shows the response message and is
            // treated like an error.
            if (response.getStatus() == 200) {
                // Each page overwrites the total, so the latest page's count decides whether
                // scrolling asks for more.
                this.total = response.getResponseData().getTotal();
                ArrayList<ClosedConsultationResponseListData> list = this.consultations;
                list.addAll(response.getResponseData().getClosedConsultationList());
                // The check runs on the accumulated list, so an empty later page keeps earlier
                // rows shown; the empty state appears only when the query has no items at all.
                if (list.size() == 0) {
                    ChatMineDocBinding chatMineDocBinding3 = this.binding;
                    if (chatMineDocBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) ((EmptyStateBinding) chatMineDocBinding3.emptyState).root).setVisibility(0);
                    ChatMineDocBinding chatMineDocBinding4 = this.binding;
                    if (chatMineDocBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((MaterialTextView) ((EmptyStateBinding) chatMineDocBinding4.emptyState).message)
                            .setText(getString(R.string.no_data_closed_consultation));
                } else {
                    ChatMineDocBinding chatMineDocBinding3 = this.binding;
                    if (chatMineDocBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((LinearLayout) ((EmptyStateBinding) chatMineDocBinding3.emptyState).root).setVisibility(8);
                    ChatMineDocBinding chatMineDocBinding4 = this.binding;
                    if (chatMineDocBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((RecyclerView) chatMineDocBinding4.recyclerView).setVisibility(0);
                }
                // Passes the adapter the accumulated list together with a runnable.
                this.adapter.submitList(list, new DeferredScreenRunnable(this, 1));
            } else {
                failed = true;
                message = response.getMessage();
                UtilsKt.showFragmentToast(this, message);
            }
        }
        // Undoes the page step so the next scroll asks for the same page again: if page 3 fails,
        // page goes back to 2 and the next scroll requests 3. Page 1 is never lowered, which keeps
        // 0 for "never loaded".
        if (failed && this.page > 1) {
            this.page--;
        }
        // Runs after loading is cleared. If "abc" was typed while the unfiltered list loaded, the
        // list restarts for "abc"; otherwise nothing happens.
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout and keeps the binding; every later view access goes through it.
        ChatMineDocBinding inflate = ChatMineDocBinding.inflate(inflater, container);
        this.binding = inflate;
        FrameLayout frameLayout = (FrameLayout) inflate.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Shared with the scroll listener, which reads its counts.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        ChatMineDocBinding chatMineDocBinding = this.binding;
        if (chatMineDocBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) chatMineDocBinding.recyclerView).setLayoutManager(layoutManager);
        ChatMineDocBinding chatMineDocBinding2 = this.binding;
        if (chatMineDocBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) chatMineDocBinding2.recyclerView).setAdapter(this.adapter);
        ChatMineDocBinding chatMineDocBinding3 = this.binding;
        if (chatMineDocBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((SwipeRefreshLayout) chatMineDocBinding3.swipeRefresh).setOnRefreshListener(new TaggedCallback(this, 28));
        ChatMineDocBinding chatMineDocBinding4 = this.binding;
        if (chatMineDocBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((AppCompatImageView) chatMineDocBinding4.clearButton).setOnClickListener(new ClickDispatcher(this, 25));
        ChatMineDocBinding chatMineDocBinding5 = this.binding;
        if (chatMineDocBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        TextInputEditText etSearch = (TextInputEditText) chatMineDocBinding5.etSearch;
        Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
        // On each edit, the trimmed text decides both the clear button and the query.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    final String sPut = StringsKt.trim(s.toString()).toString();
                    ChatMineDocBinding chatMineDocBinding6 = ClosedConsultationFragment.this.binding;
                    if (chatMineDocBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((AppCompatImageView) chatMineDocBinding6.clearButton).post(new Runnable() {
                        @Override
                        public void run() {
                            ChatMineDocBinding chatMineDocBinding7 = ClosedConsultationFragment.this.binding;
                            if (chatMineDocBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("screen");
                                throw null;
                            }
                            ((AppCompatImageView) chatMineDocBinding7.clearButton).setVisibility(sPut.length() == 0 ? 8 : 0);
                        }
                    });
                    ClosedConsultationFragment closedConsultationFragment = ClosedConsultationFragment.this;
                    // Fewer than three characters means no filter: "ab" stores "", "abc" stores
                    // "abc". Going from "abc" back to "ab" therefore asks refresh for the
                    // unfiltered list.
                    closedConsultationFragment.searchQueries = sPut.length() < 3
                            ? CollectionsKt.arrayListOf(new String[]{""})
                            : CollectionsKt.arrayListOf(new String[]{sPut});
                    // Skipped while a load runs; that load's end calls refresh, which catches the
                    // latest query.
                    if (!closedConsultationFragment.loading) {
                        closedConsultationFragment.refresh();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ChatMineDocBinding chatMineDocBinding6 = this.binding;
        if (chatMineDocBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) chatMineDocBinding6.recyclerView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Upward scrolls are ignored, as only a downward scroll can reach the end.
                if (dy > 0) {
                    ClosedConsultationFragment fragment = ClosedConsultationFragment.this;
                    fragment.visibleCount = layoutManager.getChildCount();
                    fragment.totalCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the end of the list is reached
                    if (!fragment.loading && fragment.visibleCount + pastVisibleItems >= fragment.totalCount
                            && fragment.adapter.getItemCount() < fragment.total) {
                        // For example, with 4 rows on screen, first visible position 6 and 10
                        // items loaded, 4 + 6 >= 10; if the server total is above 10, page goes up
                        // and the next page is fetched.
                        fragment.page++;
                        fragment.loading = true;
                        String searchQuery;
                        // Falls back to no filter if the list is empty, though the search box
                        // always stores one element.
                        if (fragment.searchQueries.size() > 0) {
                            searchQuery = fragment.searchQueries.get(0);
                        } else {
                            searchQuery = "";
                        }
                        fragment.loadConsultations(searchQuery);
                    }
                }
            }
        });
        // Page is 0 only before the first load, so if the view is created again on the same
        // fragment, page is already at least 1 and this request is skipped.
        if (this.page == 0) {
            ChatMineDocBinding chatMineDocBinding7 = this.binding;
            if (chatMineDocBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            ((ProgressBar) chatMineDocBinding7.progressBar).setVisibility(0);
            this.page = 1;
            this.loading = true;
            // First page with no filter; "" becomes searchText and matches the initial
            // searchQueries, so refresh stays idle until three characters are typed.
            loadConsultations("");
        }
    }
}
