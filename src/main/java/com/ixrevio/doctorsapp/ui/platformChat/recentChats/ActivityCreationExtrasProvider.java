/*
 * A no-argument function that returns the activity's default view-model creation extras, which
 * RecentChatActivity passes as the extras source of its ViewModelLazy. The activity is only read
 * when the function is invoked, not when it is built.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        // The platform-typed value is null-checked here, so a null fails at once with a message
        // naming the expression.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
