package app.imagezoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The microphone permission callback BaseActivity starts with and puts back after a result: it does
 * nothing.
 */
public final class DefaultMicrophoneCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DefaultMicrophoneCallback INSTANCE = new DefaultMicrophoneCallback();

    public DefaultMicrophoneCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean granted) {
        return Unit.INSTANCE;
    }
}
