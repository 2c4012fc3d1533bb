// Stand-in for the Pusher Java client's PusherOptions: records the settings, used because no Pusher server is reachable here.
package com.pusher.client;

public class PusherOptions {
    private String cluster;
    private boolean useTLS = true;

    public PusherOptions setCluster(String cluster) {
        this.cluster = cluster;
        return this;
    }

    public PusherOptions setUseTLS(boolean useTLS) {
        this.useTLS = useTLS;
        return this;
    }
}
