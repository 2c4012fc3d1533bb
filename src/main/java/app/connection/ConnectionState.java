/*
 * Connection lifecycle states, with ALL listed after the five lifecycle values.
 */
package app.connection;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,

    ALL,
}
