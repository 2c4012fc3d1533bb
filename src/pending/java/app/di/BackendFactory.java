package app.di;

import java.util.concurrent.Executor;

import backend.Backend;

import la.f_2;
import la.u_2;
import la.v_2;

/**
 * Builds Backend from the container, taking each executor by its own qualified key.
 */
public final class BackendFactory implements f_2 {
    public final u_2 blockingExecutor;
    public final u_2 uiExecutor;
    public final u_2 backgroundExecutor;

    public BackendFactory(u_2 blockingExecutor, u_2 uiExecutor, u_2 backgroundExecutor) {
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public final Object a(v_2 container) {
        w9.f_2 transportFactory = container.a(w9.f_2.class);
        Executor executor1 = (Executor) container.e(this.blockingExecutor);
        Executor executor2 = (Executor) container.e(this.uiExecutor);
        Executor executor3 = (Executor) container.e(this.backgroundExecutor);
        // The executors are passed by position as blocking, ui, background. Swapping two keys in
        // the constructor swaps them with no error.
        return new Backend(transportFactory, container.c(BitmapPool.class), executor1, executor2, executor3);
    }
}
