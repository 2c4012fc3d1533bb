// Stand-in for the YouTube Android Player API's internal wrapper that carries a PlaybackEventListener to the
// player service, used because that service can't run here.
package player;

import com.google.android.youtube.player.YouTubePlayer;

public final class EventListenerWrapper {
    public final YouTubePlayer.PlaybackEventListener listener;

    public EventListenerWrapper(YouTubePlayer.PlaybackEventListener listener) {
        this.listener = listener;
    }
}
