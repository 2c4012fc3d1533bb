/*
 * Supplies the ViewModelStore of the activity given at construction, as a no-argument function, so
 * ViewModels are kept for that activity's scope. A null store fails at once in the check.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscussionFormHomeActivity$special$$inlined$viewModels$default$2
        extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public DiscussionFormHomeActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
