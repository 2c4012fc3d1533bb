package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Fetches the extras at call time, so they reflect the activity's state when the view model is
 * built.
 */
public final class ActivityCreationExtrasProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        n1.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        k_2.d(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
