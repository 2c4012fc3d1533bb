package com.ixrevio.doctorsapp.ui.auth;

import ck.z_2;

import app.common.UtilsKt;

import qk.l_2;

/**
 * Callback for a failed share-link lookup: shows the message, then carries on to home.
 */
public final class ErrorMessageHandler extends l_2 implements pk.l_2 {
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
        // Falls back to the home destination so the splash still leaves after the error instead of
        // stalling.
        SplashScreenActivity.SplashDestination.HomeDestination destination = SplashScreenActivity.SplashDestination.HomeDestination.INSTANCE;
        ctx.destination = destination;
        ctx.checkDomainVerification();
        return z_2.a;
    }
}
