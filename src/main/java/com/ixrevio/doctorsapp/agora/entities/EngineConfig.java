package com.ixrevio.doctorsapp.agora.entities;

/**
 * The channel and local uid of the call in progress, kept on the App.
 */
public class EngineConfig {
    public String mChannel;
    public int mUid;

    public void reset() {
        this.mChannel = null;
    }
}
