/*
 * A stateless callback that accepts a Boolean, rejects null through the Kotlin null check and
 * otherwise does nothing; ViewProfileActivity passes the shared INSTANCE to runAuthRequest, so
 * that request's result is ignored.
 */
package com.ixrevio.doctorsapp.ui.profile;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpProfileCallback extends Lambda implements Function1 {
    public static final NoOpProfileCallback INSTANCE = new NoOpProfileCallback();

    @Override
    public final Object invoke(Object obj) {
        Boolean profileResponseDataNew = (Boolean) obj;
        Intrinsics.checkNotNullParameter(profileResponseDataNew, "it");
        return Unit.INSTANCE;
    }

    public NoOpProfileCallback() {
        super(1);
    }
}
