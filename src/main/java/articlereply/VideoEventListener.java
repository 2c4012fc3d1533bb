/*
 * Mirrors player playback events into activity.videoPlaying: true on playing, false on paused or
 * stopped. Buffering and seeks leave it unchanged, so a buffering stall after playing keeps it
 * true.
 */
package articlereply;

import com.google.android.youtube.player.YouTubePlayer;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

/**
 * Keeps the activity's videoPlaying flag in step with the player.
 */
public final class VideoEventListener implements YouTubePlayer.PlaybackEventListener {
    public final ArticleReplyActivity activity;

    public VideoEventListener(ArticleReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaying() {
        activity.videoPlaying = true;
    }

    @Override
    public final void onPaused() {
        activity.videoPlaying = false;
    }

    @Override
    public final void onStopped() {
        activity.videoPlaying = false;
    }

    @Override
    public final void onBuffering(boolean buffering) {
    }

    @Override
    public final void onSeekTo(int millis) {
    }
}
