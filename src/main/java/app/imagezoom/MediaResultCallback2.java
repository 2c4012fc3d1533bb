/*
 * The BaseActivity counterpart of the fragment's result callbacks, choosing a handler by kind.
 * Kind 0 receives a list of picked URIs and passes each one, in order, to handleGalleryImage. Kind
 * 1 validates a single gallery activity result and resolves the URI's file name on the IO
 * dispatcher through FileNameLoader, observed by a GalleryUriObserver. Any other kind turns a
 * camera and microphone permission map into one flag for cameraAndMicCallback, then resets that
 * field to the default callback.
 */
package app.imagezoom;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.auth2.FileNameLoader;
import app.logging.AppLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final /* synthetic */ class MediaResultCallback2 implements ActivityResultCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity owner;

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null list throws here instead of being treated as empty.
                Intrinsics.checkNotNull((Object) list);
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        owner.handleGalleryImage((Uri) it.next());
                    } else {
                        // An empty list clears pendingImageTarget so no target stays set. A
                        // non-empty list leaves the target in place for handleGalleryImage.
                        boolean empty = list.isEmpty();
                        if (empty) {
                            owner.pendingImageTarget = null;
                        }
                        return;
                    }
                }
            case 1:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int result2 = result.getResultCode();
                // -1 is RESULT_OK. Anything else, including a cancel, is only logged.
                if (result2 != -1) {
                    AppLogger.INSTANCE.error("onActivityResult: Failed to get Gallery picture");
                } else {
                    Intent result3 = result.getData();
                    if (result3 == null) {
                        AppLogger.INSTANCE.error("onActivityResult: intent Gallery data is null");
                    } else {
                        Uri data = result3.getData();
                        if (data != null && !Intrinsics.areEqual(data, Uri.EMPTY)) {
                            AppLogger.INSTANCE.debug("onActivityResult: Gallery picture Uri " + data);
                            owner.getAuthViewModel();
                            ContentResolver contentResolver = owner.getContentResolver();
                            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                            // The GalleryUriObserver gets kind 0, the activity variant, along with
                            // the original URI. The observer is bound to the activity's lifecycle.
                            CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FileNameLoader(data, contentResolver, null)).observe(owner, new GalleryUriObserver(0, owner, data));
                        } else {
                            AppLogger.INSTANCE.error("onActivityResult: uri is null or Uri.EMPTY");
                        }
                    }
                }
                return;
            default:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1 function1 = owner.cameraAndMicCallback;
                Object obj2 = map.get("android.permission.CAMERA");
                Boolean bool = Boolean.TRUE;
                // The flag is true only when both keys map to TRUE. For example, CAMERA granted
                // and RECORD_AUDIO denied gives false.
                function1.invoke((Boolean) (Intrinsics.areEqual(obj2, bool) && Intrinsics.areEqual(map.get("android.permission.RECORD_AUDIO"), bool)));
                // The reset follows the invoke, so each request's callback receives exactly this
                // one answer.
                owner.cameraAndMicCallback = BaseActivity.DefaultPermissionCallback.INSTANCE;
                return;
        }
    }

    /**
     * kind must match the contract the launcher was registered with, because obj is cast to a
     * List, an ActivityResult or a Map accordingly.
     */
    public /* synthetic */ MediaResultCallback2(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }
}
