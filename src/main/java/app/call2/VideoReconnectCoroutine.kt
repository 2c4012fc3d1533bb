package app.call2

import com.ixrevio.doctorsapp.ui.call.VideoCallActivity
import kotlinx.coroutines.delay

// Ends the call through the hang-up button when the patient has not rejoined within 10s
suspend fun VideoReconnectCoroutine(activity: VideoCallActivity) {
    delay(10_000)
    activity.reconnectJob = null
    activity.screen.hangupIcon.callOnClick()
}
