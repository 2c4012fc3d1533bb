/*
 * Reports an error message on the splash screen: it shows the text as a toast, then sets the
 * activity's destination to the home destination and runs the activity's domain verification. The
 * callback takes one argument, casts it to String and returns Unit.
 */
package com.ixrevio.doctorsapp.ui.auth;

import kotlin.Unit;

import app.common.UtilsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final SplashScreenActivity activity;

    public ErrorMessageHandler(SplashScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        String message = (String) p1;
        SplashScreenActivity ctx = this.activity;
        UtilsKt.showActivityToast(ctx, message);
        SplashScreenActivity.SplashDestination.HomeDestination destination = SplashScreenActivity.SplashDestination.HomeDestination.INSTANCE;
        ctx.splashToDestination = destination;
        ctx.checkDomainVerification();
        return Unit.INSTANCE;
    }
}
