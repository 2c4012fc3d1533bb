/*
 * A shared callback that does nothing with a DocumentItem beyond a null check. It is the
 * activity's first pickCallback, until a document row's file menu sets that row's own callback.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreFileCallback extends Lambda<Unit> implements Function1<ProfessionalInfoActivity.DocumentItem, Unit> {
    public static final IgnoreFileCallback INSTANCE = new IgnoreFileCallback();

    public IgnoreFileCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(ProfessionalInfoActivity.DocumentItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
