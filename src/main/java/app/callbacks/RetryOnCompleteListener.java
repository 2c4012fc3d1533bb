/*
 * Completion callback for a token request: it either hands the token to App or asks App to fetch
 * it again. Each listener carries the attempt number it was created with, so App.fetchFcmToken
 * gets a count one higher after every failed round.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixrevio.doctorsapp.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the token on success, otherwise asks the app to fetch it again with the next attempt count.
 */
public final class RetryOnCompleteListener implements OnCompleteListener<String> {
    public final App app;
    public final int retryCount;

    public RetryOnCompleteListener(final App app, final int retryCount) {
        this.app = app;
        this.retryCount = retryCount;
    }

    @Override
    public final void onComplete(final Task<String> task) {
        final App app = this.app;
        final int retryCount = this.retryCount;
        final int zero = App.ZERO;
        Intrinsics.checkNotNullParameter((Object) app, "this$0");
        Intrinsics.checkNotNullParameter((Object) task, "it");
        // A successful task with a null result is treated like a failure and also falls through to
        // the retry below.
        if (task.isSuccessful()) {
            final String s = (String) task.getResult();
            if (s != null) {
                app.onNewFcmToken(s);
                app.setFcmRequestPending(false);
                return;
            }
        } else {
            final Throwable exception = task.getException();
            if (exception != null) {
                exception.printStackTrace();
            }
        }
        // A retryCount of 0 leads to fetchFcmToken(1); this listener sets no upper limit and
        // leaves the pending flag unchanged.
        app.fetchFcmToken(retryCount + 1);
    }
}
