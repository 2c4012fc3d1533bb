/*
 * Waits 45 seconds, flags the audio call as ending and closes its task on the main thread; it
 * sends no timeout message, and cancelling during the delay skips everything.
 */
package app.call2

import app.common.showActivityToast
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// After 45s show the patient-unavailable message and close the screen
suspend fun AudioConnectingTimerCoroutine(activity: AudioCallActivity) {
    delay(45_000)
    activity.isCallEnding = true
    withContext(Dispatchers.Main) {
        activity.showActivityToast(activity.getString(R.string.patient_unavailable))
        activity.setResult(0)
        activity.finishAndRemoveTask()
    }
}
