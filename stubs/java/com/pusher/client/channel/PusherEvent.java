// Stand-in for the Pusher Java client's PusherEvent: the event's fields as a map, used because no Pusher server is reachable here.
package com.pusher.client.channel;

import java.util.HashMap;
import java.util.Map;

public class PusherEvent {
    private final Map<String, Object> eventData = new HashMap<>();

    public PusherEvent(String eventName, String channelName, String userId, String data) {
        eventData.put("event", eventName);
        eventData.put("channel", channelName);
        eventData.put("user_id", userId);
        eventData.put("data", data);
    }

    public Object getProperty(String key) {
        return eventData.get(key);
    }

    public String getUserId() {
        return (String) eventData.get("user_id");
    }

    public String getChannelName() {
        return (String) eventData.get("channel");
    }

    public String getEventName() {
        return (String) eventData.get("event");
    }

    public String getData() {
        return (String) eventData.get("data");
    }

    @Override
    public String toString() {
        return eventData.toString();
    }
}
