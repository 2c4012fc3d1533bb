package com.ixrevio.doctorsapp.agora.entities;

/**
 * Engine events a call screen receives from MyEngineEventHandler.
 */
public interface AGEventHandler {
    /** onExtraCallback type of an engine error; data: the error code. */
    int EVENT_TYPE_ON_ENGINE_ERROR = 9;

    /** onExtraCallback type of a lost connection to the channel; no data. */
    int EVENT_TYPE_ON_CONNECTION_LOST = 13;

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid);

    void onExtraCallback(int type, Object... data);
}
