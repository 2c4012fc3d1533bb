// Stand-in for the Pusher Java client's SubscriptionEventListener, used because no Pusher server is reachable here.
package com.pusher.client.channel;

public interface SubscriptionEventListener {
    void onEvent(PusherEvent event);

    default void onError(String message, Exception e) {
    }
}
