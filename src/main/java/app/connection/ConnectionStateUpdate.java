/*
 * Immutable pair of the state a connection left and the state it entered, compared by value.
 */
package app.connection;

import java.util.logging.Logger;

public final class ConnectionStateUpdate {
    public static final Logger LOGGER = Logger.getLogger(ConnectionStateUpdate.class.getName());
    public final ConnectionState previousState;
    public final ConnectionState currentState;

    public ConnectionStateUpdate(final ConnectionState previousState, final ConnectionState currentState) {
        // Identical states are allowed and only logged at FINE level; the object is still built.
        if (previousState == currentState) {
            final String message = "Attempted to create an connection state update where both previous"
                    + " and current state are: " + currentState;
            LOGGER.fine(message);
        }

        this.previousState = previousState;
        this.currentState = currentState;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null) {
            return false;
        }

        if (other instanceof ConnectionStateUpdate) {
            final ConnectionStateUpdate that = (ConnectionStateUpdate) other;

            return this.currentState == that.currentState
                    && this.previousState == that.previousState;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Summing makes the hash order-independent, so an update and its reverse share a hash code
        // while equals still separates them.
        return previousState.hashCode() + currentState.hashCode();
    }
}
