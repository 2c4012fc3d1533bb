package app.laborder.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import g4.a_2;
import g4.b_2;

/**
 * Bridges b_2 callbacks to Kotlin functions: a forwards each a_2 value to onProgress, and b logs
 * before running onComplete.
 */
public final class DownloadCallbackAdapter implements b_2 {
    public final Function0<Unit> onComplete;
    public final Function1<a_2, Unit> onProgress;

    public DownloadCallbackAdapter(Function0<Unit> onComplete, Function1<? super a_2, Unit> onProgress) {
        this.onComplete = onComplete;
        this.onProgress = (Function1<a_2, Unit>) onProgress;
    }

    @Override
    public final void a(a_2 progress) {
        this.onProgress.invoke(progress);
    }

    @Override
    public final void b() {
        timber.log.Timber.Forest.f("downloadComplete");
        this.onComplete.invoke();
    }
}
