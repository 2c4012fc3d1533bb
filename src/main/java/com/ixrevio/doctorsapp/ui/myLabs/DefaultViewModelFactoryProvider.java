/*
 * Returns the activity's default view model factory on each call; MyLabsActivity passes this
 * provider to ViewModelLazy, which uses the factory to build MyLabsViewModel if the store holds
 * none yet.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Activity asked for the factory each time invoke runs, so no factory is cached here.
     */
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        // Throws if the activity hands back null, so callers never receive a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
