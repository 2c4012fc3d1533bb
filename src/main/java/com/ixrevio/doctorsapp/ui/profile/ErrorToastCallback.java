/*
 * Handles a failed request on the profile screen by hiding the activity's progress indicator and
 * then showing the error text as a toast; a null error fails the Kotlin null check before either
 * step runs.
 */
package com.ixrevio.doctorsapp.ui.profile;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorToastCallback extends Lambda implements Function1 {
    public final ViewProfileActivity $activity;

    public ErrorToastCallback(ViewProfileActivity viewProfileActivity) {
        super(1);
        this.$activity = viewProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        ViewProfileActivity viewProfileActivity = this.$activity;
        UtilsKt.dismissActivityProgress(viewProfileActivity);
        UtilsKt.showActivityToast(viewProfileActivity, error);
        return Unit.INSTANCE;
    }
}
