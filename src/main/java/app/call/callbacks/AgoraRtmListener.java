package app.call.callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Listener implementation for Agora RTM client state changes and remote messages
 * within IxrevioCallActivity.
 *
 * <p>Handles:
 * <ul>
 *   <li>Peer online status changes</li>
 *   <li>Token expiry and privilege notifications</li>
 *   <li>Connection state transitions (connecting, connected, disconnected, reconnecting, failed)</li>
 *   <li>Incoming peer messages</li>
 * </ul>
 */
public final class AgoraRtmListener implements RtmClientListener {

    @NonNull
    public final IxrevioCallActivity activity;

    public AgoraRtmListener(@NonNull IxrevioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(@Nullable final RtmMessage message,
                                  @Nullable final String peerId) {
        new MessageLogAction(message, peerId).invoke();
        // A message is handled only when both the message and the sender id are present. Handling
        // then moves to the UI thread.
        if (message != null && peerId != null) {
            activity.runOnUiThread(new CallPeerMessageTask(activity, peerId, message));
        }
    }

    @Override
    public void onPeersOnlineStatusChanged(@Nullable Map<String, Integer> peersStatus) {
        timber.log.Timber.Forest.d("onPeersOnlineStatusChanged: peersStatus " + peersStatus);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Peer status handling can be added here when needed
        }
    }

    @Override
    public void onTokenExpired() {
        timber.log.Timber.Forest.d("onTokenExpired");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Token refresh handling can be added here when needed
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
    }

    /**
     * Handle connection state changes.
     *
     * @param newState     The new connection state:
     *                     1 = disconnected,
     *                     2 = connecting,
     *                     3 = connected,
     *                     4 = reconnecting,
     *                     5 = failed
     * @param reason       The reason for the connection state change
     */
    @Override
    public void onConnectionStateChanged(int newState, int reason) {
        timber.log.Timber.Forest.d("onConnectionStateChanged: state " + newState + ", reason " + reason);

        // State values follow the mapping in the javadoc above. Only connected and reconnecting
        // trigger work; every other value is just logged.
        switch (newState) {
            case 1:
                timber.log.Timber.Forest.d("Agora Call Disconnected");
                break;
            case 2:
                timber.log.Timber.Forest.d("Agora Call Connecting");
                break;
            case 3:
                timber.log.Timber.Forest.d("Agora Call Connected");
                // When connected, this hides the reconnecting text and cancels any pending
                // reconnect job on the main dispatcher. Using lifecycleScope means it never runs
                // after the activity is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new DisconnectCleanupContinuation(activity, null)
                );
                break;
            case 4:
                timber.log.Timber.Forest.d("Agora Call Reconnecting");
                // When reconnecting, this calls tryReconnecting() on the main dispatcher, inside
                // the same lifecycle-bound scope.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new ConnectedHandlerContinuation(activity, null)
                );
                break;
            case 5:
                timber.log.Timber.Forest.d("Agora Call Failed");
                break;
            default:
                break;
        }
    }
}
