/*
 * Handles the results of three activity launches, chosen by kind: a list of picked gallery images,
 * the result of a UCrop crop screen, and a camera permission grant. Each branch passes its result
 * to the owning BaseActivity and clears or resets that activity's pending state when nothing
 * usable comes back.
 */
package app.imagezoom;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.logging.AppLogger;

import com.yalantis.ucrop.UCrop;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CropResultCallback implements ActivityResultCallback {
    /**
     * Fixes how onActivityResult casts its argument: 0 expects a List of Uri, 1 expects an
     * ActivityResult, and any other value expects a Boolean.
     */
    public final int kind;
    public final BaseActivity activity;

    public CropResultCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                List list = (List) obj;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    baseActivity.handleGalleryImage((Uri) it.next());
                }
                // Each picked URI was already passed on above; an empty list means nothing was
                // chosen, so the pending target is cleared instead of being left stale.
                if (list.isEmpty()) {
                    baseActivity.pendingImageTarget = null;
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult) obj;
                Intent intent = activityResult.getData();
                if (intent != null) {
                    int resultCode = activityResult.getResultCode();
                    // -1 is Activity.RESULT_OK; the cropped URI goes to onImageSelected together
                    // with the target saved before launching.
                    if (resultCode == -1) {
                        Uri output = UCrop.getOutput(intent);
                        if (output == null || output.equals(Uri.EMPTY)) {
                            AppLogger.INSTANCE.e("onActivityResult: uCrop uri is null or Uri.EMPTY");
                            return;
                        } else {
                            AppLogger.INSTANCE.d("onActivityResult: Crop uri is " + output);
                            baseActivity.onImageSelected(output, baseActivity.pendingImageTarget);
                            return;
                        }
                    }
                    // 96 is UCrop.RESULT_ERROR; any other code, such as a cancel, is only logged.
                    if (resultCode != 96) {
                        AppLogger.INSTANCE.e("onActivityResult: uCrop weird resultCode found: " + resultCode);
                        return;
                    } else {
                        Throwable error = UCrop.getError(intent);
                        if (error != null) {
                            error.printStackTrace();
                            return;
                        }
                        return;
                    }
                }
                AppLogger.INSTANCE.e("onActivityResult: intent uCrop data is null");
                return;
            default:
                // Runs the stored camera callback once with the grant result, then swaps in the
                // default so a later result cannot run it again.
                boolean booleanValue = (Boolean) obj;
                Function1 function1 = baseActivity.cameraCallback;
                function1.invoke(booleanValue);
                baseActivity.cameraCallback = DefaultCameraCallback.INSTANCE;
                return;
        }
    }
}
