/*
 * Turns the finished short dynamic link task into exactly one callback. onComplete calls onSuccess
 * with the short link only when the task succeeded and both its result and that result's short
 * link are non-null; every other outcome calls onFailure once with a message.
 */
package app.links;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.ixrevio.doctorsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion of a short dynamic link: the short link goes to onSuccess, otherwise the error text
 * (or the generic one from context) goes to onFailure.
 */
public class DynamicLinkCompleteListener implements OnCompleteListener<ShortDynamicLink> {
    public final Function1<Uri, Unit> onSuccess;
    public final Function1<String, Unit> onFailure;
    public final Context context;

    public DynamicLinkCompleteListener(Function1 onSuccess, Function1 onFailure, Context context) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.context = context;
    }

    @Override
    public final void onComplete(Task<ShortDynamicLink> task) {
        // A successful task whose result or short link is null still takes the failure branch,
        // where getException() returns null and the generic string is sent.
        if (task.isSuccessful() && task.getResult() != null && task.getResult().getShortLink() != null) {
            this.onSuccess.invoke(task.getResult().getShortLink());
            return;
        }
        Exception exception = task.getException();
        String message = exception != null ? exception.getMessage() : null;
        if (message == null) {
            message = this.context.getString(R.string.something_went_wrong);
        }
        this.onFailure.invoke(message);
    }
}
