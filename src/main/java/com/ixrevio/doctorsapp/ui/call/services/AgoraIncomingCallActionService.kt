/*
 * Handles the accept and reject actions for an incoming call invitation carried as a parcelable
 * extra. Each start first promotes the service to the foreground with a low-priority notification
 * whose text follows the action, then reads the invitation and stops early when it has no caller
 * id. Accept messages the caller through App and hands the outcome to EndCallAction or
 * DismissCallErrorHandler. Reject resets the call state, reports to the API, silences and stops
 * the running CallManager, closes IncomingCallActivity and messages the caller. Both branches find
 * the current call screen through App.callActivityRef.
 */
package com.ixrevio.doctorsapp.ui.call.services

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.api.ApiHelper
import app.call3.CallUpdateCallback2
import app.call3.DismissCallErrorHandler
import app.call3.EndCallAction
import app.call3.NoOpAction
import app.call3.ShowErrorToastAction
import app.common.dismissActivityProgress
import app.common.showActivityProgress
import app.imagezoom.BaseActivity
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.AppLifeCycleService
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams
import com.ixrevio.doctorsapp.ui.call.IncomingCallActivity
import app.logging.AppLogger
import notification.CallChannelHelper
import notification.addEntry

class AgoraIncomingCallActionService : Service() {

    var handler: Handler? = null

    companion object {
        const val initialValue = 0

        /**
         * Posts an auto-cancelling group-summary notification on the call channel with the message
         * as both short and expanded text, then stops the given service. The id comes from the
         * current time truncated to Int, so each post is shown on its own instead of replacing the
         * last one.
         */
        @JvmStatic
        fun showCallNotification(context: AgoraIncomingCallActionService, title: String, message: String) {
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
                notify(
                    null,
                    System.currentTimeMillis().toInt(),
                    builder.build()
                )
            }
            context.stopSelf()
        }
    }

    /**
     * Does nothing while App still references a call activity; otherwise it hands windUpApp a
     * block that stops AppLifeCycleService.
     */
    fun stopLifeCycleServiceIfIdle() {
        val app = application as App
        if (null == app.callActivityRef?.get()) {
            app.windUpApp {
                stopService(
                    Intent(
                        this,
                        AppLifeCycleService::class.java
                    )
                )
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Null when App holds no reference or its referent has been collected.
     */
    fun getCurrentActivity(): BaseActivity? {
        val app = application as App
        return app.callActivityRef?.get()
    }

    /**
     * The service returns START_STICKY on every path, and it stops itself only on the blank-caller
     * path and for unrecognised non-null actions.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        handler = Handler()
        // Start foreground immediately
        val message = when (intent?.action) {
            "RejectCallAction" -> getString(R.string.refusing_incoming_call)
            "AcceptCallAction" -> getString(R.string.accepting_incoming_call)
            else -> {
                getString(R.string.processing_incoming_call)
            }
        } ?: getString(R.string.processing_incoming_call)

        val builder = NotificationCompat.Builder(this, CallChannelHelper.getChannelId(this))
            .apply {
                this.setContentTitle(getString(R.string.app_name))
                this.setSmallIcon(R.drawable.ic_notification)
                this.setColor(ContextCompat.getColor(this@AgoraIncomingCallActionService, R.color.appColorAccent))
                this.setContentText(message)
                // -1 is NotificationCompat.PRIORITY_LOW, which keeps this progress notice
                // unobtrusive.
                this.setPriority(-1)
                setOngoing(false)
            }
        val notification = builder.build()
        // This runs before any early return, so every start posts the fixed-id 2096 notification,
        // and repeated starts update that one entry.
        startForeground(2096, notification)

        // API 33 and later use the typed lookup. A missing extra falls back to a default
        // InvitationParams, so the code below never sees null.
        val invitation = (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("invitation", InvitationParams::class.java)
        } else {
            intent?.getParcelableExtra<InvitationParams>("invitation")
        }) ?: InvitationParams()

        // Without a caller id there is no peer to message.
        if (invitation.fromUserId.isBlank()) {
            stopSelf()
            return START_STICKY
        }

        when (intent?.action) {
            "AcceptCallAction" -> {
                AppLogger.i("acceptCallAPI: ")
                val app = application as App
                val weakActivity = app.callActivityRef?.get()
                // Progress is shown only when the referenced screen is the incoming call screen.
                if (weakActivity is IncomingCallActivity) {
                    weakActivity.showActivityProgress()
                }
                // The service does not stop itself here: it is passed to EndCallAction, and the
                // foreground notification stays up until something else stops the service.
                app.sendMessageToPeer(
                    invitation.fromUserId,
                    "CALL_ACCEPTED",
                    EndCallAction(
                        app,
                        invitation,
                        this
                    ),
                    DismissCallErrorHandler(
                        weakActivity
                    )
                )
                return START_STICKY
            }
            "RejectCallAction" -> {
                val app = application as App
                app.setCallState(
                    App.CallState.Idle
                )
                AppLogger.i("rejectCallAPI: ")
                // A type that is not numeric is sent as 0. If getApi returns null, the request is
                // skipped silently.
                ApiHelper.getApi()
                    .sendVirtualRequest(2, invitation.sessionId, invitation.type.toIntOrNull() ?: 0)
                    ?.enqueue(
                        CallUpdateCallback2(
                            this
                        )
                    )
                // Stops the ringtone and vibration, then the CallManager service itself; both
                // calls do nothing when no CallManager is registered.
                app.callManagerRef?.get()?.stopRinging()
                app.callManagerRef?.get()?.stopSelf()
                val weakActivity =
                    getCurrentActivity()
                if (weakActivity is IncomingCallActivity) {
                    weakActivity.dismissActivityProgress()
                }
                if (weakActivity is IncomingCallActivity) {
                    weakActivity.finish()
                }
                AppLogger.i("rejectCall: ")
                // Send rejection logic...
                val app1 = application as App
                val weakActivity1 =
                    getCurrentActivity()
                // The screen finished just above reports isFinishing, so progress appears only if
                // the reference now points to another live incoming call screen.
                if (weakActivity1 is IncomingCallActivity && !weakActivity1.isFinishing) {
                    weakActivity1.showActivityProgress()
                }
                // Success needs no follow-up; a failure is reported as a toast through this
                // service.
                app1.sendMessageToPeer(
                    invitation.fromUserId,
                    "CALL_REJECTED",
                    NoOpAction.INSTANCE,
                    ShowErrorToastAction(
                        this
                    )
                )
                return START_STICKY
            }
            // A start with no action keeps the service running in the foreground.
            null -> return START_STICKY
            else -> {}
        }
        // Any other action only tidies up: it stops the lifecycle service if no call screen
        // remains, then stops this service.
        stopLifeCycleServiceIfIdle()
        stopSelf()
        return START_STICKY
    }

    override fun onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true)
        super.onDestroy()
    }
}
