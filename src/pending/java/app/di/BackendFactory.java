/*
 * Builds a Backend from a Firebase component container. It passes in the container's FirebaseApp,
 * its BitmapPool entry and three Executor values fetched for the qualified keys supplied at
 * construction.
 */
package app.di;

import java.util.concurrent.Executor;

import backend.Backend;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentContainer;

public final class BackendFactory implements ComponentFactory {
    public final Qualified blockingExecutor;
    public final Qualified uiExecutor;
    public final Qualified backgroundExecutor;

    public BackendFactory(Qualified blockingExecutor, Qualified uiExecutor, Qualified backgroundExecutor) {
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public final Object a(ComponentContainer container) {
        com.google.firebase.FirebaseApp transportFactory = container.a(com.google.firebase.FirebaseApp.class);
        Executor executor1 = (Executor) container.e(this.blockingExecutor);
        Executor executor2 = (Executor) container.e(this.uiExecutor);
        Executor executor3 = (Executor) container.e(this.backgroundExecutor);
        // Executors are handed on in blocking, ui, background order, matching the constructor, so
        // swapping keys there swaps their roles inside Backend. Each lookup is cast to Executor
        // and throws ClassCastException if it is anything else.
        return new Backend(transportFactory, container.c(BitmapPool.class), executor1, executor2, executor3);
    }
}
