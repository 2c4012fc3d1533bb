package com.ixrevio.doctorsapp.agora.entities;

/**
 * An AGEventHandler that is also told the call's duration in seconds when the channel is left.
 */
public interface DuringCallEventHandler extends AGEventHandler {
    void onDuration(int duration);
}
