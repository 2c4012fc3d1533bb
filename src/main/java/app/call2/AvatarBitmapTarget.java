package app.call2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity;

/**
 * Glide target that receives the caller's avatar as a Bitmap and then shows the call notification
 * for the given start time. A load failure shows the notification without an image. This way a
 * failed image load never stops the notification.
 */
public final class AvatarBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final VideoCallActivity activity;
    public final long startTime;

    public AvatarBitmapTarget(VideoCallActivity activity, long startTime) {
        super();
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void onResourceReady(Bitmap o, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) o;
        VideoCallActivity.showCallNotification(this.activity, this.startTime, resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // Passing null makes showCallNotification build the notification without a picture.
        VideoCallActivity.showCallNotification(this.activity, this.startTime, null);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
