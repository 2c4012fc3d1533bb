/*
 * Extras producer for the same ViewModelLazy; it returns the activity's default CreationExtras for
 * the factory when MentionViewModel is created on first access.
 */
package com.ixrevio.doctorsapp.ui.article;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model creation extras of the activity.
 */
public final class ArticleReplyActivity$r extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ArticleReplyActivity$r(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
