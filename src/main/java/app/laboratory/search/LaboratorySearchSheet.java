/*
 * Shows a bottom sheet for searching laboratories page by page. onCreate binds the views, wires up
 * a debounced search field and an end-of-list scroll listener, and starts loading the first page
 * with an empty search. Every load goes through loadLaboratories, and LaboratoriesPageHandler
 * appends its results to the shared laboratories list and adapter. The search handler, the scroll
 * listener and the page handler share page, lastPage and isLoading: whoever starts a load sets
 * isLoading before the request, and the handler clears it. The search subscription is disposed in
 * onStop and created again in onStart.
 */
package app.laboratory.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;

import app.imagezoom.BaseActivity;
import app.binding.ChatAudioOthersBinding;
import app.ui.sort.GenericCheckListener;
import app.common.UtilsKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class LaboratorySearchSheet extends BottomSheetDialog {

    public final LaboratorySearchViewModel viewModel;

    /**
     * The initial checked state of the any-lab checkbox, applied in onCreate.
     */
    public final boolean isAnyLab;

    public final Function2<Laboratory, Boolean, Unit> onLaboratorySelected;

    /**
     * The adapter's backing list. The page handler appends rows and a new search clears them, and
     * each change is reported to the adapter as a range.
     */
    public final ArrayList<Laboratory> laboratories;

    public final LaboratoryAdapter adapter;

    /**
     * The 1-based page that loadLaboratories requests. The scroll listener increments it and a new
     * search resets it to 1.
     */
    public int page;

    /**
     * Prevents overlapping page loads. It is set true before each request and cleared by
     * LaboratoriesPageHandler whatever the result.
     */
    public boolean isLoading;

    /**
     * Starts at 0. Until the first response sets it, page 1 is already at or past it, so the
     * scroll listener loads nothing more.
     */
    public int lastPage;

    /**
     * Set only in onCreate. Every read checks it and throws Kotlin's uninitialized-property
     * exception if it is still null.
     */
    public ChatAudioOthersBinding screen;

    /**
     * The debounced stream and its consumer are kept so that onStart can subscribe again after
     * onStop has disposed the subscription.
     */
    private io.reactivex.rxjava3.core.Observable<CharSequence> searchTexts;

    private io.reactivex.rxjava3.functions.Consumer<CharSequence> searchConsumer;

    private io.reactivex.rxjava3.disposables.Disposable searchSubscription;

    /**
     * Requests the current page for the given search and observes the result with the sheet as
     * lifecycle owner. Each call builds a new LiveData and a new LaboratoriesPageHandler, so
     * callers set page and isLoading before calling.
     */
    public final void loadLaboratories(String search) {
        int page = this.page;
        LaboratorySearchViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(search, "search");
        LiveData liveData = UtilsKt.liveDataOf(new SearchLaboratoriesBlock(page, search, null));
        LaboratoriesPageHandler pageHandler = new LaboratoriesPageHandler(this);
        liveData.observe(this, new LiveDataObserverAdapter(pageHandler));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is built only once. Each required child is looked up in turn, and i holds
        // the id of the current lookup so the exception below names the first missing view.
        bindViews:
        if (this.screen == null) {
            View inflate = getLayoutInflater().inflate(R.layout.bottomsheet_laboratories, null, false);
            int i = R.id.cb_any_lab;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_any_lab);
            if (appCompatCheckBox != null) {
                i = R.id.etSearch;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.etSearch);
                if (textInputEditText != null) {
                    i = R.id.ivNoData1;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivNoData1);
                    if (appCompatImageView != null) {
                        i = R.id.llNoData1;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llNoData1);
                        if (linearLayout != null) {
                            i = R.id.rv_investigation;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_investigation);
                            if (recyclerView != null) {
                                i = R.id.tvNoDataMessage1;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvNoDataMessage1);
                                if (materialTextView != null) {
                                    i = R.id.txtTitle;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle);
                                    if (appCompatTextView != null) {
                                        this.screen = new ChatAudioOthersBinding((LinearLayout) inflate, appCompatCheckBox, textInputEditText, appCompatImageView, linearLayout, recyclerView, materialTextView, appCompatTextView);
                                        // All views were found, so leave the block and skip the
                                        // exception.
                                        break bindViews;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        ChatAudioOthersBinding rootBinding = this.screen;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        setContentView((LinearLayout) rootBinding.root);
        setCancelable(true);
        ChatAudioOthersBinding titleBinding = this.screen;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        titleBinding.txtTitle.setText(R.string.search_laboratory);
        ArrayList<Laboratory> list = this.laboratories;
        ListAdapter listAdapter = this.adapter;
        // The adapter gets the sheet's own list. That list later changes in place, and changes are
        // reported through notify calls rather than new submits.
        listAdapter.submitList(list);
        ChatAudioOthersBinding adapterBinding = this.screen;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) adapterBinding.rvInvestigation).setAdapter(listAdapter);
        // Until the first page arrives, the list is shown (0 is VISIBLE) and the no-data view is
        // hidden (8 is GONE).
        ChatAudioOthersBinding listBinding = this.screen;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((RecyclerView) listBinding.rvInvestigation).setVisibility(0);
        ChatAudioOthersBinding noDataBinding = this.screen;
        if (noDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((LinearLayout) noDataBinding.llNoData1).setVisibility(8);
        ChatAudioOthersBinding messageBinding = this.screen;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((MaterialTextView) messageBinding.tvNoDataMessage1).setText(R.string.no_data);
        ChatAudioOthersBinding scrollBinding = this.screen;
        if (scrollBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Loads the next page once the list is scrolled to its end
        ((RecyclerView) scrollBinding.rvInvestigation).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Acts only when the list cannot scroll further down and scrolling has stopped;
                // state 0 is idle.
                if (recyclerView.canScrollVertically(1) || newState != 0) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The position checks below need a LinearLayoutManager, so any other manager
                // disables paging.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int childCount = linearLayoutManager.getChildCount();
                int itemCount = linearLayoutManager.getItemCount();
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                LaboratorySearchSheet laboratorySearchSheet = LaboratorySearchSheet.this;
                // Loads only if no request is pending, the last item is on screen, the list has at
                // least one visible item, and page is below lastPage. For example, 10 items,
                // first visible 4 and 6 children give 4 + 6 = 10, so the load proceeds.
                if (laboratorySearchSheet.isLoading || childCount + findFirstVisibleItemPosition < itemCount || findFirstVisibleItemPosition < 0 || laboratorySearchSheet.page >= laboratorySearchSheet.lastPage) {
                    return;
                }
                // page is advanced and isLoading is set before the request, so later scroll events
                // are ignored until the page handler clears the flag.
                laboratorySearchSheet.page++;
                laboratorySearchSheet.isLoading = true;
                ChatAudioOthersBinding searchBinding = laboratorySearchSheet.screen;
                if (searchBinding != null) {
                    // Uses the current search text, so the next page belongs to the same query.
                    laboratorySearchSheet.loadLaboratories(String.valueOf(((TextInputEditText) searchBinding.etSearch).getText()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
        });
        ChatAudioOthersBinding checkedBinding = this.screen;
        if (checkedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((AppCompatCheckBox) checkedBinding.cbAnyLab).setChecked(this.isAnyLab);
        ChatAudioOthersBinding checkListenerBinding = this.screen;
        if (checkListenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        ((AppCompatCheckBox) checkListenerBinding.cbAnyLab).setOnCheckedChangeListener(new GenericCheckListener(this, 2));
        ChatAudioOthersBinding searchFieldBinding = this.screen;
        if (searchFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        TextInputEditText searchField = (TextInputEditText) searchFieldBinding.etSearch;
        Intrinsics.checkNotNullExpressionValue(searchField, "etSearch");
        // Text changes are debounced by 500 ms, so typing triggers a search only after input
        // pauses for that long.
        io.reactivex.rxjava3.core.Observable<CharSequence> debounced = discussion.TextChangesKt.textChanges(searchField).debounce(500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        // Values arrive on the main thread, where the handler below changes the list, the adapter
        // and the views.
        io.reactivex.rxjava3.core.Observable<CharSequence> observable = debounced.observeOn(scheduler);

        // Restarts paging from the first page for every new search text
        final class SearchTextHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // A null value is ignored; any other value becomes the search string.
                String search = obj != null ? obj.toString() : null;
                if (search != null) {
                    LaboratorySearchSheet laboratorySearchSheet = LaboratorySearchSheet.this;
                    laboratorySearchSheet.page = 1;
                    ArrayList<Laboratory> items = laboratorySearchSheet.laboratories;
                    int size = items.size();
                    // Old rows are removed and reported as one range; for example, 25 rows give
                    // notifyItemRangeRemoved(0, 25). An empty list skips the notify.
                    if (size > 0) {
                        items.clear();
                        laboratorySearchSheet.adapter.notifyItemRangeRemoved(0, size);
                    }
                    laboratorySearchSheet.isLoading = true;
                    laboratorySearchSheet.loadLaboratories(search);
                }
                return Unit.INSTANCE;
            }

            public SearchTextHandler() {
                super(1);
            }
        }
        SearchTextHandler searchTextHandler = new SearchTextHandler();
        io.reactivex.rxjava3.functions.Consumer<CharSequence> consumer = searchTextHandler::invoke;
        this.searchTexts = observable;
        this.searchConsumer = consumer;
        // The subscription lasts until onStop disposes it.
        this.searchSubscription = observable.subscribe(consumer);
        // The first page is loaded straight away with an empty search, without waiting for the
        // text stream.
        this.isLoading = true;
        loadLaboratories("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes again only when onStop has disposed the earlier subscription; an active one
        // is left as it is.
        if (this.searchSubscription != null && this.searchSubscription.isDisposed()) {
            this.searchSubscription = this.searchTexts.subscribe(this.searchConsumer);
        }
    }

    @Override
    protected void onStop() {
        // Disposing stops debounced searches from firing while the sheet is stopped.
        if (this.searchSubscription != null) {
            this.searchSubscription.dispose();
        }
        super.onStop();
    }

    /**
     * The empty list and the adapter are created here so they exist before onCreate runs. page
     * starts at 1, matching the first request.
     */
    public LaboratorySearchSheet(BaseActivity activity, LaboratorySearchViewModel viewModel, boolean isAnyLab, Function2 onLaboratorySelected) {
        super(activity, R.style.BottomsheetDialogStyle);
        this.viewModel = viewModel;
        this.isAnyLab = isAnyLab;
        this.onLaboratorySelected = onLaboratorySelected;
        this.laboratories = new ArrayList<>();
        this.adapter = new LaboratoryAdapter(new LaboratoryCheckHandler(this));
        this.page = 1;
    }
}
