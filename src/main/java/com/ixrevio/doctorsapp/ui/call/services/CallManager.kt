/*
 * Runs the ringing side of an incoming call. The first start that carries an invitation records
 * the caller and session. It then makes sure a profile with a positive id is loaded, fetching it
 * through ProfileCheckCallback if needed, before asking App to listen for the invitation through
 * CallResponseHandler. The ringtone, vibrator, coroutine jobs and keyguard lock are assigned by
 * other code. stopRinging and onDestroy release them, and CallTimeoutJob calls both stopRinging
 * and stopSelf after 45 seconds without an answer. onDestroy also unregisters the service from App
 * and winds the app up when no call screen is open. The companion builds the call-status and
 * missed-call notifications.
 */
package com.ixrevio.doctorsapp.ui.call.services

import android.Manifest
import android.app.KeyguardManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.media.Ringtone
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.api.ApiHelper
import app.call3.ProfileCheckCallback
import app.call3.StopLifecycleServiceAction
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity
import kotlinx.coroutines.Job
import app.logging.AppLogger
import notification.CallChannelHelper
import notification.addEntry

class CallManager : Service() {

    var ringingJob: Job? = null
    /**
     * Cancelled and cleared by stopRinging.
     */
    var timeoutJob: Job? = null
    var ringtone: Ringtone? = null
    var vibrator: Vibrator? = null
    var keyguardLock: KeyguardManager.KeyguardLock? = null
    /**
     * Blank means no call has been taken by this instance. It is set once and stays set for the
     * life of the instance, so later starts are ignored until the service is destroyed and
     * recreated.
     */
    @JvmField var currentUserId: String = ""

