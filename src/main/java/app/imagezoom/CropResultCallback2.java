/*
 * One callback class serves two activity-result registrations of a PermissionFragment, chosen by
 * kind. Kind 0 inspects a uCrop result: it logs the output URI on success, prints the crop error
 * on UCrop.RESULT_ERROR and logs any other result code. The cropped URI is only logged and is not
 * passed anywhere. Any other kind forwards a boolean result to the fragment's unitCallback, then
 * replaces that field with NoOpUnitCallback.INSTANCE so the same callback is not invoked twice.
 */
package app.imagezoom;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.logging.AppLogger;

import com.yalantis.ucrop.UCrop;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class CropResultCallback2 implements ActivityResultCallback {
    public final /* synthetic */ PermissionFragment fragment;
    public final /* synthetic */ int kind;

    public /* synthetic */ CropResultCallback2(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int i = PermissionFragment.defaultCode;
                PermissionFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A missing Intent is logged and ends handling before the result code is even
                // read.
                Intent result2 = result.getData();
                if (result2 == null) {
                    AppLogger.INSTANCE.error("onActivityResult: intent uCrop data is null");
                } else {
                    int result3 = result.getResultCode();
                    // -1 is Activity.RESULT_OK. Both a null output and Uri.EMPTY count as failure
                    // and are only logged.
                    if (result3 == -1) {
                        Uri output = UCrop.getOutput(result2);
                        if (output != null && !Intrinsics.areEqual(output, Uri.EMPTY)) {
                            AppLogger.INSTANCE.debug("onActivityResult: Crop uri is " + output);
                        } else {
                            AppLogger.INSTANCE.error("onActivityResult: uCrop uri is null or Uri.EMPTY");
                        }
                    } else if (result3 == UCrop.RESULT_ERROR) {
                        // Reached only when the code equals UCrop.RESULT_ERROR. A null error is
                        // silently ignored.
                        Throwable error = UCrop.getError(result2);
                        if (error != null) {
                            error.printStackTrace();
                        }
                    } else {
                        // Any other code lands here and is logged with its value, for example
                        // RESULT_CANCELED (0) returned with a data Intent.
                        AppLogger.INSTANCE.error("onActivityResult: uCrop weird resultCode found: " + result3);
                    }
                }
                return;
            default:
                PermissionFragment this$02 = fragment;
                // Unboxing means a null result would throw a NullPointerException before the
                // callback runs.
                boolean success = ((Boolean) obj).booleanValue();
                int i2 = PermissionFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((Function1) this$02.unitCallback).invoke(Boolean.valueOf(success));
                // The reset happens after the invoke, so the current callback still receives this
                // result, but a later delivery goes to the no-op instance.
                this$02.unitCallback = PermissionFragment.NoOpUnitCallback.INSTANCE;
                return;
        }
    }
}
