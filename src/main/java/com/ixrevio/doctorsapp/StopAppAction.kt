package com.ixrevio.doctorsapp

/**
 * Singleton, so every windUpApp call shares this one instance.
 */
object StopAppAction : () -> Unit {
    override fun invoke() {
        // No-op callback passed to App.windUpApp
    }
}
