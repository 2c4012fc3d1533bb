package app.events;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import executors.WorkExecutor;

import retry.RetryResultMapper;

public final class RetryContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean useBind;

    public RetryContinuation(Context context, Intent intent, boolean useBind) {
        this.context = context;
        this.intent = intent;
        this.useBind = useBind;
    }

    /**
     * If task failed and com.google.android.gms.common.util.PlatformVersion.isAtLeastO() holds, getResult throws and the failure propagates out of this
     * continuation. Any result other than 402 is passed on unchanged.
     */
    @Override
    public Object then(Task task) {
        // A 402 result means the service could not be started directly, so bind to it instead
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            // The bind result is mapped through RetryResultMapper on its own WorkExecutor.
            return MessagingServiceClient.startService(this.context, this.intent, this.useBind).continueWith(new WorkExecutor(8), new RetryResultMapper(16));
        }
        return task;
    }
}
