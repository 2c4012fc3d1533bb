package com.ixrevio.doctorsapp.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import qk.k_2;
import qk.l_2;

/**
 * Supplies the activity's default view-model factory to ViewModelLazy. It is read only when the
 * view model is first created.
 */
public final class DefaultViewModelFactoryProvider extends l_2 implements pk.a_2 {
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        k_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
