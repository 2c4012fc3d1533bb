/*
 * Shared no-op callback for one string: it rejects null and otherwise does nothing, so a single
 * INSTANCE serves every use, such as the tag adapter in DetailScreenActivity.
 */
package com.ixrevio.doctorsapp.ui.article;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringCallback extends Lambda implements Function1 {
    public static final EmptyStringCallback INSTANCE = new EmptyStringCallback();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    public EmptyStringCallback() {
        super(1);
    }
}
