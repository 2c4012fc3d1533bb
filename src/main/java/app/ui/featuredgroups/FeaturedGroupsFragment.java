/*
 * Shows featured discussion groups in a two-column grid and lets the user open one and bring back
 * its updated state. The view is built once and cached in binding. onViewCreated creates the
 * adapter, sets up the grid and the explore button, shows the progress bar and observes the
 * featured-groups live data, which FeaturedGroupsStateObserver applies to binding and adapter. A
 * tapped card launches GroupTopicActivity with the group as a parcelable extra. A group returned
 * under the same key with an OK result replaces its card. The nested Function0 classes give the
 * view model lazy this fragment as its owner.
 */
package app.ui.featuredgroups;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutViewsHolder;
import app.callback.TaggedCallback;
import app.callbacks.AppRequestManager;
import app.common.UtilsKt;
import app.imagezoom.PermissionFragment;
import app.ui.callbacks3.ClickDispatcher;
import app.binding.EmptyStateBinding;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems;
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity;

import discussion.DiscussionViewModel;
import discussion.FeaturedGroupsFetch;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeaturedGroupsFragment extends PermissionFragment {
    /**
     * Created in onViewCreated on first use and then kept, so later view recreations reuse the
     * same request manager.
     */
    public AppRequestManager settingsHolder;

    public static final int DEFAULT_INDEX = 0;
    public FeaturedGroupsAdapter adapter;
    /**
     * Cached across view recreations: onCreateView inflates only while this is null, so a
     * recreated view gets the same root hierarchy back.
     */
    public LayoutViewsHolder binding;
    /**
     * Set in onCreate. The card click callback does nothing while it is null.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * No view model exists until getValue is called; onViewCreated makes that call.
     */
    public final Lazy viewModel;

    public FeaturedGroupsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking, so the owner is computed on whichever thread reads it first; the
        // reads happen in fragment lifecycle callbacks.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // All three providers read the same lazy owner, which resolves to this fragment, so the
        // view model is kept in the fragment's own store and shares its lifetime.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscussionViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(lazy),
                new FactoryProvider(this, lazy));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment reaches STARTED; registering later throws.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 27));
    }

    /**
     * Takes the group sent back by the opened screen and passes it to the adapter's updateItem. An
     * update happens only when the result code is RESULT_OK (-1) and the intent, extras and
     * parcelable are all non-null; a cancel or missing data leaves the grid unchanged. Throws if
     * the adapter has not been created yet.
     */
    public static void handleGroupResult(FeaturedGroupsFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                FeaturedGroupItems parcelable = null;
                if (extras != null) {
                    // API 33 added the type-checked getParcelable overload, so older versions use
                    // the untyped call and a cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = (FeaturedGroupItems) extras.getParcelable("bundle_extra_params_group", FeaturedGroupItems.class);
                    } else {
                        Parcelable parcelable2 = extras.getParcelable("bundle_extra_params_group");
                        parcelable = (FeaturedGroupItems) parcelable2;
                    }
                }
                // Same key the card click puts the outgoing group under.
                if (parcelable != null) {
                    FeaturedGroupsAdapter featuredGroupsAdapter = this$0.adapter;
                    if (featuredGroupsAdapter != null) {
                        featuredGroupsAdapter.updateItem(parcelable);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (this.binding == null) {
            bindViews:
            {
                // Uses getLayoutInflater() rather than the inflater parameter. attachToRoot is
                // false because the fragment manager attaches the returned root.
                View viewInflate = getLayoutInflater().inflate(R.layout.fragment_group_featured, viewGroup, false);
                // missingId follows the lookup in progress, so the exception below names the first
                // view the layout lacks.
                int missingId = R.id.bnExplore;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.bnExplore);
                if (materialButton != null) {
                    missingId = R.id.inc;
                    View incView = ViewBindings.findChildViewById(viewInflate, R.id.inc);
                    if (incView != null) {
                        EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(incView);
                        missingId = R.id.pb_loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.pb_loading);
                        if (progressBar != null) {
                            missingId = R.id.rv_trending;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_trending);
                            if (recyclerView != null) {
                                missingId = R.id.txt_group_info;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.txt_group_info);
                                if (appCompatTextView != null) {
                                    this.binding = new LayoutViewsHolder((RelativeLayout) viewInflate, materialButton, emptyStateBinding, progressBar, recyclerView, appCompatTextView);
                                    // Leaving the labeled block on success skips the throw; the
                                    // throw runs only when a lookup returned null.
                                    break bindViews;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
        }
        LayoutViewsHolder layoutViewsHolder = this.binding;
        if (layoutViewsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout root = (RelativeLayout) layoutViewsHolder.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Glide.with(this) ties image requests to this fragment's lifecycle.
        if (this.settingsHolder == null) {
            this.settingsHolder = (AppRequestManager) com.bumptech.glide.Glide.with(this);
        }
        AppRequestManager appRequestManager = this.settingsHolder;
        Intrinsics.checkNotNull(appRequestManager);
        // Card click callback. It ignores the position argument and sends the tapped item to
        // GroupTopicActivity in a bundle under bundle_extra_params_group, the key
        // handleGroupResult reads back.
        final class EventCallback extends Lambda implements Function2 {
            EventCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                FeaturedGroupItems item = (FeaturedGroupItems) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(item, "item");
                FeaturedGroupsFragment featuredGroupsFragment = FeaturedGroupsFragment.this;
                ActivityResultLauncher<Intent> launcher = featuredGroupsFragment.activityLauncher;
                if (launcher != null) {
                    Intent intent = new Intent(featuredGroupsFragment.requireContext(), (Class<?>) GroupTopicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bundle_extra_params_group", item);
                    intent.putExtras(bundle);
                    launcher.launch(intent);
                }
                return Unit.INSTANCE;
            }
        }
        // A new adapter is made each time the view is created, so a recreated view starts with an
        // empty grid until the live data delivers again.
        this.adapter = new FeaturedGroupsAdapter(appRequestManager, (Function2) new EventCallback());
        LayoutViewsHolder layoutViewsHolder = this.binding;
        if (layoutViewsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Turning nested scrolling off stops the grid from dispatching nested scroll events to a
        // scrolling ancestor.
        layoutViewsHolder.list.setNestedScrollingEnabled(false);
        LayoutViewsHolder layoutViewsHolder2 = this.binding;
        if (layoutViewsHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Two columns per row.
        layoutViewsHolder2.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        LayoutViewsHolder layoutViewsHolder3 = this.binding;
        if (layoutViewsHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FeaturedGroupsAdapter featuredGroupsAdapter = this.adapter;
        if (featuredGroupsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        layoutViewsHolder3.list.setAdapter(featuredGroupsAdapter);
        LayoutViewsHolder layoutViewsHolder4 = this.binding;
        if (layoutViewsHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) layoutViewsHolder4.header).setOnClickListener(new ClickDispatcher(this, 22));
        LayoutViewsHolder layoutViewsHolder5 = this.binding;
        if (layoutViewsHolder5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE. The state observer hides the progress bar again when any result
        // arrives.
        layoutViewsHolder5.progress.setVisibility(0);
        DiscussionViewModel discussionViewModel = (DiscussionViewModel) this.viewModel.getValue();
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // keeps observers from piling up across view recreations.
        discussion.DiscussionViewModelCallsKt.forumLiveData(new FeaturedGroupsFetch()).observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new FeaturedGroupsStateObserver(this)));
    }

    /**
     * Adapts a Kotlin Function1 to LiveData's Observer. equals and hashCode delegate to the
     * wrapped function, so two adapters around the same function count as the same observer.
     */
    public static final class FunctionObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserverAdapter(FeaturedGroupsStateObserver observer) {
            this.function = observer;
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to an object that is both an Observer and a FunctionAdapter and whose
            // delegate equals this function.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }

    /**
     * Supplies creation extras from the lazy owner's defaults, or CreationExtras.Empty when the
     * owner does not offer any.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazyOwner = lazy;
        }

        @Override
        public final Object invoke() {
            HasDefaultViewModelProviderFactory factoryOwner;
            androidx.lifecycle.viewmodel.CreationExtras extras;
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            return extras;
        }
    }

    /**
     * Returns the owner's default factory when the owner provides one, otherwise the fragment's.
     * The owner here is this fragment, which implements HasDefaultViewModelProviderFactory, so the
     * first branch applies.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazyOwner;

        public FactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazyOwner = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            HasDefaultViewModelProviderFactory factoryOwner;
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                return defaultViewModelProviderFactory;
            }
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
    }

    /**
     * Casts the fragment provider's result to ViewModelStoreOwner. Wrapping it in the
     * constructor's lazy makes this run once.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.provider = fragmentProvider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Returns the store of the lazily resolved owner when the view model is first requested.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy lazyOwner;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazyOwner = lazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }

    /**
     * Returns the fragment itself as the store owner candidate.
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
}
