/*
 * An Observer that passes each item to one Consumer and also serves as its own Disposable, keeping
 * the upstream subscription in the AtomicReference it extends. When an error or completion arrives
 * the reference is set to DISPOSED, which turns later onNext calls into no-ops and sends later
 * errors to RxJavaPlugins. The error, completion and subscribe handlers are fixed defaults; only
 * the item consumer is supplied.
 */
package app.rx.internal;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction = Functions.ON_ERROR_MISSING;
    public final Action onCompleteAction = Functions.EMPTY_ACTION;
    public final Consumer<? super Disposable> onSubscribeAction = Functions.emptyConsumer();

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce succeeds only for the first disposable; otherwise the subscribe hook below is
        // skipped.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(T t) {
        if (get() != DisposableHelper.DISPOSED) {
            try {
                this.onNextAction.accept(t);
            } catch (Throwable th) {
                // A throwing consumer ends the stream: the upstream is disposed before onError so
                // no further items arrive.
                Exceptions.throwIfFatal(th);
                get().dispose();
                onError(th);
            }
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        Disposable disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            // Marking DISPOSED before calling the handler means a later onError goes to the plugin
            // and a later onComplete does nothing.
            lazySet(disposableHelper);
            try {
                this.onErrorAction.accept(th);
                return;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                // If the error handler itself throws, both throwables are reported together as a
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(th, th2));
                return;
            }
        }
        // An error after termination or disposal has no handler left, so it goes to the global
        // RxJava error hook.
        RxJavaPlugins.onError(th);
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        Disposable disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            lazySet(disposableHelper);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    public CallbackObserver(Consumer<? super T> consumer) {
        this.onNextAction = consumer;
    }
}
