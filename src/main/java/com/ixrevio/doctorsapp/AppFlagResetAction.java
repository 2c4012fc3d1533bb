/*
 * Zero-argument Kotlin function object that, when invoked, clears the app's locked flag through
 * setLocked(false) and returns Unit.
 */
package com.ixrevio.doctorsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppFlagResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final App app;


    public AppFlagResetAction(App app) {
        super(0);
        this.app = app;
    }

    @Override
    public final Unit invoke() {
        app.setLocked(false);
        return Unit.INSTANCE;
    }

}
