// Stand-in for the YouTube Android Player API's internal player (the YouTubePlayer that forwards each call to the
// YouTube app's player service over Binder), used because that service can't run here.
package player;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

import errors.PlayerServiceException;

public final class YouTubePlayerImpl implements YouTubePlayer {
    /** The remote player service; its calls may fail with RemoteException. */
    public interface Service {
        void setEventListener(EventListenerWrapper listener) throws RemoteException;

        void loadVideo(String videoId) throws RemoteException;

        void play() throws RemoteException;
    }

    public final Service service;

    public YouTubePlayerImpl(Service service) {
        this.service = service;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        try {
            service.setEventListener(new EventListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new PlayerServiceException(e);
        }
    }

    @Override
    public void loadVideo(String videoId) {
        try {
            service.loadVideo(videoId);
        } catch (RemoteException e) {
            throw new PlayerServiceException(e);
        }
    }

    @Override
    public void play() {
        try {
            service.play();
        } catch (RemoteException e) {
            throw new PlayerServiceException(e);
        }
    }
}
