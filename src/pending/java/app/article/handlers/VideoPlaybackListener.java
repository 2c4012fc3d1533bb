package app.article.handlers;

import com.google.android.youtube.player.YouTubePlayer;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

/**
 * Mirrors play and pause into the activity's isPlaying flag; the other events are only logged.
 */
public final class VideoPlaybackListener implements YouTubePlayer.PlaybackEventListener {
    public final ArticleReplyActivity activity;

    public VideoPlaybackListener(ArticleReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffering(boolean buffering) {
        timber.log.Timber.Forest.f("PlaybackEventListener:onBuffering: buffering is " + buffering);
    }

    @Override
    public void onPaused() {
        timber.log.Timber.Forest.f("PlaybackEventListener:onPaused:");
        this.activity.isPlaying = false;
    }

    @Override
    public void onPlaying() {
        timber.log.Timber.Forest.f("PlaybackEventListener:onPlaying:");
        this.activity.isPlaying = true;
    }

    @Override
    public void onSeekTo(int mills) {
        timber.log.Timber.Forest.f("PlaybackEventListener:onSeekTo: mills is " + mills);
    }

    /**
     * Stopping leaves isPlaying unchanged; only onPaused sets it to false.
     */
    @Override
    public void onStopped() {
        timber.log.Timber.Forest.f("PlaybackEventListener:onStopped:");
    }
}
