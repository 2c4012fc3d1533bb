/*
 * Waits 45 seconds, flags the audio call as ending and sends the timeout message; cancelling the
 * coroutine during the delay skips every step.
 */
package app.call2

import app.common.showActivityToast
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.call.AudioCallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Times the call out after 45s: signals CALL_TIMEOUT and closes the screen
suspend fun AudioCallTimeoutCoroutine(activity: AudioCallActivity) {
    delay(45_000)
    activity.isCallEnding = true
    activity.sendRtmMessage("CALL_TIMEOUT")
    withContext(Dispatchers.Main) {
        activity.showActivityToast(activity.getString(R.string.patient_unavailable))
        // Result code 0 is Activity.RESULT_CANCELED.
        activity.setResult(0)
        activity.finishAndRemoveTask()
    }
}
