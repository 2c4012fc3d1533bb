/*
 * Receives boolean results for a PermissionFragment and picks a branch by kind. Kind 0 does
 * nothing on false. On true, it only checks that the App's imageUri is non-null. Any other kind
 * passes the grant flag to audioPermissionCallback, then swaps in
 * NoOpAudioPermissionCallback.INSTANCE.
 */
package app.imagezoom;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final PermissionFragment fragment;

    public PermissionResultCallback(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                PermissionFragment this$0 = fragment;
                Boolean result = (Boolean) obj;
                int i = PermissionFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null result throws here.
                Intrinsics.checkNotNull(result);
                if (result.booleanValue()) {
                    // A null imageUri throws a NullPointerException. Otherwise the branch returns
                    // without further work.
                    Intrinsics.checkNotNullParameter(this$0.getApp().imageUri, "imageUri");
                    return;
                }
                return;
            default:
                PermissionFragment this$02 = fragment;
                boolean granted = ((Boolean) obj).booleanValue();
                int i2 = PermissionFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.audioPermissionCallback.invoke(Boolean.valueOf(granted));
                // The callback is replaced after it runs, so only the caller that set it sees this
                // answer.
                this$02.audioPermissionCallback = PermissionFragment.NoOpAudioPermissionCallback.INSTANCE;
                return;
        }
    }
}
