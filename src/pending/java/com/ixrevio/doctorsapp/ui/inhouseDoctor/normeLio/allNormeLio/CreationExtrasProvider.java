package com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio;

import androidx.activity.ComponentActivity;

import pk.a_2;

import qk.l_2;

/**
 * Supplies the activity's default ViewModel creation extras on each invoke. Nothing is cached
 * here.
 */
public final class CreationExtrasProvider extends l_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        n1.a_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
