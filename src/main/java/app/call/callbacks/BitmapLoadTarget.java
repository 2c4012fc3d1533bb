package app.call.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

/**
 * {@link CustomTarget} implementation for loading a {@link Bitmap} for the call notification.
 *
 * <p>On successful load, calls {@link IxrevioCallActivity#showCallNotification} with the loaded
 * bitmap. On failure, calls {@link IxrevioCallActivity#showCallNotification} with a null
 * bitmap so the notification still shows.</p>
 */
public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    @NonNull
    public final IxrevioCallActivity activity;
    public final long requestId;

    public BitmapLoadTarget(@NonNull IxrevioCallActivity activity, long requestId) {
        super();
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        IxrevioCallActivity.showCallNotification(activity, requestId, resource);
    }

    /**
     * This is left empty because the target keeps no reference to the bitmap, so there is nothing
     * to release when Glide clears the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed image load still shows the notification, just without a bitmap. requestId is
        // passed through unchanged.
        IxrevioCallActivity.showCallNotification(activity, requestId, null);
    }
}
