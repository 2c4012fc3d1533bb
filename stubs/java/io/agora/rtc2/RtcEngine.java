// Stand-in for Agora RTC 4.x's RtcEngine: in-memory, no media. Engines of this process that join the same channel
// name see each other (onUserJoined / onUserOffline); settings are only recorded. Used because the SDK needs native
// libraries and the vendor's cloud. Callbacks run on the calling thread. A test sets joinError to have the next
// joinChannel refused by the vendor's cloud, as a device sees it: onError(code) and no join.
package io.agora.rtc2;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agora's static destroy() has no counterpart here; leaveChannel is the only cleanup this stub
 * offers.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 1;
    /** Set by a test: the error code (e.g. 110, invalid token) the next joinChannel reports through onError; 0 joins. */
    public static int joinError;

    private final IRtcEngineEventHandler handler;
    public String channel;
    public int uid;
    private long joinedAt;

    public int channelProfile;
    public boolean videoEnabled;
    public boolean audioEnabled = true;
    public boolean localAudioEnabled = true;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean speakerphoneEnabled;
    public boolean defaultRouteToSpeakerphone;
    public boolean previewing;
    public boolean frontCamera = true;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    public final Map<Integer, Integer> remoteUserPriorities = new HashMap<>();
    public VideoEncoderConfiguration videoEncoderConfiguration;
    public String encryptionMode;
    public String encryptionSecret;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        int refused = joinError;
        joinError = 0;
        if (refused != 0) {
            if (handler != null) {
                handler.onError(refused);
            }
            return 0;
        }
        List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17; // ERR_JOIN_CHANNEL_REJECTED: already in a channel
            }
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            int id = optionalUid;
            while (id == 0 || uidTaken(members, id)) {
                id = nextUid++;
            }
            others = new ArrayList<>(members);
            members.add(this);
            channel = channelName;
            uid = id;
            joinedAt = SystemClock.elapsedRealtime();
        }
        if (handler != null) {
            // Elapsed is always 0 here; the SDK reports the milliseconds since joinChannel was
            // called.
            handler.onJoinChannelSuccess(channelName, uid, 0);
        }
        // No media flows, so onFirstRemoteVideoDecoded is never raised here, whereas on a device
        // the SDK raises it once remote video is decoded.
        for (RtcEngine other : others) {
            if (handler != null) {
                handler.onUserJoined(other.uid, 0);
            }
            if (other.handler != null) {
                other.handler.onUserJoined(uid, other.elapsed());
            }
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        int leftUid;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            others = new ArrayList<>(members);
            stats.totalDuration = elapsed() / 1000;
            leftUid = uid;
            channel = null;
            uid = 0;
            remoteCanvases.clear();
        }
        for (RtcEngine other : others) {
            if (other.handler != null) {
                other.handler.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT);
            }
        }
        if (handler != null) {
            handler.onLeaveChannel(stats);
        }
        return 0;
    }

    private static boolean uidTaken(List<RtcEngine> members, int id) {
        for (RtcEngine member : members) {
            if (member.uid == id) {
                return true;
            }
        }
        return false;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    /**
     * Only returns success: no volume reports follow, while the SDK then calls
     * onAudioVolumeIndication at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        defaultRouteToSpeakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int setRemoteUserPriority(int uid, int userPriority) {
        remoteUserPriorities.put(uid, userPriority);
        return 0;
    }

    /**
     * Sets only a flag; no camera is opened, so a local canvas never shows an image.
     */
    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoEncoderConfiguration = config;
        return 0;
    }

    public int setEncryptionMode(String encryptionMode) {
        this.encryptionMode = encryptionMode;
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        encryptionSecret = secret;
        return 0;
    }
}
