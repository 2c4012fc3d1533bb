/*
 * Supplies the host activity's default view-model factory, so a fragment can build a view model
 * scoped to the activity instead of to itself. The factory is read from the activity on each
 * invocation rather than captured when the supplier is constructed.
 */
package app.labs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $activityViewModels;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is detached, so invoke this only between attach
        // and detach.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
