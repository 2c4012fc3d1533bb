/*
 * Handles three result types for a PermissionFragment, chosen by kind. Kind 0 copies a picked
 * content URI into a timestamped JPEG path in the app cache through AuthViewModel.copyUriToFile
 * and observes the returned LiveData with a GalleryImageCallback. Kind 1 unpacks a full activity
 * result and looks up the URI's file name on the IO dispatcher through FileNameLoader, handing it
 * to a GalleryUriObserver. Any other kind folds a permission map into one grant flag for
 * cameraPermissionCallback, which DialogClickListener2 sets before the request. Both observers are
 * bound to the fragment's lifecycle.
 */
package app.imagezoom;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LiveData;

import app.auth2.AuthViewModel;
import app.auth2.FileNameLoader;
import app.common.UtilsKt;
import app.logging.AppLogger;

import com.ixrevio.doctorsapp.R;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ImagePickResultCallback implements ActivityResultCallback {
    public final /* synthetic */ PermissionFragment fragment;
    public final /* synthetic */ int kind;

    public /* synthetic */ ImagePickResultCallback(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The whole switch is wrapped so that checked exceptions, such as the IOException for a
        // missing cache directory, leave onActivityResult unchanged through rethrowUnchecked.
        try {
            String directory = null;
            // r1 starts true and is cleared only in the permission branch, when either permission
            // is not granted.
            boolean r1 = true;
            switch (kind) {
                case 0:
                    Uri uri = (Uri) obj;
                    int i2 = PermissionFragment.defaultCode;
                    PermissionFragment this$0 = fragment;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // A null URI or Uri.EMPTY shows a toast, logs to Crashlytics and the app
                    // logger, and stops without copying anything.
                    if (uri == null || Intrinsics.areEqual(uri, Uri.EMPTY)) {
                        String string = this$0.getString(R.string.error_pick_gallery_image);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        UtilsKt.showFragmentToast(this$0, string);
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("error_pick_gallery_image");
                        AppLogger.INSTANCE.error("onActivityResult: uri is null or Uri.EMPTY");
                        return;
                    }
                    File cacheDir = this$0.requireContext().getCacheDir();
                    if (cacheDir != null) {
                        directory = cacheDir.getAbsolutePath();
                    }
                    // getAbsolutePath does not return null, so directory is null only when
                    // getCacheDir returned null.
                    if (directory == null) {
                        throw new IOException("Failed to get Picture Directory Access");
                    }
                    // For example, a cache directory ".../cache" and a clock value of 1234567890
                    // give ".../cache/IMG_1234567890.jpg". Two picks in the same millisecond
                    // produce the same name.
                    String filename = new StringBuilder(directory)
                            .append(File.separator).append("IMG_").append(System.currentTimeMillis())
                            .append(".jpg").toString();
                    this$0.getActivityData();
                    ContentResolver contentResolver = this$0.requireContext().getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    LiveData fileData = AuthViewModel.copyUriToFile(contentResolver, uri, filename);
                    PermissionFragment.GalleryImageCallback galleryImageCallback = new PermissionFragment.GalleryImageCallback(this$0);
                    // Using the fragment as the lifecycle owner stops delivery once the fragment's
                    // view lifecycle ends.
                    fileData.observe(this$0, new PermissionFragment.LambdaObserver(galleryImageCallback));
                    return;
                case 1:
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    int i3 = PermissionFragment.defaultCode;
                    PermissionFragment this$02 = fragment;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    int result2 = result.getResultCode();
                    // Any code other than RESULT_OK (-1), including a cancel, is only logged.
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
                                this$02.getActivityData();
                                ContentResolver contentResolver2 = this$02.requireContext().getContentResolver();
                                Intrinsics.checkNotNullExpressionValue(contentResolver2, "getContentResolver(...)");
                                // The GalleryUriObserver is given kind 1 and this fragment, while
                                // MediaResultCallback2 passes kind 0 with an activity. The
                                // original URI travels with the looked-up name.
                                CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new FileNameLoader(data, contentResolver2, null)).observe(this$02, new GalleryUriObserver(1, this$02, data));
                            } else {
                                AppLogger.INSTANCE.error("onActivityResult: uri is null or Uri.EMPTY");
                            }
                        }
                    }
                    return;
                default:
                    Map map = (Map) obj;
                    int i4 = PermissionFragment.defaultCode;
                    PermissionFragment this$03 = fragment;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    Function1 function1 = this$03.cameraPermissionCallback;
                    // Both CAMERA and RECORD_AUDIO must map to TRUE, and a missing key counts as
                    // denied. For example, {CAMERA=true, RECORD_AUDIO=false} gives false.
                    if (!Intrinsics.areEqual(map.get("android.permission.CAMERA"), Boolean.TRUE) || !Intrinsics.areEqual(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE)) {
                        r1 = false;
                    }
                    function1.invoke(Boolean.valueOf(r1));
                    // Replacing the callback with the no-op instance after the invoke keeps a
                    // later result from reaching this callback.
                    this$03.cameraPermissionCallback = PermissionFragment.NoOpCameraPermissionCallback.INSTANCE;
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as IOException leave a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site, T is inferred as RuntimeException, so the compiler accepts the throw.
        // Erasure turns the cast into a no-op, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
