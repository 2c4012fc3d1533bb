/*
 * A shared callback that does nothing with a DocumentItem beyond a null check. The activity puts
 * it in pickCallback once a pending row callback has run, so later results reach no row.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscardFileCallback extends Lambda<Unit> implements Function1<ProfessionalInfoActivity.DocumentItem, Unit> {
    public static final DiscardFileCallback INSTANCE = new DiscardFileCallback();

    public DiscardFileCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(ProfessionalInfoActivity.DocumentItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
