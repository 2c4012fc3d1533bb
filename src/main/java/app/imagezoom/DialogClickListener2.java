/*
 * A dialog button listener shared by two screens, selected by kind; target and action are typed
 * Object and Function, and each branch casts them. Kind 0 stores the given result function as the
 * PermissionFragment's cameraPermissionCallback. It then requests CAMERA and RECORD_AUDIO together
 * through the fragment's multiple-permission launcher, and ImagePickResultCallback's permission
 * branch later reads that field. Any other kind shows the SplashScreenActivity biometric prompt
 * with the stored operation.
 */
package app.imagezoom;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final /* synthetic */ Function action;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DialogClickListener2(Object obj, Function function, int i) {
        this.kind = i;
        this.target = obj;
        this.action = function;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                PermissionFragment this$0 = (PermissionFragment) target;
                Function1 result = (Function1) action;
                int i2 = PermissionFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                // The callback is stored before launching so the permission result can find it. If
                // the launcher is null, the callback stays set but nothing is requested.
                this$0.cameraPermissionCallback = result;
                ActivityResultLauncher launcher = this$0.multiplePermissionLauncher;
                if (launcher != null) {
                    launcher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                    return;
                }
                return;
            default:
                SplashScreenActivity this$02 = (SplashScreenActivity) target;
                Function0 operation = (Function0) action;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                // A kind paired with the wrong target or action type fails with a
                // ClassCastException at the casts above.
                SplashScreenActivity.showBiometricPrompt(this$02, operation);
                return;
        }
    }
}
