package tagging;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default mention click callback of MentionTagEditText until setCallback is called: it ignores the
 * doctor it receives.
 */
public final class NoOpDoctorCallback extends Lambda<Unit> implements Function1<DoctorDetail, Unit> {
    public static final NoOpDoctorCallback INSTANCE = new NoOpDoctorCallback();

    public NoOpDoctorCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(DoctorDetail doctorDetail) {
        Intrinsics.checkNotNullParameter(doctorDetail, "it");
        return Unit.INSTANCE;
    }
}
