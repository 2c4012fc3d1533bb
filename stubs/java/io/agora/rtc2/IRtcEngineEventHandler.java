// Stand-in for Agora RTC 4.x's IRtcEngineEventHandler: the callbacks the in-memory RtcEngine makes, used because the SDK can't run here.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }

    public void onConnectionLost() {
    }
}
