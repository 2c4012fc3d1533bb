/*
 * Passes the overridden Agora RTC engine callbacks on to a changeable set of AGEventHandler
 * listeners. A call screen receives events from addEventHandler until removeEventHandler. Join,
 * user-joined, user-offline and first-video callbacks map one to one; errors and a lost connection
 * become onExtraCallback events; leaving the channel reaches only DuringCallEventHandler listeners
 * as a duration.
 */
package com.ixrevio.doctorsapp.agora.entities;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one RtcEngine event handler of the App. It passes each engine event on to every call screen
 * added with addEventHandler; errors and a lost connection go as onExtraCallback events.
 */
public class MyEngineEventHandler extends IRtcEngineEventHandler {
    /**
     * Used as a concurrent set: only the keys are read. Adding the same handler twice leaves one
     * entry. Iteration tolerates changes made during dispatch or from another thread without
     * ConcurrentModificationException, and its order is not defined.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();

    public void addEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.put(handler, 0);
    }

    public void removeEventHandler(AGEventHandler handler) {
        this.mEventHandlerList.remove(handler);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            it.next().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            it.next().onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            AGEventHandler handler = it.next();
            // Listeners that are not DuringCallEventHandler are not told that the channel was
            // left.
            if (handler instanceof DuringCallEventHandler) {
                ((DuringCallEventHandler) handler).onDuration(stats.totalDuration);
            }
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            // The engine's elapsed time is not passed on; AGEventHandler.onUserJoined takes only
            // the uid.
            it.next().onUserJoined(uid);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            it.next().onUserOffline(uid, reason);
        }
    }

    @Override
    public void onError(int err) {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            // The error code is boxed into the varargs array, so handlers read it as data[0].
            it.next().onExtraCallback(AGEventHandler.EVENT_TYPE_ON_ENGINE_ERROR, err);
        }
    }

    @Override
    public void onConnectionLost() {
        Iterator<AGEventHandler> it = this.mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            // No data follows the type, so data is an empty array.
            it.next().onExtraCallback(AGEventHandler.EVENT_TYPE_ON_CONNECTION_LOST);
        }
    }
}
