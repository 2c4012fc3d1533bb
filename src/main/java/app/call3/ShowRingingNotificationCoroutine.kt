/*
 * Shows the incoming-call notification from a CallManager service and starts the ringing. It
 * builds an ongoing call notification with accept and reject actions, tries briefly to load the
 * caller's picture, and makes the service a foreground service. It then turns the screen on past
 * the lock screen and opens the call screen when allowed. Last, it starts the ringtone loop from
 * playRingtone and a repeating vibration. The manager's keyguardLock, ringtone, ringingJob and
 * vibrator are left set, and this function releases none of them.
 */
package app.call3

import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import app.common.isAppInForeground
import notification.addEntry
import timber.log.Timber
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.call.services.CallManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat as ContextCompat
import android.os.VibrationEffect
import java.net.URL
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import notification.CallChannelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun showRingingNotification(manager: CallManager, params: InvitationParams, callerName: String, fullScreenPendingIntent: PendingIntent, cancelIntent: PendingIntent, rejectIntent: PendingIntent, launchIntent: Intent) {

    var builder = NotificationCompat.Builder(
        manager,
        CallChannelHelper.getChannelId(manager)
    )

    builder.setContentTitle(params.fromUserName)
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setColor(ContextCompat.getColor(manager, R.color.appColorAccent))

    builder.addEntry(callerName, callerName)

    // This priority only matters below Android 8; from then on the channel's importance decides
    // how the notification is shown.
    @Suppress("DEPRECATION")
    builder.setPriority(Notification.PRIORITY_MAX)
    builder.setOngoing(true)
    builder.setCategory(Notification.CATEGORY_CALL)
    builder.setFullScreenIntent(fullScreenPendingIntent, false)


    // This later call replaces the intent and flag set just above, so the full-screen intent is
    // marked high priority.
    builder.setFullScreenIntent(fullScreenPendingIntent, true)

    // The accept button fires cancelIntent.
    builder.addAction(0, manager.getString(R.string.accept), cancelIntent)
    builder.addAction(0, manager.getString(R.string.reject), rejectIntent)

    val delayTime = 1.5.toDuration(DurationUnit.SECONDS)
    try {

        // Load the caller's picture, giving up after the timeout
        withTimeout(delayTime) {
            val startTime = System.currentTimeMillis()
            builder.setLargeIcon(
                withContext(Dispatchers.IO) {
                    URL(params.fromUserProfileImage).openStream().use { BitmapFactory.decodeStream(it) }
                }
            )

            val endTime = System.currentTimeMillis()
            Timber.d("Time took to load user image: ${endTime - startTime}s")

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


    val app = manager.application as App
    // Posting through startForeground both shows the notification and promotes the service. The id
    // is the loaded profile's id, or 0 when none is loaded.
    manager.startForeground((app.profileData.value as ProfileResponseDataNew?)?.id ?: 0, builder.build())

    CallManager.currentSessionId = params.sessionId

    val keyguardManager = manager.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val keyguardLock = keyguardManager.newKeyguardLock("keyguard")
    manager.keyguardLock = keyguardLock

    val powerManager = manager.getSystemService(Context.POWER_SERVICE) as PowerManager
    // ACQUIRE_CAUSES_WAKEUP together with a full wake lock switches the screen on rather than only
    // keeping the CPU awake.
    val wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "ixrevio:CallManager")


    keyguardLock.disableKeyguard()
    // The 60-second timeout lets the wake lock release itself even if nothing else releases it.
    wakeLock.acquire(60 * 1000L)

    fun safeStartActivity() {
        // The callers below only come here where the system lets the call screen open.
        manager.startActivity(launchIntent)
    }
    // Without the overlay permission the call screen may only be opened while the app is in the foreground
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(manager))) {


        val foregrounded = isAppInForeground()
        Timber.d("isSafeToLaunch: foregrounded: $foregrounded")

        // In this case only a warning is logged, and the notification's full-screen intent is left
        // as the way to the call screen.
        if(!foregrounded) {
            Timber.w("isSafeToLaunch:  foregrounded: $foregrounded, App is in background & app does not have drawOverOtherApps permission")
        } else {
            safeStartActivity()
        }
    }
    else {
        safeStartActivity()
    }


    // getRingtone can return null, which is why every later ringtone access uses safe calls.
    var notificationSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    manager.ringtone = RingtoneManager.getRingtone(manager, notificationSound)
    // Routing through the ring stream makes the ringer volume and silent mode apply to this sound.
    manager.ringtone?.audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setLegacyStreamType(AudioManager.STREAM_RING)
        .build()

    // This scope has no parent, so the loop ends only after its 45 checks or through the
    // ringingJob stored on the manager.
    manager.ringingJob = CoroutineScope(Dispatchers.Default).launch {
        playRingtone(manager)
    }


    manager.vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vm = manager.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vm.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        manager.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }



    // Timings alternate off and on, starting with off: no wait, buzz 500 ms, pause 500, buzz 500,
    // pause 1000, which gives a 2.5-second cycle.
    val durationMs = longArrayOf(0, 500, 500, 500, 1000)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Repeat index 0 loops the whole pattern until the vibrator is cancelled.
        val vibrationEffect = VibrationEffect.createWaveform(durationMs, 0)
        manager.vibrator?.vibrate(vibrationEffect)
    } else {
        @Suppress("DEPRECATION")
        manager.vibrator?.vibrate(durationMs, 0) // 0 means repeat from the beginning of the array
    }


}
