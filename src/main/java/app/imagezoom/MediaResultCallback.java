/*
 * Handles three activity results for BaseActivity, chosen by kind: a single gallery pick, a camera
 * capture and a microphone permission grant. Successful image results go to the activity's image
 * handlers; an empty or failed result clears pendingImageTarget.
 */
package app.imagezoom;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

public final class MediaResultCallback implements ActivityResultCallback {
    public final int kind;
    public final BaseActivity activity;

    public MediaResultCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                // Both a null URI and Uri.EMPTY count as a cancelled pick.
                if (uri == null || uri.equals(Uri.EMPTY)) {
                    baseActivity.pendingImageTarget = null;
                    return;
                } else {
                    baseActivity.handleGalleryImage(uri);
                    return;
                }
            case 1:
                Boolean taken = (Boolean) obj;
                // A true result means the camera wrote to the URI the app prepared earlier in
                // App.imageUri, so that URI is used; false clears the target.
                if (taken) {
                    baseActivity.onImageSelected(baseActivity.getApp().imageUri, baseActivity.pendingImageTarget);
                } else {
                    baseActivity.pendingImageTarget = null;
                }
                return;
            default:
                // Runs the stored microphone callback once, then resets it to the default so a
                // later grant does not run it again.
                boolean booleanValue = (Boolean) obj;
                Function1 function1 = baseActivity.microphoneCallback;
                function1.invoke(booleanValue);
                baseActivity.microphoneCallback = DefaultMicrophoneCallback.INSTANCE;
                return;
        }
    }
}
