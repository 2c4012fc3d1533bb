// Stand-in for the YouTube Android Player API's unchecked exception that wraps a RemoteException from the player
// service, used because the library can't be had.
package errors;

import android.os.RemoteException;

public final class PlayerServiceException extends IllegalStateException {
    public PlayerServiceException(RemoteException cause) {
        super(cause);
    }
}
