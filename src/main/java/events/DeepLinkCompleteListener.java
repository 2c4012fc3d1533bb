package events;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ixrevio.doctorsapp.ui.notification.NotificationActivity;

import app.common.UtilsKt;
import app.deeplink.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends a dynamic-link lookup started from a notification row: the progress shown before the lookup
 * is hidden, then the resolved link is routed, or the original link is opened when none resolved.
 */
public final class DeepLinkCompleteListener implements OnCompleteListener<PendingDynamicLinkData> {
    public final NotificationActivity activity;
    public final DeepLinkRouter router;
    public final int kind;

    public DeepLinkCompleteListener(NotificationActivity activity, DeepLinkRouter router, int kind) {
        this.activity = activity;
        this.router = router;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<PendingDynamicLinkData> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        UtilsKt.dismissActivityProgress(this.activity);
        PendingDynamicLinkData linkData = task.isSuccessful() ? task.getResult() : null;
        Uri uri = linkData != null ? linkData.getLink() : null;
        if (uri == null || Intrinsics.areEqual(uri, Uri.EMPTY)) {
            this.router.openFallbackLink();
            return;
        }
        this.router.route(this.activity, uri);
    }
}
