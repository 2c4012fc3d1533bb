/*
 * Ties one Pusher connection, one channel subscription and one event binding to an Android
 * Lifecycle. The constructor builds a separate Pusher client with the shared cluster and key,
 * subscribes to the channel by name, and registers itself as an observer. onCreate connects and
 * binds the handler to the event, and onDestroy undoes these steps in reverse order. Only the name
 * is read from the channel and event options.
 */
package com.ixrevio.doctorsapp.ui.ixrevioPusher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.events.PusherEventHandler;
import app.pusher.ChannelOption;
import app.pusher.Event;

import timber.log.Timber;

import com.pusher.client.Pusher;

import com.pusher.client.PusherOptions;

import com.pusher.client.channel.SubscriptionEventListener;

import com.pusher.client.channel.Channel;

import com.pusher.client.connection.Connection;

import app.pusher.PusherClient;

public final class IxrevioPusherWithLifecycle implements DefaultLifecycleObserver {
    public final Pusher pusher;
    public final ChannelOption channelOptions;
    public final Event eventOptions;
    public final SubscriptionEventListener eventListener;
    public final Channel channel;

    /**
     * Each instance builds its own Pusher client rather than sharing one, so the disconnect in
     * onDestroy acts on that client alone.
     */
    public IxrevioPusherWithLifecycle(Lifecycle lifecycle, ChannelOption.LifecycleChannel channelOptions,
                                      Event.LifecycleEvent eventOptions, PusherEventHandler eventListener) {
        this.channelOptions = channelOptions;
        this.eventOptions = eventOptions;
        this.eventListener = eventListener;

        Timber.Forest logWriter = Timber.Forest;
        String channelName = channelOptions.name;
        String eventName = eventOptions.name;

        logWriter.d("Creating Pusher Option: " + channelName + " | " + eventName);
        PusherOptions pusherOptions = new PusherOptions();
        logWriter.d("Pusher Option Created: " + channelName + " | " + eventName);

        logWriter.d("Setting Cluster: " + channelName + " | " + eventName);
        pusherOptions.setCluster(PusherClient.CLUSTER);
        logWriter.d("Cluster set: " + channelName + " | " + eventName);

        logWriter.d("Creating Pusher: " + channelName + " | " + eventName);
        this.pusher = new Pusher(PusherClient.KEY, pusherOptions);
        logWriter.d("Pusher Created: " + channelName + " | " + eventName);

        logWriter.d("Subscribing channel: " + channelName + " | " + eventName);
        // Subscribing here, before onCreate calls connect, means the channel object already exists
        // when onCreate binds to it.
        this.channel = pusher.subscribe(channelName);
        logWriter.d("Channel Subscribed: " + channelName + " | " + eventName);

        // Registration comes last because a Lifecycle already past CREATED brings a new observer
        // up to date at once, which can call onCreate here. Registering earlier could run onCreate
        // before pusher and channel are assigned.
        lifecycle.addObserver(this);
    }


    @Override
    public final void onCreate(LifecycleOwner owner) {
        Timber.Forest logWriter = Timber.Forest;

        logWriter.d(
                "Connecting Pusher: " + channelOptions.name + " | " + eventOptions.name);
        // Queue the connection on the Pusher event thread
        Connection connection = pusher.getConnection();
        connection.connect();
        logWriter.d("Pusher connected: " + channelOptions.name + " | " + eventOptions.name);

        logWriter.d("Binding event: " + channelOptions.name + " | " + eventOptions.name);
        // The handler passed to the constructor receives events with this name on the channel
        // until onDestroy unbinds the same handler instance.
        channel.bind(eventOptions.name, eventListener);
        logWriter.d("Event bind success: " + channelOptions.name + " | " + eventOptions.name);
    }

    /**
     * Start, resume, pause and stop do nothing, so the subscription stays live while the owner is
     * in the background and ends only at destroy.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Timber.Forest logWriter = Timber.Forest;

        logWriter.d(
                "Event unbinding: " + channelOptions.name + " | " + eventOptions.name);
        // Teardown mirrors setup in reverse: it unbinds the handler, unsubscribes by the same
        // channel name, then disconnects the client.
        channel.unbind(eventOptions.name, eventListener);
        logWriter.d("Event unbinding success: " + channelOptions.name + " | " + eventOptions.name);

        logWriter.d("Unsubscribing channel: " + channelOptions.name + " | " + eventOptions.name);
        pusher.unsubscribe(channelOptions.name);
        logWriter.d("Channel unsubscribed: " + channelOptions.name + " | " + eventOptions.name);

        logWriter.d("Disconnecting Pusher: " + channelOptions.name + " | " + eventOptions.name);
        pusher.disconnect();
        logWriter.d("Pusher disconnected: " + channelOptions.name + " | " + eventOptions.name);
    }
}
