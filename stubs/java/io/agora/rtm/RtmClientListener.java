// Stand-in for Agora RTM 1.x's RtmClientListener (the callbacks the app implements), used because the RTM SDK is not available here.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
