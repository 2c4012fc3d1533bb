package com.ixrevio.doctorsapp.agora.entities;

/**
 * Engine events a call screen receives from MyEngineEventHandler.
 */
public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid);

    void onExtraCallback(int type, Object... data);
}
