package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.y0_2;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Reads the factory from the activity at each call, not at construction, so it works before
 * onCreate.
 */
public final class ActivityViewModelFactoryProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The activity's default factory is returned as is.
        y0_2.b_2 defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        k_2.d(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
