/*
 * Waits 45 seconds, then on the main thread shows the unavailable toast, sets result code 0
 * (Activity.RESULT_CANCELED) and finishes; it sets no flag and sends no signal.
 */
package app.call2

import app.common.showActivityToast
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.call.VideoCallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// After 45s show the patient-unavailable message and close the screen
suspend fun VideoConnectingTimerCoroutine(activity: VideoCallActivity) {
    delay(45_000)
    withContext(Dispatchers.Main) {
        activity.showActivityToast(activity.getString(R.string.patient_unavailable))
        activity.setResult(0)
        activity.finish()
    }
}
