/*
 * A stateless two-argument function, shared as one INSTANCE, that logs a status code and message
 * at info level.
 */
package app.imagezoom;

import app.logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorOnlineLogger extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public static final DoctorOnlineLogger INSTANCE = new DoctorOnlineLogger();

    public DoctorOnlineLogger() {
        super(2);
    }

    @Override
    public final Unit invoke(Integer i, String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A code of -1 logs "-1 | " followed by the message. Any other code logs only "Doctor
        // online" and drops the message.
        if (i == -1) {
            AppLogger.INSTANCE.info(i + " | " + error);
        } else {
            AppLogger.INSTANCE.info("Doctor online");
        }
        return Unit.INSTANCE;
    }
}
