package app.common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the suspended state of ixrevioApiCallAsync across its two suspension points.
 */
@DebugMetadata(c = "com.ixrevio.doctorsapp.util.UtilsKt", f = "Utils.kt", l = {764, 765}, m = "ixrevioApiCallAsync")
public final class IxrevioApiCallAsyncContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;

    public IxrevioApiCallAsyncContinuation(Continuation<? super IxrevioApiCallAsyncContinuation<T>> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so ixrevioApiCallAsync
        // reuses its saved state instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return UtilsKt.ixrevioApiCallAsync(null, this);
    }
}
