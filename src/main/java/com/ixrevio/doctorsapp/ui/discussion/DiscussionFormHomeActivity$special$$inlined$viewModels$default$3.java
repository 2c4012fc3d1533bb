/*
 * Supplies the activity's default CreationExtras, the extra data handed to a ViewModel factory
 * when it creates an instance, as a no-argument function. The value is fetched again on every
 * invoke and checked for null before it is returned.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscussionFormHomeActivity$special$$inlined$viewModels$default$3
        extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final ComponentActivity activity;

    public DiscussionFormHomeActivity$special$$inlined$viewModels$default$3(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
