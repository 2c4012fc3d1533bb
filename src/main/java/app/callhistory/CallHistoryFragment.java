/*
 * Base screen for a paged list of call requests: subclasses supply the progress bar, whether to
 * load on attach, and loadItems, while this class owns the page counter, the item list, a lazily
 * built adapter and the view model wiring. The scroll listener advances the page, and onStop
 * resets page to 0 so that onResume, or an eligible onAttach, restarts at page 1. A local
 * broadcast received between onViewCreated and onDestroyView clears the list and reloads page 1 on
 * the main thread. The static observeCallRequest sends a call-request update and reports the
 * result through CallUpdateHandler; CallRestarter and OutgoingCallStarter reuse it.
 */
package app.callhistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthViewModel;
import app.common.UtilsKt;
import app.imagezoom.PermissionFragment;
import app.logging.AppLogger;
import kotlin.text.StringsKt;

import call.tabs.CallTabsViewModel;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public abstract class CallHistoryFragment extends PermissionFragment {
    /**
     * Page value meaning nothing is loaded; it is also the start index whenever the adapter's
     * whole range is cleared.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Current page, 1 or more once loading starts; 0 means the next onResume, or an onAttach whose
     * subclass wants an initial load, restarts from page 1.
     */
    public int page;
    /**
     * Item total used to stop paging; while it is 0 the scroll listener never requests another
     * page, because the adapter count cannot be below 0.
     */
    public int totalCount;
    /**
     * Set true before every loadItems call made in this class; while it is true the scroll
     * listener requests no further page.
     */
    public boolean loading;
    /**
     * Main-thread handler created in onCreate; the broadcast receiver posts its reload through it
     * and ignores the broadcast while it is null.
     */
    public Handler handler;

    /**
     * Built on the first getAdapter call, so getApp must already yield the user id at that point.
     */
    public final Lazy<CallHistoryAdapter> adapter;
    public final ViewModelLazy viewModel;
    /**
     * Loaded call requests; each clear in this class is followed by notifyItemRangeRemoved with
     * the old size, so the adapter drops the same rows.
     */
    public final ArrayList<CallRequestResponseListData> items;
    public final RecyclerView.OnScrollListener scrollListener;
    public final BroadcastReceiver callStatusReceiver;

    public abstract boolean hasInitialLoad();

    public abstract ProgressBar getProgressBar();

    public abstract void loadItems();

    public CallHistoryFragment() {
        // Builds the adapter with the signed-in user id, the call-action callback and the
        // profile-opening callback, each bound to this fragment.
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallHistoryFragment fragment = CallHistoryFragment.this;
                return new CallHistoryAdapter(fragment.getApp().getUserId(), new OnCallActionRef(fragment), new OpenProfileAction(fragment));
            }
        }
        this.adapter = LazyKt.lazy(new AdapterFactory());
        FragmentProvider provider = new FragmentProvider(this);
        // The view model owner is the fragment itself and is resolved once, without
        // synchronization; the store, the creation extras and the factory are all read from it.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(provider));
        // createViewModelLazy defers creating CallTabsViewModel until viewModel is first read.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CallTabsViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new ViewModelFactoryProvider(this, owner));

        this.items = new ArrayList<>();
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and only downward scrolls (dy
                    // > 0) can request a page.
                    if (layoutManager2.getOrientation() == 1 && dy > 0) {
                        int childCount = layoutManager2.getChildCount();
                        int itemCount = layoutManager2.getItemCount();
                        int firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
                        CallHistoryFragment fragment = CallHistoryFragment.this;
                        // Asks for the next page when no load is running, the last visible row
                        // reaches the end and more items exist; e.g. 10 visible rows from position
                        // 40 of 50 gives 50 >= 50, so with 50 adapter items and totalCount 120 the
                        // page moves from 2 to 3.
                        if (!fragment.loading && childCount + firstVisibleItemPosition >= itemCount && fragment.getAdapter().getItemCount() < fragment.totalCount) {
                            fragment.loading = true;
                            fragment.page = fragment.page + 1;
                            fragment.loadItems();
                        }
                    }
                }
            }
        };
        this.callStatusReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                AppLogger.logger.log("Broadcast receiver received");
                String action = intent != null ? intent.getAction() : null;
                // Only this action triggers a reload; a null intent or any other action is
                // ignored.
                if (Intrinsics.areEqual(action, "UPDATE_CALL_HISTORY_STATUS_TO_4")) {
                    AppLogger.logger.log(intent.toString());
                    String channelId = intent.getStringExtra("channel_id");
                    // A missing channel_id becomes an empty string, so the blank check ends
                    // handling both for a missing id and for a blank one.
                    if (channelId == null) {
                        channelId = "";
                    }
                    if (StringsKt.isBlank(channelId)) {
                        return;
                    }
                    AppLogger.logger.log("Channel ID found.");
                    CallHistoryFragment fragment = CallHistoryFragment.this;
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        // Posting runs the reload on the main thread, where adapter notifications
                        // and view changes belong.
                        handler.post(() -> {
                            // Reloads from page 1 so the changed call shows its new status.
                            int size = fragment.items.size();
                            // The size is read before the clear, so the adapter learns how many
                            // rows were removed.
                            fragment.items.clear();
                            fragment.getAdapter().notifyItemRangeRemoved(DEFAULT_STATE, size);
                            fragment.getProgressBar().setVisibility(View.VISIBLE);
                            fragment.page = 1;
                            fragment.loading = true;
                            fragment.loadItems();
                        });
                    }
                }
            }
        };
    }

    /**
     * Creates the lazy adapter on its first call; all code in this class reaches the adapter
     * through this method.
     */
    public final CallHistoryAdapter getAdapter() {
        return (CallHistoryAdapter) this.adapter.getValue();
    }

    /**
     * Returns the same lazily built instance as getAdapter.
     */
    public final CallHistoryAdapter getCallHistoryAdapter() {
        return getAdapter();
    }

    /**
     * Loads the current page, as loadItems does.
     */
    public final void loadCallHistory() {
        loadItems();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Loads on attach only for subclasses that want an initial load and only while page is 0,
        // so attaching again with data in place does not reload.
        if (this.page == 0 && hasInitialLoad()) {
            getProgressBar().setVisibility(View.VISIBLE);
            this.page = 1;
            this.loading = true;
            loadItems();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so broadcast reloads happen only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(callStatusReceiver,
                        new IntentFilter("UPDATE_CALL_HISTORY_STATUS_TO_4"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so posted reloads run on the UI thread whichever thread posts
        // them.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // page is 0 on the first resume if onAttach did not load, and after every onStop, so
        // returning to the screen restarts at page 1.
        if (this.page == 0) {
            getProgressBar().setVisibility(View.VISIBLE);
            this.page = 1;
            this.loading = true;
            loadItems();
        }
    }

    @Override
    public final void onStop() {
        // Resetting page and clearing the list makes the next onResume reload from scratch; e.g.
        // 30 loaded rows are removed as the range (0, 30).
        this.page = DEFAULT_STATE;
        int size = this.items.size();
        this.items.clear();
        getAdapter().notifyItemRangeRemoved(DEFAULT_STATE, size);
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        // Unregisters the same receiver instance that onViewCreated registered.
        manager.unregisterReceiver(this.callStatusReceiver);
        super.onDestroyView();
    }

    /**
     * Shows the fragment's progress indicator, requests the change through
     * AuthViewModel.fetchSlots and observes the result with the fragment as lifecycle owner;
     * CallUpdateHandler then hides the progress and runs onSuccess only when the status is 200.
     */
    public static final void observeCallRequest(CallHistoryFragment fragment, int callType, String sessionId,
                                                int requestType, Function0 onSuccess) {
        UtilsKt.showFragmentProgress(fragment);
        fragment.getActivityData();
        LiveData liveData = AuthViewModel.fetchSlots(callType, requestType, sessionId);
        CallUpdateHandler handler = new CallUpdateHandler(fragment, onSuccess);
        liveData.observe(fragment, new CallbackObserver(handler));
    }

    /**
     * Sends the status update of a call request, as observeCallRequest does.
     */
    public static final void updateCallRequestStatus(CallHistoryFragment fragment, int callType, String sessionId,
                                                     int requestType, Function0 onSuccess) {
        observeCallRequest(fragment, callType, sessionId, requestType, onSuccess);
    }

    /**
     * Bridges a Kotlin one-argument function to a LiveData Observer, passing each emitted value
     * straight to the function.
     */
    public static final class CallbackObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public CallbackObserver(Function1 func) {
            this.function = func;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Two adapters are equal when they wrap equal functions, so observers built around the
            // same function compare equal, and hashCode follows the function to stay consistent
            // with this.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(this.function,
                        ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }
    }

    /**
     * Returns the fragment, which becomes the source of the view model owner.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        /**
         * Whatever the provider returns is cast to ViewModelStoreOwner on each invoke.
         */
        public ViewModelOwnerProvider(FragmentProvider provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Supplies the store of the shared owner, so the view model's lifetime follows that store.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy<ViewModelStoreOwner> ownerLazy;

        public ViewModelStoreProvider(Lazy<ViewModelStoreOwner> ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            Object obj = this.ownerLazy.getValue();
            return ((ViewModelStoreOwner) obj).getViewModelStore();
        }
    }

    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Lazy<ViewModelStoreOwner> ownerLazy;

        public CreationExtrasProvider(Lazy<ViewModelStoreOwner> ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            Object obj = this.ownerLazy.getValue();
            // Uses the owner's default creation extras when it offers them, and
            // CreationExtras.Empty otherwise.
            HasDefaultViewModelProviderFactory factory = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) obj : null;
            return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy<ViewModelStoreOwner> ownerLazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy<ViewModelStoreOwner> ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            Object owner = this.ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            // Prefers the owner's default factory and falls back to the fragment's own default
            // factory when the owner offers none.
            ViewModelProvider.Factory providerFactory = (factory != null) ? factory.getDefaultViewModelProviderFactory() : null;
            if (providerFactory == null) {
                providerFactory = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(providerFactory, "defaultViewModelProviderFactory");
            }
            return providerFactory;
        }
    }
}
