// Stand-in for Agora RTM 1.x's RtmClient: in-memory. Clients of this process log in under a user id;
// sendMessageToPeer hands the message to the listener of the client logged in as that peer, or fails as unreachable.
// Used because the RTM SDK and its cloud are not available here. Callbacks run on the calling thread.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RtmClient {
    // RtmStatusCode values
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    private static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    private static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    private static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    private static final int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;

    private static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtmClient(listener);
    }

    /**
     * The token argument is ignored, so there is no token check as there would be in the RTM SDK,
     * and a successful login goes straight to CONNECTED without the SDK's CONNECTING state.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "invalid user id"));
            }
            return;
        }
        synchronized (LOGGED_IN) {
            if (this.userId != null) {
                LOGGED_IN.remove(this.userId, this);
            }
            this.userId = userId;
            LOGGED_IN.put(userId, this);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        boolean wasLoggedIn;
        synchronized (LOGGED_IN) {
            wasLoggedIn = userId != null;
            if (wasLoggedIn) {
                LOGGED_IN.remove(userId, this);
                userId = null;
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (wasLoggedIn && listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    /**
     * The options argument is ignored, so turning on offline messaging never stores a message for
     * an absent peer, and the send fails as unreachable instead.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        String from;
        RtmClient peer;
        synchronized (LOGGED_IN) {
            from = userId;
            peer = LOGGED_IN.get(peerId);
        }
        if (from == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in"));
            }
            return;
        }
        if (peer == null) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer unreachable"));
            }
            return;
        }
        if (peer.listener != null) {
            peer.listener.onMessageReceived(new RtmMessage(message.getText()), from);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
