/*
 * Supplies the default ViewModel factory of the activity given at construction, as a no-argument
 * function. The null check makes a missing factory fail at once, with a message that names it.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscussionFormHomeActivity$special$$inlined$viewModels$default$1
        extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public DiscussionFormHomeActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Nothing is cached, so every invoke asks the activity again.
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
