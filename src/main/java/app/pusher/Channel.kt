package app.pusher

/**
 * The channels the app listens on: the signed-in doctor's logout and profile channels, the logout
 * channel of all users and the app updates channel.
 */
sealed class Channel(name: String) : ChannelOption.LifecycleChannel(name) {

    class UserLogoutChannel(userId: String) : Channel("doctor-logout-$userId")

    class UserProfileChannel(userId: String) : Channel("doctor-profile-$userId")

    object AllLogoutChannel : Channel("doctor-logout-all")

    object UpdatesChannel : Channel("doctor-updates")
}
