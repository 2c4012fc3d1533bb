/*
 * Wraps a deferred screen launch as a zero-argument Kotlin function. The constructor stores the
 * home-first flag, the splash activity and the target intent, and invoke passes all three
 * unchanged to SplashScreenActivity.startTargetActivities. launchTarget builds one and gives it to
 * a biometric availability handler instead of starting the screen itself.
 */
package com.ixrevio.doctorsapp.ui.auth;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

// Opens the target screen once biometric validation has passed.
public final class OpenFromFcmOperation extends FunctionReferenceImpl implements Function0 {
    public final boolean $navigateToHomeActivity;
    public final Intent $nextIntent;
    public final SplashScreenActivity $this_checkAuthAndLaunch;

    public OpenFromFcmOperation(boolean navigateToHomeActivity, SplashScreenActivity splashScreenActivity, Intent intent) {
        super(0, Intrinsics.Kotlin.class, "operation", "onOpenFromFCM$operation(ZLcom/ixrevio/doctorsapp/ui/auth/SplashScreenActivity;Landroid/content/Intent;)V", 0);
        this.$navigateToHomeActivity = navigateToHomeActivity;
        this.$this_checkAuthAndLaunch = splashScreenActivity;
        this.$nextIntent = intent;
    }

    @Override
    public final Object invoke() {
        // Unit is returned only because Function0 must return a value. The launch is done as a
        // side effect of the call above.
        SplashScreenActivity.startTargetActivities(this.$navigateToHomeActivity, this.$this_checkAuthAndLaunch, this.$nextIntent);
        return Unit.INSTANCE;
    }
}
