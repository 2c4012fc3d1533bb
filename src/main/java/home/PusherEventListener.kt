package home

import app.events.PusherEventHandler
import app.logging.AppLogger
import com.pusher.client.channel.PusherEvent

/**
 * Home's listener for the updates channel: each event is logged with its channel, name and data.
 */
class PusherEventListener : PusherEventHandler {
    override fun onEvent(event: PusherEvent) {
        AppLogger.d("Pusher Event: Channel: ${event.channelName} | Event Name: ${event.eventName} | Data: ${event.data}")
    }
}
