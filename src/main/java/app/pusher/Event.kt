package app.pusher

/**
 * A Pusher event the app binds to, by its name.
 */
sealed class Event(@JvmField val name: String) {

    open class LifecycleEvent(name: String) : Event(name)

    object LogoutEvent : LifecycleEvent("logout")

    object UpdateProfileEvent : LifecycleEvent("update-profile")

    object UpdateEvent : LifecycleEvent("update")
}
