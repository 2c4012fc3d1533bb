// Stand-in for the Pusher Java client's Channel, used because no Pusher server is reachable here.
package com.pusher.client.channel;

public interface Channel {
    String getName();

    void bind(String eventName, SubscriptionEventListener listener);

    void unbind(String eventName, SubscriptionEventListener listener);

    boolean isSubscribed();
}
