/*
 * Supplies the host activity's default view-model creation extras for building a view model scoped
 * to the activity. The activity is looked up on each call, not when the supplier is built, so it
 * can be created before the fragment is attached.
 */
package app.labs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $activityViewModels;

    public ActivityCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.$activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // while it is attached.
        CreationExtras defaultViewModelCreationExtras = this.$activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
