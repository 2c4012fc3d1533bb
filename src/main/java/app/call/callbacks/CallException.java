/*
 * Checked exception for call errors that rejects a null message. ERROR_CODE is the constant 0.
 */
package app.call.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CallException extends Exception {
    public static final int ERROR_CODE = 0;

    public CallException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
