package com.ixrevio.doctorsapp.ui.discussion.post;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Handed to ViewModelLazy, which asks for the activity's default factory only when the view model
 * is first needed.
 */
public final class DefaultFactoryProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        k_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
