// Stand-in for the YouTube Android Player API's YouTubePlayer, used because the player needs the YouTube app's service.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    void setPlaybackEventListener(PlaybackEventListener listener);

    void loadVideo(String videoId);

    void play();
}
