/*
 * Forwards MediaPlayer's end-of-playback callback to the owning AudioChatActivity by calling its
 * stopPlayback each time a player finishes.
 */
package app.audio;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioChatActivity owner;

    public PlaybackCompletionListener(AudioChatActivity audioInstance) {
        this.owner = audioInstance;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        AudioChatActivity audioChatActivity = this.owner;
        // Fails with a Kotlin null-check exception if the owner was null.
        Intrinsics.checkNotNullParameter(audioChatActivity, "this$0");
        audioChatActivity.stopPlayback();
    }
}
