package app.callbacks;

import android.content.Context;

import androidx.lifecycle.g0_2;

import io.agora.rtm.RtmClient;

import java.util.ArrayList;

/**
 * rtmClient stays null until a caller assigns it. pendingMessages starts empty and is an untyped
 * list.
 */
public final class RtmClientHolder {
    public final g0_2 stateLiveData = new g0_2(1);
    public RtmClient rtmClient;
    public final Context context;
    public final ArrayList pendingMessages;

    public RtmClientHolder(Context context) {
        this.context = context;
        this.pendingMessages = new ArrayList();
    }
}
