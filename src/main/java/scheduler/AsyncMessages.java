/*
 * Marks a Message asynchronous, so looper sync barriers don't hold it back.
 */
package scheduler;

import android.os.Message;

public final class AsyncMessages {
    public static void setAsync(Message message) {
        message.setAsynchronous(true);
    }
}
