/*
 * Fans out RTM client events from this one registered listener to the listeners kept in
 * RtmClientHolder.pendingMessages, in list order. Connection-state changes are also published on
 * the holder's stateLiveData before any listener hears them, so UI code can observe the state
 * without registering a listener of its own.
 */
package callbacks;

import app.callbacks.RtmClientHolder;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * The RTM client's one listener: the connection state goes to the holder's stateLiveData, and every
 * callback is passed on to the listeners in the holder's pendingMessages list.
 */
public final class RtmEventListener implements RtmClientListener {
    public final RtmClientHolder holder;

    public RtmEventListener(RtmClientHolder holder) {
        this.holder = holder;
    }

    /**
     * A fresh copy for each callback, so a listener that adds or removes listeners while it is
     * being called does not change the loop it is in.
     */
    private ArrayList<RtmClientListener> listeners() {
        return new ArrayList<RtmClientListener>(holder.pendingMessages);
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        // postValue works from any thread and delivers on the main thread; posts made in quick
        // succession can collapse to the last one.
        holder.stateLiveData.postValue(state);
        for (RtmClientListener listener : listeners()) {
            listener.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public final void onMessageReceived(RtmMessage message, String peerId) {
        for (RtmClientListener listener : listeners()) {
            listener.onMessageReceived(message, peerId);
        }
    }

    @Override
    public final void onTokenExpired() {
        for (RtmClientListener listener : listeners()) {
            listener.onTokenExpired();
        }
    }

    @Override
    public final void onTokenPrivilegeWillExpire() {
        for (RtmClientListener listener : listeners()) {
            listener.onTokenPrivilegeWillExpire();
        }
    }

    @Override
    public final void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        for (RtmClientListener listener : listeners()) {
            listener.onPeersOnlineStatusChanged(peersStatus);
        }
    }
}
