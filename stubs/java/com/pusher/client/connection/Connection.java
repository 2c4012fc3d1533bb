// Stand-in for the Pusher Java client's Connection, used because no Pusher server is reachable here.
package com.pusher.client.connection;

public interface Connection {
    void connect();

    ConnectionState getState();
}
