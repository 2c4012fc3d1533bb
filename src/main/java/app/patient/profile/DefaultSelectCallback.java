/*
 * A shared no-op selection callback: it accepts a patient mini profile, rejects a null argument
 * through the Kotlin null-parameter check, and returns Unit without doing anything else.
 */
package app.patient.profile;

import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultSelectCallback extends Lambda<Unit> implements Function1<PatientMiniProfile, Unit> {
    public static final DefaultSelectCallback INSTANCE = new DefaultSelectCallback();

    public DefaultSelectCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(PatientMiniProfile it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
