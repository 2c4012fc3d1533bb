/*
 * Handles the confirm button of single-permission dialogs on a BaseActivity: it stores the given
 * result callback and then asks for the microphone (kind 0) or the camera (any other kind). The
 * matching result callback reads the stored function and resets it afterwards.
 */
package app.imagezoom;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final Function1 result;

    public PermissionRequestListener(BaseActivity baseActivity, Function1 function1, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.result = function1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        Function1 function1 = this.result;
        switch (kind) {
            case 0:
                // Storing the callback first matters, because the launcher's result handler
                // invokes whatever is in this field.
                baseActivity.microphoneCallback = function1;
                ActivityResultLauncher<String> launcher = baseActivity.microphonePermissionLauncher;
                if (launcher == null) {
                    return;
                }
                launcher.launch("android.permission.RECORD_AUDIO");
                return;
            default:
                baseActivity.cameraCallback = function1;
                ActivityResultLauncher<String> launcher2 = baseActivity.cameraPermissionLauncher;
                // A null launcher skips the request, but the callback stays assigned until the
                // next result resets it.
                if (launcher2 == null) {
                    return;
                }
                launcher2.launch("android.permission.CAMERA");
                return;
        }
    }
}
