/*
 * Dialog button handler on the call screen, picked by action code: 0 opens this app's system
 * settings page, 1 sends the REJECT_VIDEO_REQUEST signal through the activity, and any other value
 * closes the activity. The clicked button index is not read, so the listener acts the same for
 * whichever button it is attached to.
 */
package app.call.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CallRejectDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final IxrevioCallActivity activity;

    public CallRejectDialogListener(IxrevioCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        IxrevioCallActivity activity = this.activity;
        switch (action) {
            case 0: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The package: URI points to this app's own details page rather than the general
                // settings list.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(fromParts);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                IxrevioCallActivity.sendSignal(activity, "REJECT_VIDEO_REQUEST");
                return;
            }
            default: {
                int default_ZERO = IxrevioCallActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Result code 0 is Activity.RESULT_CANCELED.
                activity.setResult(0);
                activity.finish();
                return;
            }
        }
    }
}
