package app.events;

import com.pusher.client.channel.SubscriptionEventListener;

/**
 * Listener for the one event an IxrevioPusherWithLifecycle binds.
 */
public interface PusherEventHandler extends SubscriptionEventListener {
}
