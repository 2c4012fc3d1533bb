package com.ixrevio.doctorsapp.ui.notification;

import androidx.activity.ComponentActivity;

import qk.k_2;
import qk.l_2;

/**
 * Supplies the activity's default creation extras to ViewModelLazy, used with the default factory
 * when the view model is built.
 */
public final class CreationExtrasProvider extends l_2 implements pk.a_2 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final n1.a_2 invoke() {
        n1.a_2 defaultViewModelCreationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        k_2.d(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
