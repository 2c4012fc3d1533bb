/*
 * A no-argument function that returns the activity's ViewModelStore, the store source of
 * RecentChatActivity's ViewModelLazy. The store is read at invoke time.
 */
package com.ixrevio.doctorsapp.ui.platformChat.recentChats;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Null-checks the platform-typed store so a null fails here with a message naming the
        // property.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
