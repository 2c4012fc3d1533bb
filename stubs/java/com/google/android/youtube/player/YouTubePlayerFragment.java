// Stand-in for the YouTube Android Player API's YouTubePlayerFragment: the YouTube app's player service is absent
// here, so initialize reports SERVICE_MISSING, as the real fragment does on a device without it.
package com.google.android.youtube.player;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
