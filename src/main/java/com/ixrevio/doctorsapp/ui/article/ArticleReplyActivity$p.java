/*
 * Factory producer for the ViewModelLazy built in the activity constructor. It runs only when the
 * lazy value is first read, which onCreate does after super.onCreate, and it returns the
 * activity's default ViewModelProvider.Factory.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory of the activity.
 */
public final class ArticleReplyActivity$p extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ArticleReplyActivity$p(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
