/*
 * Posts one visibility change on ImageZoomActivity's screen: modes 0 and 2 hide the progress bar
 * (8 is View.GONE), and mode 1 or any other value shows the zoom view (0 is View.VISIBLE).
 */
package app.imagezoom;

import android.widget.ProgressBar;

import com.jsibbold.zoomage.ZoomageView;
import com.ixrevio.doctorsapp.ui.ImageZoomActivity;

public final class ImageZoomVisibilityTask implements Runnable {
    public final int mode;
    public final ImageZoomActivity activity;

    public ImageZoomVisibilityTask(ImageZoomActivity imageZoomActivity, int i) {
        mode = i;
        activity = imageZoomActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ImageZoomActivity activity = this.activity;
        // Modes 0 and 2 do the same thing, as do 1 and the default, so a value such as 5 behaves
        // exactly like 1.
        switch (mode) {
            case 0:
                ((ProgressBar) activity.screen.progressBar).setVisibility(8);
                return;
            case 1:
                ((ZoomageView) activity.screen.zoomageView).setVisibility(0);
                return;
            case 2:
                ((ProgressBar) activity.screen.progressBar).setVisibility(8);
                return;
            default:
                ((ZoomageView) activity.screen.zoomageView).setVisibility(0);
                return;
        }
    }
}
