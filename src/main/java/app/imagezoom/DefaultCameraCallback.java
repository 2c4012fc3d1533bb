package app.imagezoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The camera permission callback BaseActivity starts with and puts back after a result: it does
 * nothing.
 */
public final class DefaultCameraCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DefaultCameraCallback INSTANCE = new DefaultCameraCallback();

    public DefaultCameraCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean granted) {
        return Unit.INSTANCE;
    }
}
