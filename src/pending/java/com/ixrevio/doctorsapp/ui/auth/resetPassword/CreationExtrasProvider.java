package com.ixrevio.doctorsapp.ui.auth.resetPassword;

import androidx.activity.ComponentActivity;

import pk.a_2;

import qk.l_2;

/**
 * Supplies the activity's default creation extras when ViewModelLazy first builds the view model.
 */
public final class CreationExtrasProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        n1.a_2 extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
