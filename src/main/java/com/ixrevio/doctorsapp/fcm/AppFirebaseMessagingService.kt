/*
 * Turns each incoming Firebase Cloud Messaging push for the logged-in user into one of three
 * outcomes: a tap-to-open system notification, an incoming call started through the CallManager
 * foreground service, or a restart of invitation listening. onMessageReceived first checks the
 * POST_NOTIFICATIONS permission. processNotification then checks the stored access token and the
 * activity App currently holds before branching on the payload's "notification_type" string. Most
 * branches copy payload fields into an Intent for SplashScreenActivity, wrap it in a PendingIntent
 * whose request code is the numeric type, and post it through showNotification on the "generic"
 * channel. The call branches share state with App and CallManager (callManagerRef, callState,
 * userId, pendingCallData, currentSessionId), and restartInProgress carries the restart branch's
 * state between messages handled by one service instance.
 */
package com.ixrevio.doctorsapp.fcm

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common.isAppInForeground
import app.common.isServiceRunning
import app.common.stringOrEmpty
import app.fcm.InvitationRestartCallback
import app.fcm.RestartInvitationAction
import app.fcm.StopIncomingCallJob
import app.logging.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.AppLifeCycleService
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.CallNotificationExtraData
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.IntendedDoctor
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity
import com.ixrevio.doctorsapp.ui.call.services.CallManager
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Set to true when the "23" branch starts a restart, and set back to false on each path here
     * that ends without handing off. On the two hand-off paths it stays true, and this service
     * instance is passed to RestartInvitationAction and InvitationRestartCallback. It is an
     * instance field, so a newly created service starts at false.
     */
    var restartInProgress = false
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        /**
         * A computed getter, so the SDK check runs on every access. FLAG_UPDATE_CURRENT makes a
         * later PendingIntent with the same request code and an equal Intent replace the earlier
         * one's extras. From API 23 on, FLAG_IMMUTABLE is added as well.
         */
        private val PENDING_INTENT_FLAGS: Int
            get() = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                }
                else -> {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            }
    }

    /**
     * Every message, including call invitations and restart pushes, depends on this permission
     * check. A denied permission records a non-fatal report and drops the message without handling
     * it.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val isNotificationEnabled = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (!isNotificationEnabled) {
            val reporter = FirebaseCrashlytics.getInstance()
            // Reads the cached profile JSON only to put an id into the report. A missing entry
            // gives "", so profile is null and the report reads "ID : null".
            val userData = getSharedPreferences("AuthPrefs", MODE_PRIVATE).getString("user_data", "") ?: ""
            // A fresh Json instance with ignoreUnknownKeys lets the stored profile carry fields
            // the serializer doesn't know. Malformed stored JSON makes decodeFromString throw out
            // of onMessageReceived.
            val profile = if (userData.isBlank()) null else Json { ignoreUnknownKeys = true }.decodeFromString(ProfileResponseDataNew.serializer(), userData)
            reporter.recordException(Exception("Push notification is disabled. | User : Doctor | ID : ${profile?.id}"))
            return
        }

        val data = message.data
        // The whole RemoteMessage is passed along as well, but processNotification uses it only
        // for the fallback notification's title and body.
        processNotification(data, message)
    }

    /**
     * This is the single posting point for most branches. Notifications are keyed by the pair
     * (tag, id), so a non-empty tag such as "15" keeps those ids apart from untagged ones.
     */
    private fun showNotification(id: Int, builder: NotificationCompat.Builder, tag: String? = null) {
        // The permission is checked again here, so a denied permission turns the call into a no-op
        // instead of posting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // permission granted
            if (tag.stringOrEmpty().isEmpty())
                NotificationManagerCompat.from(this).notify(null, id, builder.build())
            else NotificationManagerCompat.from(this).notify(tag, id, builder.build())
        }
    }
    /**
     * Handles type "56". Unlike the other branches, an empty message does not stop the post. Only
     * a userId that doesn't parse as an Int stops it.
     */
    private fun handleOneToOneChatMessage (data: Map<String, String>) {
        AppLogger.logger.log("newMessage: New one to one chat message received.")
        val message = data["message"]?.trim() ?: ""
        val userId = data["userId"]?.trim() ?: ""
        val doctorId = userId.toIntOrNull()
        // The elvis operator replaces only a missing title. A title that is present but blank
        // stays blank after trim.
        val senderName = data["title"]?.trim() ?: getString(R.string.app_name)
        // handle null doctor id
        if (doctorId == null) {
            AppLogger.logger.log("Doctor id found null: ${data["userId"]?.trim()}")
            return
        }

        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notification_type", "56")
        intent.putExtra("nav", "open")
        intent.putExtra("fromFcm", true)
        intent.putExtra("open", "one_to_one_chat")
        // Put as an Int extra, while the other branches put their ids as Strings, so the reader
        // must use the Int getter for "userId".
        intent.putExtra("userId", doctorId) // here it is doctor Id
        // The request code follows the notification type, so one-to-one chat pushes share one
        // PendingIntent, and the most recent such post supplies the extras on tap.
        val requestCode = "56".toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PENDING_INTENT_FLAGS
        )
        val builder = NotificationCompat.Builder(this, "generic")
        builder.setContentTitle(senderName)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
        builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
        builder.setContentIntent(pendingIntent)
        builder.setGroupSummary(true)
        builder.setGroup("generic")
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        // The id is the low 32 bits of the current epoch milliseconds. Each push therefore adds a
        // new notification rather than replacing one, and only two posts within the same
        // millisecond would share an id and overwrite each other.
        showNotification(id = System.currentTimeMillis().toInt(), builder = builder)
    }

    /**
     * Called only for type "49". Like the inline branches, it drops the push when the trimmed
     * message is empty and forwards the topic and group fields as String extras, with "" for any
     * missing field.
     */
    private fun handleMessageNotification(notificationType: String, data: Map<String, String>) {
        val message: String = data["message"]?.trim().stringOrEmpty()
        if (message.isEmpty()) return

        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notification_type", data["notification_type"])
        intent.putExtra("message", message)
        intent.putExtra("topic_id", data["topic_id"].stringOrEmpty())
        intent.putExtra("post_image", data["post_image"].stringOrEmpty())
        intent.putExtra("group_name", data["group_name"].stringOrEmpty())
        intent.putExtra("topic_name", data["topic_name"].stringOrEmpty())
        intent.putExtra("topic_description", data["topic_description"].stringOrEmpty())
        intent.putExtra("members_count", data["members_count"].stringOrEmpty())
        intent.putExtra("posts_count", data["posts_count"].stringOrEmpty())
        // The caller always passes "49", so toInt succeeds and the request code is 49. A
        // non-numeric type would throw NumberFormatException.
        val requestCode = if (notificationType.isEmpty()) 0 else notificationType.toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PENDING_INTENT_FLAGS
        )
        val builder = NotificationCompat.Builder(this, "generic")
        builder.setContentTitle(getString(R.string.app_name))
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
        builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
        builder.setContentIntent(pendingIntent)
        builder.setGroupSummary(true)
        builder.setGroup("generic")
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        showNotification(id = System.currentTimeMillis().toInt(), builder = builder)
    }

    /**
     * Used only for pushes whose type matches no branch. It posts directly through
     * NotificationManagerCompat instead of through showNotification.
     */
    private fun showUnknownNotification(intent: Intent, body: String, title: String) {
        val isGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (!isGranted) return

        // Plain assignment replaces any flags already on the intent. Together with NEW_TASK,
        // CLEAR_TASK clears the existing task before SplashScreenActivity starts, and CLEAR_TOP is
        // added only from API 23.
        intent.flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Every unknown notification shares request code -1, so with FLAG_UPDATE_CURRENT the
        // newest intent's extras replace the earlier ones.
        val requestCode = "-1".toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PENDING_INTENT_FLAGS
        )
        val notificationManager = NotificationManagerCompat.from(this)
        val builder = NotificationCompat.Builder(this, "generic")
        builder.setContentTitle(title)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
        builder.setContentText(body).setStyle(NotificationCompat.BigTextStyle().bigText(body))
        builder.setContentIntent(pendingIntent)
        builder.setGroupSummary(true)
        builder.setGroup("generic")
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        // The tag "-1" puts these posts in their own (tag, id) namespace, apart from the untagged
        // notifications.
        notificationManager.notify("-1", System.currentTimeMillis().toInt(), builder.build())
    }

    override fun onNewToken(newToken: String) {
        val app = application
        // Token refreshes are forwarded only when the application is an App. Otherwise the new
        // token is ignored here.
        if (app is App) app.onNewFcmToken(newToken)
    }

    /**
     * Checks run in a fixed order: login, then the in-call check, then dispatch on type. Only
     * unmatched types reach the generic fallback at the end, because every matched branch ends in
     * return.
     */
    private fun processNotification(data: Map<String, String>, message: RemoteMessage) {
        // A null or blank access token counts as logged out, and the push is dropped whatever its
        // type.
        val token = getSharedPreferences("AuthPrefs", MODE_PRIVATE).getString("access_token", "")
        if ((token ?: "").isBlank()) {
            AppLogger.logger.log("processNotification: User is not logged in.")
            return
        }

        val app = application as App
        // The held activity reference can be absent or cleared, and then the in-call check below
        // lets the push through.
        val activityContext = app.callActivityRef?.get()
        // While a live IxrevioCallActivity is held, every push is dropped, including chat messages
        // and call invitations.
        if (activityContext != null && !activityContext.isDestroyed && !activityContext.isFinishing && activityContext is IxrevioCallActivity) {
            AppLogger.logger.log("processNotification: User is on call.")
            return
        }

        // A missing "notification_type" becomes "", which matches no branch and falls through to
        // the fallback.
        val notificationType = data["notification_type"] ?: ""

        when (notificationType) {
            "49" -> {
                handleMessageNotification(notificationType, data)
                return
            }

            "56" -> {
                handleOneToOneChatMessage(data)
                return
            }
            "17" -> {
                // Topic push: the message must be non-empty after trim. The group fields are
                // forwarded as trimmed Strings, with "" for missing keys, and the request code is
                // 17.
                AppLogger.logger.log("newMessage: New Topic Added.")
                val message: String = data["message"]?.trim().stringOrEmpty()
                if (message.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("message", message)
                intent.putExtra("group_id", data["group_id"]?.trim() ?: "")
                intent.putExtra("group_name", data["group_name"]?.trim() ?: "")
                intent.putExtra("group_post_count", data["group_post_count"]?.trim() ?: "")
                intent.putExtra("group_member_count", data["group_member_count"]?.trim() ?: "")
                val requestCode = if (notificationType.isEmpty()) 0 else notificationType.toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PENDING_INTENT_FLAGS
                )
                val builder = NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)
                return
            }

            "1",
            "2",
            "16",
            "18",
            "19",
            "22" -> {
                // Each of these six types has its own PendingIntent slot, because the request code
                // is the type itself. For example, two "16" pushes for articles A and B share
                // request code 16, and FLAG_UPDATE_CURRENT gives both notifications B's extras, so
                // tapping either opens B.
                AppLogger.logger.log("newMessage: New article notification received.")
                val message: String = data["message"]?.trim().stringOrEmpty()
                // Both message and article_id are required. Either one empty after trim drops the
                // push without any log beyond the line above.
                if (message.isEmpty()) return
                val articleId = data["article_id"]?.trim().stringOrEmpty()
                if (articleId.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("message", message)
                intent.putExtra("article_id", articleId)
                intent.putExtra("comment_id", data["comment_id"]?.trim() ?: "")
                intent.putExtra("like_count", data["like_count"]?.trim() ?: "")
                intent.putExtra("reply_count", data["reply_count"]?.trim() ?: "")
                intent.putExtra("comment", data["comment"]?.trim() ?: "")
                intent.putExtra("created_at", data["created_at"]?.trim() ?: "")
                intent.putExtra("is_doctor", data["is_doctor"]?.trim() ?: "")
                intent.putExtra("user_id", data["user_id"]?.trim() ?: "")
                intent.putExtra("user_name", data["user_name"]?.trim() ?: "")
                intent.putExtra("user_image", data["user_image"]?.trim() ?: "")
                val requestCode = if (notificationType.isEmpty()) 0 else notificationType.toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PENDING_INTENT_FLAGS
                )
                val builder = NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)
                return
            }

            "3",
            "4",
            "5",
            "6",
            "21",
            "50" -> {
                // Post pushes require a non-empty message and post_id. The remaining fields are
                // forwarded as trimmed Strings, with "" for missing keys.
                AppLogger.logger.log("newMessage: New article notification received.")
                val message: String = data["message"]?.trim().stringOrEmpty()
                if (message.isEmpty()) return
                val postId = data["post_id"]?.trim().stringOrEmpty()
                if (postId.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("message", message)
                intent.putExtra("post_id", postId)
                intent.putExtra("group_name", data["group_name"]?.trim() ?: "")
                intent.putExtra("topic_name", data["topic_name"]?.trim() ?: "")
                intent.putExtra("comment_id", data["comment_id"]?.trim() ?: "")
                intent.putExtra("title", data["title"]?.trim() ?: "")
                intent.putExtra("user_id", data["user_id"]?.trim() ?: "")
                intent.putExtra("user_name", data["user_name"]?.trim() ?: "")
                intent.putExtra("user_image", data["user_image"]?.trim() ?: "")
                intent.putExtra("is_liked", data["is_liked"]?.trim() ?: "")
                intent.putExtra("like_count", data["like_count"]?.trim() ?: "")
                intent.putExtra("reply_count", data["reply_count"]?.trim() ?: "")
                intent.putExtra("comment", data["comment"]?.trim() ?: "")
                intent.putExtra("comment_id", data["comment_id"]?.trim() ?: "")
                intent.putExtra("created_at", data["created_at"]?.trim() ?: "")
                intent.putExtra("is_doctor", data["is_doctor"]?.trim() ?: "")
                intent.putExtra("post_image", data["post_image"]?.trim() ?: "")
                // Parses the type as a string, which gives the same result as the other branches:
                // for example, "21" becomes request code 21.
                val requestCode = (if (notificationType.isEmpty()) "0" else notificationType).toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PENDING_INTENT_FLAGS
                )
                val builder = NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)
                return
            }

            "47" -> {
                // Carries only the type and message to SplashScreenActivity, and uses request code
                // 47.
                val message: String = data["message"]?.trim().stringOrEmpty()
                if (message.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("message", message)
                val requestCode = if (notificationType.isEmpty()) 0 else notificationType.toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PENDING_INTENT_FLAGS
                )
                val builder = NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)
                return

            }

            "13",
            "25" -> {
                // Both guards run before the cancelled check below. So while a CallManager is held
                // or the call state is not Idle, invitations and cancellations alike are dropped.
                if (app.callManagerRef != null) return
                if (app.callState != App.CallState.Idle) return

              // A missing "extra" becomes "{}", which decodes to a default
              // CallNotificationExtraData. A JSON null also decodes to null through the nullable
              // serializer and is replaced by the default instance, while malformed JSON throws.
              val extraData = data["extra"] ?: "{}"

                val jsonProps = Json { ignoreUnknownKeys = true }
                val callData = jsonProps.decodeFromString(CallNotificationExtraData.serializer().nullable, extraData) ?: CallNotificationExtraData()
                val doctorId = callData.fromUserId
                val doctorName = callData.fromUserName
                val doctorImage = callData.fromUserImage
                val sessionId = callData.sessionId
                // Maps the payload's two spellings onto the type codes used by InvitationParams.
                // For example, "0" or "false" gives "2", and "1" or "true" gives "1". Any other
                // value gives "", which fails the validity check below and leads to the "Invalid
                // ChatInfo" report.
                val isVideoCall = when (callData.isVideo) {
                    "0"     -> "2"
                    "1"     -> "1"
                    "true"  -> "1"
                    "false" -> "2"
                    else    -> ""
                }
                val patientId = callData.toUserId

                // A push addressed to a user id other than the one App holds is dropped silently,
                // before any report is recorded.
                if (app.userId != patientId) return

                // A valid invitation needs a non-blank sender id, a non-empty session id and a
                // recognised call type.
                if (!doctorId.isBlank() && sessionId.isNotEmpty() && !isVideoCall.isBlank()) {
                    // Records every payload key and value as a Crashlytics custom key, and then
                    // records a non-fatal "Establishing Call" exception, for each valid call push,
                    // cancellations included.
                    FirebaseCrashlytics.getInstance().apply {
                        setUserId(app.userId)
                        data.forEach { entry ->
                            setCustomKey(
                               entry.key,
                                entry.value
                            )
                        }
                        log("RECEIVE FCM PUSH")
                        recordException(Exception("Establishing Call"))
                    }

                    // Only the exact string "1" marks a cancellation. Values such as "true" are
                    // treated as a new invitation.
                    val isTerminated =
                        callData.cancelled == "1"

                    // A mutable collection shared through App. It holds cancellations whose
                    // invitation has not arrived yet.
                    val pendingInvitations = app.pendingCallData
                    if (isTerminated) {
                        // A cancellation for the session CallManager is currently showing launches
                        // StopIncomingCallJob on a background coroutine. Any other cancellation is
                        // kept, so that an invitation delivered after its own cancellation can be
                        // swallowed below.
                        when (CallManager.currentSessionId == callData.sessionId) {
                            true -> {
                                GlobalScope.launch(Dispatchers.Default) {
                                    StopIncomingCallJob(
                                        service = this@AppFirebaseMessagingService,
                                        app = app,
                                    ).invoke()
                                }
                            }
                            false -> {
                                pendingInvitations.add(callData)
                            }
                        }
                    } else {
                        // consume the earlier terminated invitation
                        val matchingInvitation = mutableListOf<CallNotificationExtraData>()
                        // Gathers every stored cancellation for this session. For example, if the
                        // cancellation for session S arrived first and was stored, the invitation
                        // for S now removes it and returns without ringing.
                        pendingInvitations.forEach { invitation ->
                            if (invitation.sessionId == sessionId) {
                                matchingInvitation.add(invitation)
                            }
                        }
                        if (matchingInvitation.isNotEmpty()) {
                            // Removal happens after the forEach, because removing inside it would
                            // modify the collection while it is being iterated. All duplicates for
                            // the session go at once.
                            pendingInvitations.removeAll(matchingInvitation.toSet())
                            return
                        }

                        // build doctor object if included in invitation
                        val intendedDoctor = callData.insuranceIntendedDoctorId?.let {
                            // Runs only when insuranceIntendedDoctorId is present. Missing
                            // speciality, name and image become "", while insuranceNumber and
                            // insurancePartnerName pass through unchanged.
                            val insuranceIntendedDoctorSpeciality =
                                callData.insuranceIntendedDoctorSpeciality ?: ""
                            val insuranceIntendedDoctorName =
                                callData.insuranceIntendedDoctorName ?: ""
                            val insuranceIntendedDoctorId = callData.insuranceIntendedDoctorId ?: ""
                            val insuranceIntendedDoctorImage =
                                callData.insuranceIntendedDoctorImage ?: ""
                            val insuranceNumber = callData.insuranceNumber
                            val insurancePartner = callData.insurancePartnerName
                            IntendedDoctor(
                                speciality = insuranceIntendedDoctorSpeciality,
                                name = insuranceIntendedDoctorName,
                                id = insuranceIntendedDoctorId,
                                profilePic = insuranceIntendedDoctorImage,
                                insurancePartnerName = insurancePartner,
                                insuranceNumber = insuranceNumber
                            )
                        }

                        val followupCallType = callData.followupCallType
                        // A follow-up is flagged by either "1" or "true". Any other value, or
                        // none, means it is not a follow-up.
                        val isFollowup =
                            callData.isFollowup == "1" || callData.isFollowup == "true"
                        // The sender id fills both doctorId and fromUserId.
                        val invitation = InvitationParams(
                            type = isVideoCall,
                            fromUserProfileImage = doctorImage,
                            fromUserName = doctorName,
                            sessionId = sessionId,
                            doctorId = doctorId,
                            fromUserId = doctorId,
                            intendedDoctor = intendedDoctor,
                            isFollowup = isFollowup,
                            followupCallType = followupCallType
                        )
                        AppLogger.logger.log("Invitation Params: $invitation")

                        // Set before the service starts, so that a cancellation arriving
                        // afterwards matches at the session comparison above and stops this call.
                        CallManager.currentSessionId = sessionId

                        val intent = Intent(
                            this,
                            CallManager::class.java
                        )
                        intent.putExtra("invitation", invitation)
                        // startForegroundService starts CallManager with the invitation as an
                        // extra. From API 26 on, the started service must itself call
                        // startForeground within the system's time limit.
                        ContextCompat.startForegroundService(this, intent)
                    }

                } else {
                    // A call push that is missing the sender, the session or a recognised type is
                    // reported with the full payload and not handled further.
                    FirebaseCrashlytics.getInstance().apply {
                        setUserId(app.userId)
                        data.forEach { entry ->
                            setCustomKey(
                               entry.key,
                                entry.value
                            )
                        }
                        log("RECEIVE FCM PUSH")
                        recordException(Exception("Establishing Call | Invalid ChatInfo found"))
                    }
                }

                return
            }

            "15" -> {
                // The message must be non-empty. The intent carries only the type and fromFcm, not
                // the message.
                val message: String = data["message"]?.trim() ?: ""
                if (message.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("fromFcm", true)

                val requestCode = "15".toInt()
                // getActivities with a one-element array starts the same single activity. Request
                // code 15 is shared by all pushes of this type.
                val pendingIntent = PendingIntent.getActivities(
                    this, requestCode, arrayOf(intent), PENDING_INTENT_FLAGS
                )
                val builder =
                    NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                // The tag "15" puts these posts in their own (tag, id) namespace, apart from the
                // untagged notifications.
                showNotification(id = System.currentTimeMillis().toInt(), builder, "15")
                return
            }

            "23" -> {
                // Acts only when no restart is already pending on this instance and the app is not
                // in the foreground. Otherwise it just logs and leaves restartInProgress as it is.
                if (!restartInProgress && !isAppInForeground()) {
                    restartInProgress = true
                    AppLogger.logger.log("FCM_Restart:")
                    // Reads App and the held activity again, shadowing the values read at the top
                    // of processNotification.
                    val app = application as App
                    val activityContext = app.callActivityRef?.get()
                    AppLogger.logger.log("FCM_Restart: checking activity.")
                    // Proceeds unless a live IxrevioCallActivity is held. activityContext may
                    // still be a non-null activity of another type here.
                    if (activityContext == null || activityContext.isDestroyed || activityContext.isFinishing || activityContext !is IxrevioCallActivity) {

                        val isServiceActive = isServiceRunning(app,
                            AppLifeCycleService::class.java
                        )
                        // If AppLifeCycleService is running and an activity is held, the restart
                        // action is stored and the service is stopped. If the service is not
                        // running and an activity is held, listenForInvitation is called instead.
                        // With no activity, both paths only clear restartInProgress.
                        if (isServiceActive) {
                            AppLogger.logger.log("FCM_Restart: Remove Invitation Callback.")
                            if (activityContext != null) {
                                AppLogger.logger.log("FCM_Restart: activity present.")
                                // pendingLogoutCallback is assigned before stopService is called,
                                // so it is already set by the time the service begins shutting
                                // down.
                                app.pendingLogoutCallback = RestartInvitationAction(app, this)
                                val intent = Intent(this, AppLifeCycleService::class.java)
                                stopService(intent)
                            } else {
                                AppLogger.logger.log("FCM_Restart: No activity present.")
                                restartInProgress = false
                            }
                        } else {
                            if (activityContext != null) {
                                AppLogger.logger.log("FCM_Restart: activity present.")
                                AppLogger.logger.log("FCM_Restart: Listen for Invitation.")
                                // Passes this service instance to the callback, which leaves
                                // restartInProgress true on this path.
                                app.listenForInvitation(InvitationRestartCallback(this))
                            } else {
                                AppLogger.logger.log("FCM_Restart: No activity present.")
                                restartInProgress = false
                            }

                        }
                    } else {
                        AppLogger.logger.log("FCM_Restart: return")
                        restartInProgress = false
                    }
                } else {
                    AppLogger.logger.log("FCM_Restart: not needed.")
                }

                return
            }

            "9" -> {
                // Consultation chat push: it needs both a trimmed message and a
                // consultationPrimaryId, and it logs both before checking them.
                AppLogger.logger.log("newMessage: New chat message received.")
                val conversationId = data["consultationPrimaryId"]?.trim() ?: ""
                val message: String = data["message"]?.trim() ?: ""
                AppLogger.logger.log("newMessage: message: $message, consultationId: $conversationId")
                if (message.isEmpty() || conversationId.isEmpty()) return

                // Don't show while patient consultation detail screen is already opened
                val curActivity = (application as App).callActivityRef?.get()
                // Any held PatientConsultationProfileActivity suppresses the post, even one that
                // is finishing or destroyed, because only its type is tested.
                if (curActivity != null && curActivity is PatientConsultationProfileActivity) {
                    return
                }

                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                intent.putExtra("nav", "open")
                intent.putExtra("fromFcm", true)
                intent.putExtra("open", "consultation")
                val id = conversationId.toIntOrNull()
                // A non-numeric consultation id is sent as -1. For example, "12a" fails
                // toIntOrNull and gives -1.
                intent.putExtra("id", id ?: -1)
                intent.putExtra("type", "CHAT")
                val requestCode = "9".toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    PENDING_INTENT_FLAGS
                )
                val builder =
                    NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)

                return
            }

            "45" -> {
                // Only the type reaches SplashScreenActivity. The message is shown in the
                // notification but is not passed as an extra, and the request code is 45.
                val message: String = data["message"]?.trim() ?: ""
                if (message.isEmpty()) return
                val intent = Intent(this, SplashScreenActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("notification_type", notificationType)
                val requestCode = "45".toInt()
                val pendingIntent = PendingIntent.getActivity(
                    this, requestCode, intent, PENDING_INTENT_FLAGS
                )
                val builder = NotificationCompat.Builder(this, "generic")
                builder.setContentTitle(getString(R.string.app_name))
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.color = ContextCompat.getColor(this, R.color.appColorAccent)
                builder.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                builder.setContentIntent(pendingIntent)
                builder.setGroupSummary(true)
                builder.setGroup("generic")
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                showNotification(id = System.currentTimeMillis().toInt(), builder)
                return
            }

            else -> {}
        }

        // Reached only when no branch matched, including for a missing type. Under FCM's
        // documented delivery rules, a message with a notification payload comes here only while
        // the app is in the foreground, because in the background the system tray shows it
        // instead.
        AppLogger.logger.log("onMessageReceived: NoData")
        // unknown category: show the notification's own title and body
        val notification = message.notification
        val title = notification?.title
        val body = notification?.body
        // Both the notification's title and body must be present and non-blank, or nothing is
        // shown.
        if (title == null || title.isBlank()) return
        if (body == null || body.isBlank()) return

        val intent = Intent(this, SplashScreenActivity::class.java)
        // This flag is the only extra. showUnknownNotification then sets this intent's launch
        // flags and request code.
        intent.putExtra("isUnknownNotification", true)
        showUnknownNotification(intent, body, title)
    }
}
