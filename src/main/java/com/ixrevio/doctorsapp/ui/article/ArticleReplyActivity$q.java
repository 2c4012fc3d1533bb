/*
 * Store producer for the same ViewModelLazy. The store is read on first access, and
 * ComponentActivity throws IllegalStateException if it is requested before the activity is
 * attached to its Application.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the activity.
 */
public final class ArticleReplyActivity$q extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ArticleReplyActivity$q(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
