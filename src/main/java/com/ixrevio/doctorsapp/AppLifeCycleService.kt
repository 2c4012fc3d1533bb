/*
 * Runs the app as a sticky foreground service so the process keeps going in the background while a
 * low-priority notification is shown. Each onStartCommand builds that notification and calls
 * startForeground again. When the user removes the task, the service stops itself only if none of
 * the FCM or call services are running. When it is destroyed, it winds the application down
 * through App.windUpApp with StopAppAction, then drops its notification.
 */
package com.ixrevio.doctorsapp

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.isServiceRunning
import app.logging.AppLogger
import com.ixrevio.doctorsapp.fcm.FcmNotificationManager
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService
import com.ixrevio.doctorsapp.ui.call.services.CallManager

class AppLifeCycleService : Service() {
    /**
     * Binding is not supported, so the service only lives through startService-style starts.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        AppLogger.writer.debug("onDestroy: ")
        (application as App).windUpApp(StopAppAction)
        // Passing true also removes the notification posted in onStartCommand.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        AppLogger.writer.debug("FCM_Restart: onStartCommand: ")




        AppLogger.writer.debug("onStartCommand: ")

        AppLogger.writer.debug("FCM_Restart: ${application as App}")


        // Create a notification for the foreground service
        val builder = NotificationCompat.Builder(this, "app_lifecycle")
            .apply {
                // The channel id "app_lifecycle" is not created here and must already exist for
                // the notification to be accepted on newer Android versions.
                setContentTitle(getString(R.string.app_name))
                setSmallIcon(R.drawable.ic_notification)
                setColor(ContextCompat.getColor(this@AppLifeCycleService, R.color.appColorAccent))
                setContentText(getString(R.string.running_in_background))
                priority = NotificationCompat.PRIORITY_LOW
                setOngoing(false)
            }

        // Build the notification
        val notification: Notification = builder.build()

        // Start the service in the foreground
        startForeground(834 + 111, notification)
        AppLogger.writer.debug("FCM_Restart: foregroundStarted: ")
        // START_STICKY lets the system recreate the service after killing it, calling
        // onStartCommand again with a null intent, which this method accepts.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        AppLogger.writer.debug("onTaskRemoved: ")
        // Stopping is skipped while a push or call service is active, so a call in progress keeps
        // this service and its process running.
        if (
            !isServiceRunning(this, FcmNotificationManager::class.java)
            && !isServiceRunning(this, CallManager::class.java)
            && !isServiceRunning(this, AgoraIncomingCallActionService::class.java)
        ) {
            stopSelf()
        }
        super.onTaskRemoved(rootIntent)
    }

}
