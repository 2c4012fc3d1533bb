/*
 * Two-argument Kotlin callback that takes an int and a String and ignores both, shared through
 * INSTANCE.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reusable (int, String) -> Unit action that does nothing.
 */
public final class NoOpIntStringAction extends Lambda implements Function2 {

    public static final NoOpIntStringAction INSTANCE = new NoOpIntStringAction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        // A null second argument is rejected by Kotlin's parameter check, and the cast above
        // throws if the first argument is not a Number.
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        return Unit.INSTANCE;
    }

    public NoOpIntStringAction() {
        super(2);
    }
}
