package app.callbacks;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.HashMap;

/**
 * Base of the Pusher handlers: hands each PusherEvent to {@link #a} as the app's event map
 * (channel, event, user_id and data keys).
 */
public abstract class PusherEventListener implements SubscriptionEventListener {
    public abstract void a(vd.c_2 event);

    @Override
    public final void onEvent(PusherEvent event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", event.getChannelName());
        map.put("event", event.getEventName());
        map.put("user_id", event.getUserId());
        map.put("data", event.getData());
        a(new vd.c_2(map));
    }
}
