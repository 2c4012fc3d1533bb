/*
 * Base queue disposable with atomic int state whose offer always throws
 * UnsupportedOperationException.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferingAtomicQueue<T> extends AtomicInteger implements io.reactivex.rxjava3.operators.QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
