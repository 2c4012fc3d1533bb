/*
 * Binder that takes intents delivered through a bind request, runs each on the owning service's
 * executor and watches the resulting Task with a ChatTaskListener on a CallbackExecutor.
 */
package app.events;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import executors.CallbackExecutor;

import app.events.i_2;
import com.google.firebase.messaging.WithinAppServiceConnection;

public final class BindStrategyBinder extends Binder {
    public final IntentHandler service;

    public BindStrategyBinder(i_2.a handler) {
        this.service = handler;
    }

    public void handleIntent(WithinAppServiceConnection.a_2 bindRequest) {
        // Binder.getCallingUid gives the caller's UID during a binder call; any UID other than
        // this app's is refused with SecurityException before any logging or work.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "service received new intent via bind strategy");
        }
        Intent intent = bindRequest.a;
        // The handler must be an i_2.a; its this$0 supplies both the executor and the service the
        // processing runs against.
        i_2 intentService = ((i_2.a) this.service).this$0;
        // Process the intent on the service's executor and complete the bind request once done
        TaskCompletionSource source = new TaskCompletionSource<>();
        androidx.emoji2.text.g processTask = new androidx.emoji2.text.g(8, intentService, intent, source);
        intentService.a.execute(processTask);
        source.getTask().addOnCompleteListener(new CallbackExecutor(6), new ChatTaskListener(bindRequest, 0));
    }

    public interface IntentHandler {}
}
