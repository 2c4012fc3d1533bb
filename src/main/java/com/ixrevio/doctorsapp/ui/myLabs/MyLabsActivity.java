/*
 * Shows a paged, scrollable list of labs. onCreate binds the layout, sets up the toolbar and
 * requests page 1. onPostCreate attaches the adapter and a scroll listener that requests the next
 * page once the last item is visible. Each request is observed by a LabsLoadedCallback, which
 * writes back into the shared fields isLoading, page, totalPages and labs. isLoading is raised
 * before every load and cleared by the callback, so requests do not overlap.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.myLabsResponse.MyLab;

import app.binding.ViewHolderFields;
import app.common.UtilsKt;
import app.imagezoom.BaseActivity;
import app.labs.mylabs.MyLabsAdapter;
import app.labs.mylabs.MyLabsSuspendLambdaKt;
import app.labs.mylabs.MyLabsViewModel;
import app.ui.callbacks.DispatchingListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.binding.EmptyStateBinding;

import java.util.ArrayList;

public final class MyLabsActivity extends BaseActivity {

    /**
     * Resolved lazily from this activity's view model store, using its default factory and extras;
     * the three providers are called only when the value is first read.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyLabsViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new CreationExtrasProvider(this)
    );

    /**
     * Built on first use with a click handler that opens a lab's consultation; this one instance
     * is both attached to the list and notified of inserts.
     */
    public final Lazy adapter = LazyKt.lazy(new AdapterProvider());

    public static final int START_PAGE = 0;

    /**
     * View references bound from the inflated layout in onCreate; null until then.
     */
    public ViewHolderFields screen;

    /**
     * While true, the scroll listener starts no new request.
     */
    public volatile boolean isLoading;
    /**
     * Every loaded lab, in page order; LabsLoadedCallback appends each page here and reports the
     * inserted range to the adapter.
     */
    public final ArrayList<MyLab> labs;
    /**
     * Holds the 1-based page last requested. A value of 0 means nothing has been requested yet.
     * A failed request steps it back, so the next scroll asks for that page again.
     */
    public int page;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, which blocks the
     * scroll listener from asking for page 2 early.
     */
    public int totalPages;



    public MyLabsActivity() {
        this.labs = new ArrayList<>();
    }

    /**
     * Requests the page currently in page, so callers must set page and isLoading first. Observing
     * with this activity as owner delivers results on the main thread, and each call adds its own
     * LiveData and observer.
     */
    public final void loadLabs() {
        MyLabsViewModel value;
        // Obtaining the value makes sure the view model is created
        value = (MyLabsViewModel) this.viewModel.getValue();
        int i = this.page;
        LiveData data = UtilsKt.toLiveData(MyLabsSuspendLambdaKt.getLabs(i));
        LabsLoadedCallback callback = new LabsLoadedCallback(this);
        FunctionObserver observer = new FunctionObserver(callback);
        data.observe(this, observer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root;
        if (this.screen == null) {
            View view = getLayoutInflater().inflate(R.layout.activity_my_labs, null, false);
            // Id of the view that is looked up, reported if it is missing
            int missingId = R.id.action_bar;
            // Each nested lookup first records the id it is about to check. Falling out of the
            // block means a lookup failed, and the recorded id names the missing view. The break
            // skips the throw once all seven views are found.
            bound:
            {
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.action_bar);
                if (toolbar != null) {
                    missingId = R.id.app_bar_layout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
                    if (appBarLayout != null) {
                        missingId = R.id.pb;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                        if (progressBar != null) {
                            missingId = R.id.rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                            if (recyclerView != null) {
                                missingId = R.id.srl;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.srl);
                                if (swipeRefreshLayout != null) {
                                    missingId = R.id.tv_title;
                                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (titleView != null) {
                                        missingId = R.id.v_no_data;
                                        View noDataView = ViewBindings.findChildViewById(view, R.id.v_no_data);
                                        if (noDataView != null) {
                                            EmptyStateBinding emptyState = EmptyStateBinding.bind(noDataView);
                                            this.screen = new ViewHolderFields((CoordinatorLayout) view, toolbar,
                                                    appBarLayout, progressBar, recyclerView, swipeRefreshLayout,
                                                    titleView, emptyState, 2);
                                            break bound;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If the progress bar is missing, for example, missingId is R.id.pb and the
                // message names that resource.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        root = this.screen.getCoordinatorLayout();

        setContentView((View) root);
        // screen.first holds the toolbar, which becomes the action bar so the up arrow below can
        // appear.
        setSupportActionBar((MaterialToolbar) this.screen.first);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((MyLabsAdapter) this.adapter.getValue()).setItems(this.labs);
        // Only the first creation requests page 1; isLoading is raised first so the scroll
        // listener holds off until the callback clears it.
        if (this.page == 0) {
            isLoading = true;
            this.page = 1;
            loadLabs();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((RecyclerView) this.screen.sixth).setAdapter((MyLabsAdapter) this.adapter.getValue());
        ((RecyclerView) this.screen.sixth).addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (MyLabsActivity.this.isLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only downward scrolls on a linear layout can trigger a load.
                if ((layoutManager instanceof LinearLayoutManager) && dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int childCount = linearLayoutManager.getChildCount();
                    int itemCount = linearLayoutManager.getItemCount();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // True once the last item is on screen: 10 visible children starting at
                    // position 20 of 30 items gives 30 >= 30.
                    if (!MyLabsActivity.this.isLoading && childCount + findFirstVisibleItemPosition >= itemCount) {
                        MyLabsActivity myLabsActivity = MyLabsActivity.this;
                        // Stops at the last page, so with totalPages 3 and page 3 nothing is
                        // requested; page is raised before loadLabs because loadLabs reads it.
                        if (myLabsActivity.page < myLabsActivity.totalPages) {
                            myLabsActivity.page = myLabsActivity.page + 1;
                            myLabsActivity.isLoading = true;
                            MyLabsActivity.this.loadLabs();
                        }
                    }
                }
            }
        });
        ((SwipeRefreshLayout) this.screen.seventh).setOnRefreshListener(new DispatchingListener(this, 11));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the back dispatcher, so it acts like the system back
        // action; returning true marks the event handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    private final class AdapterProvider extends Lambda implements Function0 {

        AdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MyLabsAdapter(new MyLabClickHandler(MyLabsActivity.this));
        }
    }
}
