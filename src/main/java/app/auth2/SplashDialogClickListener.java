/*
 * Responds to a tap on a splash-screen dialog button with the action fixed by mode at
 * construction; which button was pressed is not checked. Mode 0 continues into routeByDestination.
 * Any other mode calls finishAndRemoveTask, which finishes the activity and also removes its task
 * from the recent-apps list.
 */
package app.auth2;

import android.content.DialogInterface;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 - route by destination
     * otherwise - finish the app
     */
    public final int mode;
    public final SplashScreenActivity activity;

    public SplashDialogClickListener(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                SplashScreenActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                context.routeByDestination();
            }
            break;

            default: {
                SplashScreenActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                context.finishAndRemoveTask();
            }
            break;
        }
    }
}
