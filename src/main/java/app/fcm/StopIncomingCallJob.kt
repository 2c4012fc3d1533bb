/*
 * After a three-second pause, this stops the CallManager service, sends a local broadcast whose
 * action is the package name plus STOP_INCOMING_CALL, and then sets the call state to Idle.
 */
package app.fcm

import android.content.Intent
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.fcm.AppFirebaseMessagingService
import com.ixrevio.doctorsapp.ui.call.services.CallManager
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class StopIncomingCallJob(
    val service: AppFirebaseMessagingService,
    val app: App,
) {

    suspend operator fun invoke() {

        // If the coroutine is cancelled during this delay, all three steps are skipped.
        delay(3.seconds)

        service.stopService(Intent(service, CallManager::class.java))
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(service.applicationContext)
            .sendBroadcast(Intent().apply { action = service.packageName + ".STOP_INCOMING_CALL" })

        app.setCallState(App.CallState.Idle)
    }
}
