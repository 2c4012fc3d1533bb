// Stand-in for the Pusher Java client's ConnectionState, used because no Pusher server is reachable here.
package com.pusher.client.connection;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, RECONNECTING, ALL
}
