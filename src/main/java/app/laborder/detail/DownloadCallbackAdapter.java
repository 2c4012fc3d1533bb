/*
 * Adapts a downloader OnDownloadListener to two Kotlin functions: errors go to onProgress, and
 * completion goes to onComplete after a debug log.
 */
package app.laborder.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public final class DownloadCallbackAdapter implements OnDownloadListener {
    public final Function0<Unit> onComplete;
    public final Function1<Error, Unit> onProgress;

    public DownloadCallbackAdapter(Function0<Unit> onComplete, Function1<? super Error, Unit> onProgress) {
        this.onComplete = onComplete;
        this.onProgress = (Function1<Error, Unit>) onProgress;
    }

    @Override
    public final void onError(Error progress) {
        // Despite its name, onProgress receives only the download Error.
        this.onProgress.invoke(progress);
    }

    @Override
    public final void onDownloadComplete() {
        timber.log.Timber.Forest.d("downloadComplete");
        this.onComplete.invoke();
    }
}
