/*
 * Keeps an incoming-call ringtone sounding by checking it once a second and restarting it whenever
 * it has stopped. If anything throws, it stops and clears the manager's ringtone and ringing job
 * and reports the exception.
 */
package app.call3

import com.ixrevio.doctorsapp.ui.call.services.CallManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

internal suspend fun playRingtone(manager: CallManager) {
    try {
        // Keeps the ringtone going for up to 45 seconds
        for(i in 0..44) {
            // The comparison is false for a null ringtone, so a cleared ringtone is never
            // restarted.
            if (manager.ringtone?.isPlaying == false) {
                manager.ringtone?.play()
            }

            // Cancelling the ringing job makes this delay throw a CancellationException, which the
            // catch below also handles.
            delay(1.toDuration(DurationUnit.SECONDS))
        }
    } catch (e : Exception) {
        try {
            manager.ringtone?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        manager.ringtone = null

        try {
            manager.ringingJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        manager.ringingJob = null

        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}
