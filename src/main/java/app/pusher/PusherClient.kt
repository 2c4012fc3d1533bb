package app.pusher

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.SubscriptionEventListener

/**
 * One Pusher connection listening for one event on one channel. connect subscribes and binds the
 * listener; disconnect unsubscribes and closes the connection, after which connect starts over.
 */
class PusherClient(
    private val channel: ChannelOption,
    private val event: Event,
    private val listener: SubscriptionEventListener,
) {
    private var pusher: Pusher? = null

    fun connect() {
        if (pusher != null) return
        val client = Pusher(KEY, PusherOptions().setCluster(CLUSTER))
        client.subscribe(channel.name).bind(event.name, listener)
        client.connect()
        pusher = client
    }

    fun disconnect() {
        val client = pusher ?: return
        client.getChannel(channel.name)?.unbind(event.name, listener)
        client.unsubscribe(channel.name)
        client.disconnect()
        pusher = null
    }

    companion object {
        // The app's Pusher key and cluster are not in the source; the Pusher stand-in accepts any key.
        const val KEY = "doctors-app"
        const val CLUSTER = "local"
    }
}
