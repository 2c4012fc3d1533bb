package app.ui.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.common.UtilsKt;
import app.deeplink.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;
import notification2.NotificationDetailBottomSheet;

/**
 * Ends the dynamic-link lookup started from the notification sheet: the progress is hidden, then the
 * resolved link is routed, or the original link is opened when none resolved.
 */
public final class LinkCompleteListener implements OnCompleteListener<PendingDynamicLinkData> {
    public final NotificationDetailBottomSheet sheet;
    public final DeepLinkRouter router;

    public LinkCompleteListener(NotificationDetailBottomSheet sheet, DeepLinkRouter router) {
        this.sheet = sheet;
        this.router = router;
    }

    @Override
    public final void onComplete(Task<PendingDynamicLinkData> task) {
        UtilsKt.dismissFragmentProgress(this.sheet);
        PendingDynamicLinkData linkData = task.isSuccessful() ? task.getResult() : null;
        Uri uri = linkData != null ? linkData.getLink() : null;
        if (uri == null || Intrinsics.areEqual(uri, Uri.EMPTY)) {
            this.router.openFallbackLink();
            return;
        }
        this.router.route(this.sheet.requireContext(), uri);
    }
}
