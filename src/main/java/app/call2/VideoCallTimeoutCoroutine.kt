/*
 * Waits 45 seconds, marks the call end as notified and sends the timeout signal, then finishes
 * only the activity rather than removing its task; cancelling during the delay skips every step.
 */
package app.call2

import app.common.showActivityToast
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Times the call out after 45s: signals CALL_TIMEOUT and closes the screen
suspend fun VideoCallTimeoutCoroutine(activity: VideoCallActivity) {
    delay(45_000)
    activity.callEndNotified = true
    activity.sendCallSignal("CALL_TIMEOUT")
    withContext(Dispatchers.Main) {
        activity.showActivityToast(activity.getString(R.string.patient_unavailable))
        activity.setResult(0)
        activity.finish()
    }
}
