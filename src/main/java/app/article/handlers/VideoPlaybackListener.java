/*
 * Connects a YouTube player's playback events to one ArticleReplyActivity by writing its public
 * videoPlaying field; each callback first logs through Timber.
 */
package app.article.handlers;

import com.google.android.youtube.player.YouTubePlayer;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

/**
 * Mirrors play, pause and stop into the activity's videoPlaying flag; the other events are only logged.
 */
public final class VideoPlaybackListener implements YouTubePlayer.PlaybackEventListener {
    public final ArticleReplyActivity activity;

    public VideoPlaybackListener(ArticleReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffering(boolean buffering) {
        // Buffering and seeking leave the flag unchanged, so a video that buffers while playing
        // still reads as playing.
        timber.log.Timber.Forest.d("PlaybackEventListener:onBuffering: buffering is " + buffering);
    }

    @Override
    public void onPaused() {
        timber.log.Timber.Forest.d("PlaybackEventListener:onPaused:");
        // Pause and stop both write false, so the flag alone cannot tell a paused video from a
        // stopped one.
        this.activity.videoPlaying = false;
    }

    @Override
    public void onPlaying() {
        timber.log.Timber.Forest.d("PlaybackEventListener:onPlaying:");
        this.activity.videoPlaying = true;
    }

    @Override
    public void onSeekTo(int mills) {
        timber.log.Timber.Forest.d("PlaybackEventListener:onSeekTo: mills is " + mills);
    }

    @Override
    public void onStopped() {
        timber.log.Timber.Forest.d("PlaybackEventListener:onStopped:");
        this.activity.videoPlaying = false;
    }
}
