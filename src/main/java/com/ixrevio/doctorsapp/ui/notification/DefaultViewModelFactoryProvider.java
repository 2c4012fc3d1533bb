/*
 * Supplies the activity's default ViewModelProvider.Factory on demand as a Function0 for the
 * ViewModelLazy in NotificationActivity; invoke reads the factory only when the view model is
 * first built, and the not-null check fails at once, naming the property, if the activity returns
 * null.
 */
package com.ixrevio.doctorsapp.ui.notification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
