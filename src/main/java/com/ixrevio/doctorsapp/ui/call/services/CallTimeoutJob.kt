package com.ixrevio.doctorsapp.ui.call.services

import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Ends an unanswered call after the delay, then stops the manager.
 */
class CallTimeoutJob(private val manager: CallManager) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        // 1. Give user 45 seconds to respond
        delay(45.seconds)
        // 2. If still not answered, stop ringing
        manager.stopRinging()
        // 3. Close incoming call UI if visible
        val activity = manager.appInstance.callActivityRef?.get()
        if (activity is IncomingCallActivity) activity.finish()
        // 4. Reset call state
        manager.appInstance.setCallState(App.CallState.Idle)
        // 5. Cleanup
        manager.ringingJob = null
        // ringingJob is already null here, so the onDestroy that follows has no ringing job to
        // cancel.
        manager.stopSelf()
    }

    /** The body ShowRingingNotificationAction launches on the default dispatcher. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
