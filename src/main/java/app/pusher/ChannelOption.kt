package app.pusher

/**
 * A Pusher channel the app subscribes to, by its name.
 */
sealed class ChannelOption(@JvmField val name: String) {

    /**
     * A channel whose subscription follows a lifecycle (see IxrevioPusherWithLifecycle).
     */
    open class LifecycleChannel(name: String) : ChannelOption(name)
}
