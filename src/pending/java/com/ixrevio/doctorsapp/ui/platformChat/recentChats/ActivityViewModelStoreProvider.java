package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.a1_2;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Looks up the store when invoked, so constructing this before the activity is created is fine.
 */
public final class ActivityViewModelStoreProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        a1_2 viewModelStore = this.activity.getViewModelStore();
        k_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
