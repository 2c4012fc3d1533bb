/*
 * Runtime exception whose message-only constructor may report the message through
 * CallbackRegistry, wrapped in a kind-0 CallbackDispatcher, once the SDK is initialized. toString
 * returns just the message, with no class name, and returns an empty string when there is none.
 */
package app.support;

import java.util.Random;

import app.listeners.CallbackRegistry;

public class SdkRuntimeException extends RuntimeException {

    public SdkRuntimeException() {
    }

    public SdkRuntimeException(String msg) {
        super(msg);
        // Only values 51 to 99 pass the check, which is 49 of 100, so the reporting rate is
        // slightly under half.
        Random random = new Random();
        // report about half of the messages once the SDK is ready
        if (msg != null && SdkConfig.isInitialized() && random.nextInt(100) > 50) {
            CallbackRegistry.instance.check(new CallbackDispatcher(msg, 0), CallbackRegistry.Type.ErrorReport);
        }
    }

    public SdkRuntimeException(Throwable throwable) {
        super(throwable);
    }

    public SdkRuntimeException(String str, Exception exc) {
        super(str, exc);
    }

    @Override
    public String toString() {
        String message = getMessage();
        // An empty string, not "null", is returned for a missing message.
        return message == null ? "" : message;
    }
}
