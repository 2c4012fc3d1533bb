/*
 * Writes one debug line holding a received RTM message and its sender id; the RTM listener invokes
 * it for every incoming message before any null check.
 */
package app.call.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.rtm.RtmMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a received RTM message together with the id of the peer that sent it.
 */
public final class MessageLogAction extends Lambda<Unit> implements Function0<Unit> {

    @Nullable
    public final RtmMessage message;
    @Nullable
    public final String peerId;

    public MessageLogAction(@Nullable RtmMessage message, @Nullable String peerId) {
        super(0);
        this.message = message;
        this.peerId = peerId;
    }

    @Override
    @NonNull
    public Unit invoke() {
        // String.valueOf and concatenation print "null" for a missing message or peer id instead
        // of throwing.
        timber.log.Timber.Forest.d("onMessageReceived: message " + String.valueOf(message) + ", peerId " + peerId);
        return Unit.INSTANCE;
    }
}
