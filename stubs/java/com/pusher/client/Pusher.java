// Stand-in for the Pusher Java client's Pusher: in-memory, no network. A connected client's subscribed channels
// receive what this process publishes through the static publish(channel, event, data) hook, which the back-end
// stand-in calls in place of the Pusher server. Listeners run on the publishing thread.
package com.pusher.client;

import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.connection.Connection;
import com.pusher.client.connection.ConnectionState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Pusher {
    private static final List<Pusher> CONNECTED = new CopyOnWriteArrayList<>();

    private final String apiKey;
    private final PusherOptions options;
    private final Map<String, ChannelImpl> channels = new HashMap<>();
    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private final Connection connection = new Connection() {
        @Override
        public void connect() {
            Pusher.this.connect();
        }

        @Override
        public ConnectionState getState() {
            return state;
        }
    };

    public Pusher(String apiKey) {
        this(apiKey, new PusherOptions());
    }

    public Pusher(String apiKey, PusherOptions options) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key cannot be null or empty");
        }
        this.apiKey = apiKey;
        this.options = options;
    }

    /** Ends every connection of this process, as a new process starts with none (tests run app after app in one JVM). */
    public static void disconnectAll() {
        for (Pusher pusher : CONNECTED) {
            pusher.disconnect();
        }
    }

    /** Delivers an event to every bound listener of the named channel on each connected client of this process. */
    public static void publish(String channelName, String eventName, String data) {
        for (Pusher pusher : CONNECTED) {
            ChannelImpl channel;
            synchronized (pusher.channels) {
                channel = pusher.channels.get(channelName);
            }
            if (channel != null) {
                channel.deliver(new PusherEvent(eventName, channelName, null, data));
            }
        }
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * Takes effect at once, with no CONNECTING step and no connection event listener, whereas the
     * real client connects asynchronously over the network and reports each state change.
     */
    public void connect() {
        if (state != ConnectionState.CONNECTED) {
            state = ConnectionState.CONNECTED;
            CONNECTED.add(this);
        }
    }

    /**
     * Also immediate: the state goes straight to DISCONNECTED without the real client's
     * DISCONNECTING step.
     */
    public void disconnect() {
        if (state == ConnectionState.CONNECTED) {
            CONNECTED.remove(this);
        }
        state = ConnectionState.DISCONNECTED;
    }

    /**
     * No server handshake happens here, so no subscription-succeeded event is ever raised, unlike
     * the real client.
     */
    public Channel subscribe(String channelName) {
        synchronized (channels) {
            if (channels.containsKey(channelName)) {
                throw new IllegalArgumentException("Already subscribed to a channel with name " + channelName);
            }
            ChannelImpl channel = new ChannelImpl(channelName);
            channels.put(channelName, channel);
            return channel;
        }
    }

    public void unsubscribe(String channelName) {
        synchronized (channels) {
            channels.remove(channelName);
        }
    }

    public Channel getChannel(String channelName) {
        synchronized (channels) {
            return channels.get(channelName);
        }
    }

    private final class ChannelImpl implements Channel {
        private final String name;
        private final Map<String, Set<SubscriptionEventListener>> listeners = new HashMap<>();

        ChannelImpl(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void bind(String eventName, SubscriptionEventListener listener) {
            synchronized (listeners) {
                Set<SubscriptionEventListener> set = listeners.get(eventName);
                if (set == null) {
                    set = new LinkedHashSet<>();
                    listeners.put(eventName, set);
                }
                set.add(listener);
            }
        }

        @Override
        public void unbind(String eventName, SubscriptionEventListener listener) {
            synchronized (listeners) {
                Set<SubscriptionEventListener> set = listeners.get(eventName);
                if (set != null) {
                    set.remove(listener);
                }
            }
        }

        /**
         * True while connected and registered, with no wait for the server confirmation the real
         * channel needs.
         */
        @Override
        public boolean isSubscribed() {
            synchronized (channels) {
                return state == ConnectionState.CONNECTED && channels.get(name) == this;
            }
        }

        void deliver(PusherEvent event) {
            List<SubscriptionEventListener> targets;
            synchronized (listeners) {
                Set<SubscriptionEventListener> set = listeners.get(event.getEventName());
                targets = set == null ? new ArrayList<>() : new ArrayList<>(set);
            }
            for (SubscriptionEventListener listener : targets) {
                listener.onEvent(event);
            }
        }
    }
}
