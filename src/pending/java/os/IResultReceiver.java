/*
 * Defines a Binder interface that delivers a result code with an optional Bundle. Stub is the
 * receiving side: it checks the interface token on call transactions, answers interface queries
 * with the descriptor, and unpacks transaction 1 for the outer receiver. Proxy only wraps a remote
 * binder and sends no calls.
 */
package os;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            // Registers this object as the local implementation, so queryLocalInterface with
            // DESCRIPTOR returns it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Throws before any argument is read if the parcel's interface token differs from
                // DESCRIPTOR.
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            // Transaction 1 carries a result code and an optional Bundle.
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            int _arg0 = data.readInt();
            android.os.Bundle _arg1;
            // A leading int of 0 marks a null Bundle; any other value means a parcelled Bundle
            // follows.
            if ((0 != data.readInt())) {
                _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
            } else {
                _arg1 = null;
            }
            // The only subclass is ResultReceiver.MyResultReceiver; the result goes to its outer receiver.
            ResultReceiver receiver = ((ResultReceiver.MyResultReceiver) this).this$0;
            receiver.a(_arg0, _arg1);
            return true;
        }

        public static final int NO_FLAGS = 0x0;

        public static final class Proxy implements IResultReceiver {
            public final android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override public final android.os.IBinder asBinder() {
                return remote;
            }
        }
    }

    /**
     * Replacing each '$' with '.' yields the dotted name that is used as the interface token.
     */
    static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
