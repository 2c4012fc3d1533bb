package app.connection;

public interface ConnectionListener {

    /**
     * Takes no state. Transitions arrive separately through onStateChange.
     */
    void onStart();

    /**
     * @param connectionStateUpdate the updated connection state.
     */
    void onStateChange(ConnectionStateUpdate connectionStateUpdate);
}
