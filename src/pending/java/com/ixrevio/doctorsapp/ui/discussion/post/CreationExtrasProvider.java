package com.ixrevio.doctorsapp.ui.discussion.post;

import androidx.activity.ComponentActivity;

import pk.a_2;

import qk.k_2;
import qk.l_2;

/**
 * Handed to ViewModelLazy to supply the activity's default creation extras, such as intent
 * arguments, when creating the view model.
 */
public final class CreationExtrasProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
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
