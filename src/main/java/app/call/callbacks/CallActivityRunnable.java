/*
 * Runnable that acts on the call activity by action code: 0 retries the connection through
 * tryReconnecting, and any other value closes the activity. As a Runnable it can be posted to run
 * later on a handler or view.
 */
package app.call.callbacks;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallActivityRunnable implements Runnable {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallActivityRunnable(IxrevioCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        final IxrevioCallActivity activity = this.activity;
        switch (action) {
            case 0: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.tryReconnecting();
                return;
            }
            default: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Result code 0 is Activity.RESULT_CANCELED, so whatever started the activity sees
                // the call as cancelled.
                activity.setResult(0);
                activity.finish();
                return;
            }
        }
    }
}
