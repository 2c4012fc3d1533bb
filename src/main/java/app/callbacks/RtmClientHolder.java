/*
 * Holds an RtmClient, a context, a state LiveData and a single list that serves both as the
 * listener list and as the message queue.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.agora.rtm.RtmClient;

import java.util.ArrayList;

public final class RtmClientHolder {
    /**
     * Holds 1 from construction, before any other state is posted.
     */
    public final MutableLiveData stateLiveData = new MutableLiveData(1);
    public RtmClient rtmClient;
    public final Context context;
    public final ArrayList pendingMessages;

    public RtmClientHolder(Context context) {
        this.context = context;
        this.pendingMessages = new ArrayList();
    }

    /** The listener list under the names the call screens use. */
    public final ArrayList getListeners() {
        return pendingMessages;
    }

    /**
     * Returns the same list as getListeners, so entries added through either accessor appear in
     * both.
     */
    public final ArrayList getMessageQueue() {
        return pendingMessages;
    }
}
