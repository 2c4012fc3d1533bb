/*
 * Delivers an intent to the messaging service either by starting it through StartServiceCallable
 * or by binding through one shared WithinAppServiceConnection, returning a Task of an Integer
 * result. deliverIntent decodes a base64 payload first, then binds directly on Android O and later
 * for apps targeting SDK 26 or higher when the intent is not foreground, and otherwise tries a
 * start and lets RetryContinuation fall back to binding.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import callables.StartServiceCallable;

import executors.CallbackExecutor;
import executors.WorkExecutor;

import mapping.BindResultMapper;

import app.events.h0_2;
import com.google.firebase.messaging.WithinAppServiceConnection;
import app.events.y_2;

public final class MessagingServiceClient {
    /**
     * Created once under lock and shared by every instance and every caller of startService.
     */
    public static WithinAppServiceConnection connection;
    public final Context context;
    public final WorkExecutor executor;
    public static final Object lock = new Object();

    public MessagingServiceClient(Context context) {
        this.context = context;
        this.executor = new WorkExecutor(7);
    }

    public static Task<Integer> startService(Context context, Intent intent, boolean isForeground) {
        WithinAppServiceConnection serviceConnection;
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        synchronized (lock) {
            if (connection == null) {
                connection = new WithinAppServiceConnection(context);
            }
            serviceConnection = connection;
        }
        // Only the non-foreground path waits on the bind and maps its result with
        // BindResultMapper(23); foreground delivery returns -1 at once.
        if (!isForeground) {
            return serviceConnection.b(intent).continueWith(new CallbackExecutor(4), new BindResultMapper(23));
        }
        if (y_2.a().c(context)) {
            h0_2.c(context, serviceConnection, intent);
        } else {
            serviceConnection.b(intent);
        }
        return Tasks.forResult(-1);
    }

    public Task<Integer> deliverIntent(Intent intent) {
        Context context;
        byte[] decode;
        // Replace the base64 payload with its decoded bytes
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            // Flag 0 is Base64.DEFAULT; the decoded bytes replace the string extra under rawData.
            decode = Base64.decode(stringExtra, 0);
            intent.putExtra("rawData", decode);
            intent.removeExtra("gcm.rawData64");
        }
        boolean platformCheck = com.google.android.gms.common.util.PlatformVersion.isAtLeastO();
        context = this.context;
        // isForeground is true when bit 0x10000000 of the intent flags is set.
        boolean isForeground = (intent.getFlags() & 268435456) != 0;
        if (platformCheck) {
            boolean targetsSdk26 = context.getApplicationInfo().targetSdkVersion >= 26;
            if (targetsSdk26 && !isForeground) {
                return startService(context, intent, isForeground);
            }
        }
        return Tasks.call(this.executor, new StartServiceCallable(2, context, intent)).continueWithTask(this.executor, new RetryContinuation(context, intent, isForeground));
    }
}
