/*
 * A no-argument function that returns the activity's default ViewModelProvider.Factory, used as
 * the factory source of RecentChatActivity's ViewModelLazy. The factory is fetched from the
 * activity each time invoke runs.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // Null-checks the platform-typed factory so a null fails here with a message naming the
        // property, not later inside view-model creation.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
