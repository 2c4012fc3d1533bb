/*
 * Stateless callback for a profile value that rejects null and otherwise discards the value.
 */
package app.auth2;

import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileResponseIgnorer extends Lambda implements Function1 {

    /**
     * The single shared copy; the class holds no state, so one instance serves every caller.
     */
    public static final ProfileResponseIgnorer INSTANCE = new ProfileResponseIgnorer();

    public ProfileResponseIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ProfileResponseDataNew fails the cast with ClassCastException.
        // Null passes the cast and then fails the check.
        Intrinsics.checkNotNullParameter((ProfileResponseDataNew) obj, "it");
        return Unit.INSTANCE;
    }
}