    companion object {
        /**
         * Lives in the companion, so it is shared across instances; onDestroy clears it.
         */
        @JvmField var currentSessionId: String = ""

        /**
         * Marks the call Idle before posting, then posts a group-summary notification with a
         * time-based id and stops the service.
         */
        @JvmStatic
        fun showCallNotification(context: CallManager, title: String, message: String) {
            context.appInstance.setCallState(App.CallState.Idle)
            NotificationManagerCompat.from(context).run {
                val builder = NotificationCompat.Builder(context, CallChannelHelper.getChannelId(context)).apply {
                    this.setContentTitle(title)
                    this.setSmallIcon(R.drawable.ic_notification)
                    this.setColor(ContextCompat.getColor(context, R.color.appColorAccent))
                    this.addEntry(
                        contentText = message,
                        bigText = message
                    )
                    this.setGroupSummary(true)
                    this.setGroup(CallChannelHelper.getChannelId(context))
                    this.setAutoCancel(true)
                    this.setShowWhen(true)
                }
                this.notify(
                    null,
                    System.currentTimeMillis().toInt(),
                    builder.build()
                )
            }
            context.stopSelf()
        }

        /**
         * Posts nothing unless POST_NOTIFICATIONS is granted. Tapping the notification opens
         * SplashScreenActivity in a fresh task with isUnknownNotification set.
         */
        @JvmStatic
        fun showMissedCallNotification(context: CallManager, peerUserName: String) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    "27".toInt(),
                    Intent(
                        context,
                        SplashScreenActivity::class.java
                    ).apply {
                        this.putExtra("isUnknownNotification", true)
                        // Both branches start a new task and clear the old one; API 23 and later
                        // also add CLEAR_TOP.
                        this.flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        } else {
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    },
                    getPendingIntentFlags()
                )
                NotificationManagerCompat.from(context).run {
                    val builder = NotificationCompat.Builder(
                        context,
                        "generic"
                    ).apply {
                        this.setContentTitle(context.getString(R.string.app_name))
                        this.setSmallIcon(R.drawable.ic_notification)
                        this.setColor(ContextCompat.getColor(context, R.color.appColorAccent))
                        this.setContentText(
                            context.getString(
                                R.string.missed_notification_message,
                                peerUserName
                            )
                        )
                        this.setStyle(NotificationCompat.BigTextStyle().run {
                            bigText(
                                context.getString(
                                    R.string.missed_notification_message,
                                    peerUserName
                                )
                            )
                        })
                        setContentIntent(pendingIntent)
                        setGroupSummary(true)
                        setGroup("generic")
                        setAutoCancel(true)
                        this.setShowWhen(true)
                    }
                    // The tag "27" and a time-based id together identify this entry, so each
                    // missed call shows separately.
                    this.notify(
                        "27",
                        System.currentTimeMillis().toInt(),
                        builder.build()
                    )
                }
            }
        }

        /**
         * UPDATE_CURRENT makes a matching pending intent take the new extras. IMMUTABLE is added
         * from API 23, because API 31 and later require every PendingIntent to declare its
         * mutability.
         */
        @JvmStatic
        fun getPendingIntentFlags(): Int {
            return if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each release sits in its own try, so one failure cannot skip the others. Nulling the fields
     * makes a second call a no-op. ringingJob is left for onDestroy to cancel.
     */
    fun stopRinging() {
        try {
            timeoutJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timeoutJob = null
        try {
            ringtone?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ringtone = null
        try {
            vibrator?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        vibrator = null
    }

    /**
     * Casts the application on every access.
     */
    val appInstance: App get() = application as App

    /**
     * The session id is cleared and ringing stopped first. The keyguard is then re-enabled if a
     * lock was taken. The service unregisters from App, and the lifecycle service is wound down
     * only when no call screen is open.
     */
    override fun onDestroy() {
        currentSessionId = ""
        ringingJob?.cancel()
        ringingJob = null
        stopRinging()
        keyguardLock?.reenableKeyguard()
        val app = (application as App)
        app.callManagerRef = null
        val weakActivity = app.callActivityRef?.get()
        if (null == weakActivity) {
            app.windUpApp(StopLifecycleServiceAction(this))
        }
        // STOP_FOREGROUND_REMOVE needs API 24; older versions use the boolean form, with the same
        // effect of removing the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val handler = Handler()
        intent?.getBooleanExtra("fromFcm", false)
        val invitation = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("invitation", InvitationParams::class.java)
        } else {
            intent?.getParcelableExtra<InvitationParams>("invitation")
        }
        // Without an invitation there is nothing to ring for.
        if (invitation == null) {
            stopSelf()
            return START_STICKY
        }

        // A second start while a caller is already recorded is ignored, so the first call keeps
        // ringing.
        if (!currentUserId.isBlank()) {
            return START_STICKY
        }

        // The caller id is recorded before any asynchronous work, so a start that arrives during
        // the profile fetch is already ignored.
        currentUserId = invitation.fromUserId
        AppLogger.i("User ID: $currentUserId")
        currentSessionId = invitation.sessionId
        // The work is wrapped in a lambda so the same step runs either now or after the profile
        // fetch. The trailing Unit makes its type () -> Unit.
        val initializeCallAction = {
            this.appInstance.listenForInvitation(
                CallResponseHandler(
                    this,
                    invitation
                )
            )
            Unit
        }

        val profile: ProfileResponseDataNew? = appInstance.profileData.value
        AppLogger.i("checkInitializeMe: app.me.id.isEmpty() is $profile")
        // The elvis binds tighter than >=, so a missing profile counts as id 0. For example, a
        // null profile gives 0 and triggers a fetch, while id 5 starts listening at once.
        if (profile?.id ?: 0 >= 1) {
            initializeCallAction()
        } else {
            val app = application as App
            // ProfileCheckCallback receives the deferred action and decides when to run it.
            ApiHelper.getApi().fetchProfile()
                .enqueue(
                    ProfileCheckCallback(
                        this,
                        app,
                        initializeCallAction
                    )
                )
        }

        // Both the started and the deferred paths return at once; the call continues through the
        // callbacks.
        return START_STICKY
    }
}
