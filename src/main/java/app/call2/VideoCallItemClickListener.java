/*
 * Listener for the video item list. Single and long taps do nothing. A double tap logs the view,
 * position and current fullScreenUid, hides the small video layout and resets fullScreenUid to 0.
 */
package app.call2;

import android.view.View;

import com.ixrevio.doctorsapp.agora.layout.RecyclerItemClickListener;
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCallItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final VideoCallActivity activity;

    public VideoCallItemClickListener(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onItemDoubleClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i2 = VideoCallActivity.NO_RESULT;
        VideoCallActivity videoCallActivity = this.activity;
        Timber.Forest forest = Timber.Forest;
        // Logged before the reset below, so the log shows the previous fullScreenUid.
        forest.d("onItemDoubleClick small " + view + " " + i + " " + videoCallActivity.fullScreenUid);
        forest.d("switchToDefaultVideoView:");
        View smallVideoLayout = videoCallActivity.smallVideoLayout;
        // smallVideoLayout can be null, so it is hidden (8 is View.GONE) only when present.
        if (smallVideoLayout != null) {
            smallVideoLayout.setVisibility(8);
        }
        // Cleared after hiding the small layout, matching the switch-to-default log line above.
        videoCallActivity.fullScreenUid = 0;
        videoCallActivity.remoteSurfaceViews.size();
    }

    @Override
    public final void onItemLongClick(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
