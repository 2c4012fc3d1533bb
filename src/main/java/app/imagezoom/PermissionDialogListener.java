/*
 * Handles the confirm button of permission rationale dialogs, where kind decides both the target's
 * class and the argument's type. Kind 0 stores a callback on a BaseActivity and requests camera
 * plus microphone, kind 1 stores a callback on a PermissionFragment and requests microphone, and
 * any other value launches an Intent from SplashScreenActivity.
 */
package app.imagezoom;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

import kotlin.jvm.functions.Function1;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as Object because the target may be an activity or a fragment; each branch casts it to
     * the class its kind requires.
     */
    public final Object activity;
    public final Object argument;

    public PermissionDialogListener(int i, Object activity, Object argument) {
        this.kind = i;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.activity;
        switch (kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) target;
                Function1 function1 = (Function1) argument;
                // The callback is stored before launching so the permission result handler can
                // find it; if the launcher is null, the callback stays stored but no request is
                // made.
                baseActivity.cameraAndMicCallback = function1;
                ActivityResultLauncher launcher = baseActivity.multiplePermissionsLauncher;
                if (launcher == null) {
                    return;
                }
                launcher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return;
            case 1:
                PermissionFragment permissionFragment = (PermissionFragment) target;
                Function1 function12 = (Function1) argument;
                permissionFragment.audioPermissionCallback = function12;
                // This launcher is the fragment's own, so the result reaches the fragment and not
                // its activity.
                ActivityResultLauncher<String> audioLauncher = permissionFragment.audioPermissionResultLauncher;
                if (audioLauncher == null) {
                    return;
                }
                audioLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                // The argument is an Intent in this branch and is launched unchanged; a null
                // launcher skips the launch silently.
                Intent intent = (Intent) argument;
                ActivityResultLauncher<Intent> intentLauncher = splashScreenActivity.fcmLauncher;
                if (intentLauncher == null) {
                    return;
                }
                intentLauncher.launch(intent);
                return;
        }
    }
}
