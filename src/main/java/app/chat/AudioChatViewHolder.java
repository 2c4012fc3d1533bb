package app.chat;

/**
 * A chat row that plays audio. The adapter switches its icon when playback starts or stops.
 */
public interface AudioChatViewHolder {
    void showPlayIcon();

    void showPauseIcon();
}
