/*
 * Handles the answer to a camera permission request for a BaseActivity. When permission is
 * granted, it creates an image file and turns it into a content URI through FileProvider. It then
 * stores the file's URI on the App, records the pending target on the activity and launches the
 * take-picture launcher with the content URI. When permission is denied, it shows a toast asking
 * for camera access. Any failure along the grant path stops it before the launch, so the camera
 * never opens with a missing or empty URI.
 */
package app.imagezoom;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;

import app.common.UtilsKt;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final /* synthetic */ BaseActivity $activity;
    public final /* synthetic */ Object $pendingResult;

    /**
     * super(1) declares an arity of one for the Kotlin function. The activity and the opaque
     * pending target are captured here for use when the permission answer arrives.
     */
    public CameraPermissionHandler(BaseActivity baseActivity, Object obj) {
        super(1);
        this.$activity = baseActivity;
        this.$pendingResult = obj;
    }

    @Override
    public final Unit invoke(Boolean z) {
        BaseActivity baseActivity = this.$activity;
        if (z) {
            File file;
            try {
                // An IOException here shows the generic error toast and leaves file null, which
                // skips the rest of the capture path.
                file = BaseActivity.createImageFile(baseActivity);
            } catch (IOException e) {
                String string = baseActivity.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                UtilsKt.showActivityToast(baseActivity, string);
                e.printStackTrace();
                file = null;
            }
            if (file != null) {
                Uri uri;
                try {
                    // The authority is the package name plus ".fileprovider", so a package
                    // "com.example.app" gives "com.example.app.fileprovider". Any exception here
                    // is mapped to Uri.EMPTY, which later blocks the launch.
                    uri = androidx.core.content.FileProvider.getUriForFile(baseActivity, baseActivity.getPackageName() + ".fileprovider", file);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    uri = Uri.EMPTY;
                }
                App companion = baseActivity.getApp();
                Uri uriFromFile = Uri.fromFile(file);
                Intrinsics.checkNotNullExpressionValue(uriFromFile, "fromFile(...)");
                companion.imageUri = uriFromFile;
                // Only a real content URI reaches the launch. With Uri.EMPTY, nothing is launched
                // and the only trace is the printed stack trace.
                if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
                    baseActivity.pendingImageTarget = this.$pendingResult;
                    ActivityResultLauncher<Uri> takePictureLauncher = baseActivity.takePictureLauncher;
                    // If the launcher was never registered, the pending target is still stored but
                    // no camera opens.
                    if (takePictureLauncher != null) {
                        takePictureLauncher.launch(uri);
                    }
                }
            }
        } else {
            String string2 = baseActivity.getString(R.string.allow_app_to_access_camera);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            UtilsKt.showActivityToast(baseActivity, string2);
        }
        return Unit.INSTANCE;
    }
}
