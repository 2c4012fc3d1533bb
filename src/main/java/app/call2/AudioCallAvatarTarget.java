/*
 * Glide target that passes a loaded bitmap, or null when loading fails, to
 * AudioCallActivity.setAvatar. It sends along the user id it was built with, so the activity knows
 * whose avatar the result belongs to.
 */
package app.call2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ixrevio.doctorsapp.ui.call.AudioCallActivity;

import com.bumptech.glide.request.target.CustomTarget;

public final class AudioCallAvatarTarget extends CustomTarget<Bitmap> {
    public final AudioCallActivity activity;
    public final long userId;

    public AudioCallAvatarTarget(AudioCallActivity audioCallActivity, long userId) {
        this.activity = audioCallActivity;
        this.userId = userId;
    }

    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        AudioCallActivity.setAvatar(this.activity, this.userId, bitmap);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The failure drawable is ignored, and null is passed so that setAvatar handles the
        // missing image.
        AudioCallActivity.setAvatar(this.activity, this.userId, null);
    }

    /**
     * This target holds nothing of its own, so clearing needs no action here.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
