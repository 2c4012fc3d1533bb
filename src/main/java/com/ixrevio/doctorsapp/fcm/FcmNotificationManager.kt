/*
 * Turns push messages into tappable system notifications, using a short-lived foreground service.
 * Each start command carries a numeric type code in its intent action and the message fields as
 * string extras. onStartCommand checks the code and posts a low-priority placeholder notification
 * through startForeground. It then waits until the App holds a loaded profile, fetching it through
 * DoctorApi if needed. After that, a per-type branch builds the target activity intent, wraps it
 * in a PendingIntent, posts the final notification and stops the service. onDestroy takes the
 * service out of the foreground, and the companion supplies the PendingIntent flags and a retry
 * notification helper.
 */
package com.ixrevio.doctorsapp.fcm

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiHelper
import app.api.DoctorApi
import app.common.intOrZero
import app.common.stringOrEmpty
import app.common.trimOrDefault
import app.fcm.ProfileCallback
import app.fcm.StopLifecycleServiceAction
import app.logging.AppLogger
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentAuthor
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments
import com.ixrevio.doctorsapp.entities.discussion.Author
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.entities.discussion.GroupTopicItem
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity
import com.ixrevio.doctorsapp.ui.home.HomeActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity

/**
 * Holds no fields of its own. The only shared state it touches is on the App instance: profileData
 * decides whether a fetch is needed, and callActivityRef is checked in onDestroy and in type 9.
 * Every start command is handled on its own and ends in stopSelf once its notification is posted
 * or dropped.
 */
class FcmNotificationManager : Service() {

    /**
     * Calls windUp only when the App has no live call activity. Otherwise it just removes the
     * foreground placeholder before the normal Service teardown.
     */
    override fun onDestroy() {
        val app: App = application as App
        // get() on the optional weak-style reference is null both when callActivityRef itself is
        // null and when its referent is gone, so either case leads to windUp.
        if (app.callActivityRef?.get() == null)
            app.windUp(StopLifecycleServiceAction(this))


        // Removes the "checking for notification" placeholder posted by startForeground. The
        // user-facing notifications were posted separately through NotificationManagerCompat under
        // time-derived ids, so this call does not target them.
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * The service only supports being started, not bound, so binders always get null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The intent action carries the notification type code, which also serves as the
     * id of the foreground notification.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives an empty type, just as a missing action does. The system can pass a
        // null intent when it recreates this START_STICKY service, and the service then stops
        // itself at once.
        val type: String = intent?.action ?: ""
        if (type.isEmpty()) {
            stopSelf()
            return START_STICKY
        }

        // Only positive integers get past this check. For example, "18" gives id 18, while "abc",
        // "0" or "-3" all give 0 or less and stop the service. A numeric code with no branch
        // below, such as "7", passes here but later reaches the else branch, which only stops.
        val notificationId: Int = type.toIntOrNull() ?: 0
        if (notificationId <= 0) {
            stopSelf()
            return START_STICKY
        }
        // The placeholder must be posted before any profile fetch. When the service is started
        // through a foreground-service request, as the retry action in showNotification does on
        // API 26 and up, startForeground must be called soon after start, not after a network
        // round trip.
        val notificationBuilder =
            NotificationCompat.Builder(this@FcmNotificationManager, "generic")
        notificationBuilder.setContentTitle(getString(R.string.app_name))
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
        notificationBuilder.setContentText(getString(R.string.checking_for_notification))
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
        notificationBuilder.setOngoing(false)
        val statusBarNotification = notificationBuilder.build()
        // The foreground id is the type code. Two pending commands with the same code therefore
        // share one placeholder, and the second startForeground call updates it rather than adding
        // another.
        startForeground(notificationId, statusBarNotification)

        // Builds the notification that matches the type code once the profile is available
        val onProfileLoaded: (ProfileResponseDataNew) -> Unit = { _ ->
            when (type) {
                "5", "6" -> {
                    // A missing message becomes empty text. The message is used both as the
                    // collapsed content text and as the expanded BigTextStyle text.
                    val message: String = intent?.getStringExtra("message")?.trim() ?: ""
                    val targetIntent = Intent(this, PostCommentReplyActivity::class.java)
                    targetIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    // The reply screen gets two parcelables, the post and the comment it belongs
                    // to. Both are filled from the same post_id, so their ids always match.
                    targetIntent.putExtras(
                        bundleOf(
                            "bundle_extra_params_post" to DiscussionPostItem().apply {
                                // post_id arrives as text and is parsed with toIntOrNull before
                                // intOrZero, so text such as "12a" does not reach the post as a
                                // number.
                                this.id = intent?.getStringExtra("post_id")?.trim()
                                    ?.toIntOrNull()
                                    .intOrZero()
                                this.title = intent?.getStringExtra("title")?.trim().stringOrEmpty()
                                this.author = Author().apply {
                                    // user_id is read as an Int extra, while the other ids here
                                    // are parsed from strings. If the sender put it as a String,
                                    // getIntExtra returns the default 0.
                                    this.id = intent?.getIntExtra("user_id", 0).intOrZero()
                                    this.name =
                                        intent?.getStringExtra("user_name")?.trim().stringOrEmpty()
                                    this.profileImage =
                                        intent?.getStringExtra("user_image")?.trim()
                                            .stringOrEmpty()
                                }
                                // The post image comes from post_image, separate from the author's
                                // avatar in user_image.
                                this.profileImage =
                                    intent?.getStringExtra("post_image")?.trim()
                                        .stringOrEmpty()
                            },
                            "bundle_extra_params_comment" to PostCommentsItem().apply {
                                // A missing or non-numeric comment_id, for example "x7", becomes 0
                                // through the elvis default.
                                this.id = intent?.getStringExtra("comment_id")?.trim()
                                    ?.toIntOrNull() ?: 0
                                this.postId = intent?.getStringExtra("post_id")?.trim()
                                    ?.toIntOrNull()
                                    .intOrZero()
                                this.author = Author().apply {
                                    this.id = intent?.getIntExtra("user_id", 0).intOrZero()
                                    this.name =
                                        intent?.getStringExtra("user_name")?.trim().stringOrEmpty()
                                    this.profileImage = intent?.getStringExtra("user_image")?.trim()
                                        .stringOrEmpty()
                                    // is_doctor comes in as text such as "1" and is stored as an
                                    // int flag.
                                    this.isDoctor = intent?.getStringExtra("is_doctor")?.trim()
                                        ?.toIntOrNull().intOrZero()
                                }
                                // is_liked is a Boolean extra mapped to 1 or 0, and a missing
                                // extra counts as not liked.
                                this.isLiked = if (intent?.getBooleanExtra("is_liked", false) == true) 1 else 0
                                // The like and reply counts fall back to "0" through trimOrDefault
                                // and are then parsed with toInt, so they must be numeric text
                                // when present.
                                this.likesCount = intent?.getStringExtra("like_count")?.trim().trimOrDefault("0").toInt()
                                this.repliesCount = intent?.getStringExtra("reply_count")?.trim().trimOrDefault("0").toInt()
                                this.comment = intent?.getStringExtra("comment")?.trim().stringOrEmpty()
                                this.createdAt = intent?.getStringExtra("created_at")?.trim().stringOrEmpty()
                            }
                        )
                    )
                    // The request code is derived from the current time, so each notification of
                    // this type keeps its own PendingIntent, and FLAG_UPDATE_CURRENT does not
                    // overwrite the extras of an older message.
                    val pendingIntent = PendingIntent.getActivity(
                        this, System.currentTimeMillis().toInt(), targetIntent,
                        getPendingIntentFlags()
                    )

                    // Every branch uses the same notification template on the "generic" channel.
                    // Each notification is flagged as a group summary in the "generic" group, is
                    // cancelled when tapped and shows its post time.
                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    NotificationManagerCompat.from(this).let {
                        // A null tag plus a time-derived id makes each message a new notification
                        // instead of replacing the last one. The millisecond time is cut to its
                        // low 32 bits, so the id may be negative, which notify accepts.
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }
                    // Stopping here leads to onDestroy, which removes the placeholder, once the
                    // real notification is posted.
                    stopSelf()
                }
                "3", "4", "21", "50" -> {
                    // These post-level types open the topic post comment screen with only the post
                    // id, group name and topic name. No comment or author data is passed.
                    val message: String = intent?.getStringExtra("message")?.trim() ?: ""
                    val targetIntent = Intent(this, TopicPostCommentActivity::class.java)
                    targetIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    targetIntent.putExtras(
                        bundleOf(
                            "bundle_extra_params_post" to DiscussionPostItem().apply {
                                this.id = intent?.getStringExtra("post_id")?.trim()
                                    ?.toIntOrNull()
                                    .intOrZero()
                                this.groupName =
                                    intent?.getStringExtra("group_name")
                                        ?.trim()
                                        .stringOrEmpty()
                                this.topicName =
                                    intent?.getStringExtra("topic_name")
                                        ?.trim()
                                        .stringOrEmpty()
                            },
                        )
                    )
                    // The request code is the type code. All notifications of one type therefore
                    // share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with
                    // those of the latest message.
                    val pendingIntent = PendingIntent.getActivity(
                        this, notificationId, targetIntent,
                        getPendingIntentFlags()
                    )

                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    NotificationManagerCompat.from(this).let {
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }
                    stopSelf()
                }
                "9" -> {
                    // Type 9 covers a consultation chat message. If the current call activity is
                    // the patient consultation profile screen, the message is dropped without a
                    // notification.
                    val app = application as App
                    // The is check is false when the reference is null or cleared, so a
                    // notification is posted in those cases.
                    if (app.callActivityRef?.get() is PatientConsultationProfileActivity) {
                        stopSelf()
                    } else {
                        val message: String =
                            intent?.getStringExtra("message")?.trim() ?: ""
                        val consultationId =
                            intent?.getStringExtra("consultationId")?.trim() ?: ""
                        val consultationPrimaryId =
                            intent?.getStringExtra("consultationPrimaryId")?.trim() ?: ""

                        val targetIntent = Intent(this, HomeActivity::class.java)
                        targetIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        // HomeActivity receives routing extras: nav "open", fromFcm true and open
                        // "consultation". The bundle below then carries the consultation to open.
                        targetIntent.putExtra("nav", "open")
                        targetIntent.putExtra("fromFcm", true)
                        targetIntent.putExtra("open", "consultation")
                        targetIntent.putExtras(Bundle().apply {
                            // consultationPrimaryId is parsed for the numeric id, and a missing or
                            // non-numeric value, for example "", becomes -1. The full id keeps the
                            // raw string, and the type is always "CHAT".
                            putInt("id", consultationPrimaryId.toIntOrNull() ?: -1)
                            putString("fullId", consultationId)
                            putString("type", "CHAT")
                        })
                        // The request code 9 matches notificationId in this branch.
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            "9".toInt(),
                            targetIntent,
                            getPendingIntentFlags()
                        )

                        val snb =
                            NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                        snb.setContentTitle(getString(R.string.app_name))
                        snb.setSmallIcon(R.drawable.ic_notification)
                        snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                        snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        snb.setContentIntent(pendingIntent)
                        snb.setGroupSummary(true)
                        snb.setGroup("generic")
                        snb.setAutoCancel(true)
                        snb.setShowWhen(true)
                        NotificationManagerCompat.from(this).let {
                            it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                        }
                        stopSelf()
                    }
                }
                "15" -> {
                    val message: String = intent?.getStringExtra("message")?.trim() ?: ""
                    // Type 15 only opens HomeActivity, marked as coming from a push message, with
                    // no other routing extras.
                    val targetIntent = Intent(this, HomeActivity::class.java)
                        .apply {
                            this.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            this.putExtra("fromFcm", true)
                        }
                    // getActivities with a single intent behaves like a one-screen launch. The
                    // type code is used as the request code.
                    val pendingIntent = PendingIntent.getActivities(
                        this, "15".toInt(), arrayOf(targetIntent),
                        getPendingIntentFlags()
                    )
                    val snb =
                        NotificationCompat.Builder(this, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    // Unlike the other branches, this one posts with the tag "15". A notification
                    // is identified by tag plus id, so a type 15 notification can never be
                    // replaced by a null-tag post with the same id.
                    NotificationManagerCompat.from(this).notify(
                        "15",
                        System.currentTimeMillis().toInt(),
                        snb.build()
                    )
                    stopSelf()
                }
                "17" -> {
                    val message: String =
                        intent?.getStringExtra("message")?.trim() ?: ""
                    // Type 17 opens a group's topic list. The group's id, name and post and member
                    // counts are parsed from string extras.
                    val targetIntent = Intent(this, GroupTopicActivity::class.java)
                    targetIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    targetIntent.putExtras(
                        bundleOf(
                            "bundle_extra_params_group" to FeaturedGroupItems().apply {
                                // Each numeric group field goes through toIntOrNull, so missing or
                                // malformed counts do not reach the group object as numbers.
                                this.id = intent?.getStringExtra("group_id")?.trim()
                                    ?.toIntOrNull()
                                    .intOrZero()
                                this.name = intent?.getStringExtra("group_name")?.trim()
                                    .stringOrEmpty()
                                this.postsCount =
                                    intent?.getStringExtra("group_post_count")?.trim()
                                        ?.toIntOrNull()
                                        .intOrZero()
                                this.membersCount =
                                    intent?.getStringExtra("group_member_count")?.trim()
                                        ?.toIntOrNull()
                                        .intOrZero()
                            }
                        )
                    )
                    val pendingIntent = PendingIntent.getActivity(
                        this, notificationId, targetIntent,
                        getPendingIntentFlags()
                    )

                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    NotificationManagerCompat.from(this).let {
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }
                    stopSelf()
                }
                "1", "2", "16", "22" -> {
                    val message: String =
                        intent?.getStringExtra("message")?.trim() ?: ""
                    // Types 1, 2, 16 and 22 open an article. Only the article id is filled in,
                    // with a missing value defaulting to "0" before toInt.
                    val bundle = bundleOf(
                        "item" to TimelineResponseDataModel().apply {
                            this.id = intent?.getStringExtra("article_id").trimOrDefault("0")
                                .toInt()
                        }
                    )

                    val targetIntent = Intent(this, DetailScreenActivity::class.java)
                    targetIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    targetIntent.putExtras(bundle)

                    // The back stack is built explicitly. HomeActivity sits beneath
                    // DetailScreenActivity, so leaving the article from a notification tap lands
                    // on the home screen rather than closing the app.
                    val pendingIntent = PendingIntent.getActivities(
                        this, notificationId, arrayOf(
                            Intent(this, HomeActivity::class.java), targetIntent
                        ),
                        getPendingIntentFlags()
                    )

                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)

                    NotificationManagerCompat.from(this).let {
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }
                    stopSelf()
                }
                "18", "19" -> {
                    // Types 18 and 19 open the reply screen for an article comment. Here the
                    // comment, date, name and image strings are read without trimming, unlike in
                    // the other branches.
                    val message: String = intent?.getStringExtra("message")?.trim() ?: ""
                    val targetIntent = Intent(
                        this, ArticleReplyActivity::class.java
                    )
                    targetIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )

                    // The numeric fields all default to "0" through trimOrDefault before toInt. So
                    // a missing comment_id, article_id, count, is_doctor or user_id becomes 0 in
                    // the comment object.
                    val articleCommentId = intent?.getStringExtra("comment_id")
                        .trimOrDefault("0").toInt()
                    val articleId = intent?.getStringExtra("article_id").trimOrDefault("0").toInt()
                    val likesCount =
                        intent?.getStringExtra("like_count").trimOrDefault("0").toInt()
                    val repliesCount =
                        intent?.getStringExtra("reply_count").trimOrDefault("0").toInt()
                    val comment = intent?.getStringExtra("comment").stringOrEmpty()
                    val createdAt = intent?.getStringExtra("created_at").stringOrEmpty()

                    val isDoctor = intent?.getStringExtra("is_doctor")
                        .trimOrDefault("0").toInt()
                    val userId = intent?.getStringExtra("user_id")
                        .trimOrDefault("0").toInt()
                    val userName = intent?.getStringExtra("user_name").stringOrEmpty()
                    val profileImage = intent?.getStringExtra("user_image").stringOrEmpty()

                    // The comment is passed as one ArticleComments value, built with named
                    // arguments. Its nested author is assembled from the user_* and is_doctor
                    // extras.
                    targetIntent.putExtra(
                        "articleComments",
                        ArticleComments(
                            id = articleCommentId,
                            author = ArticleCommentAuthor(
                                id = userId,
                                isDoctor = isDoctor,
                                name = userName,
                                profileImage = profileImage
                            ),
                            comment = comment,
                            createdAt = createdAt,
                            articleId = articleId,
                            likesCount = likesCount,
                            repliesCount = repliesCount
                        )
                    )

                    // The article id is also passed separately as a string under "articleId", with
                    // an empty default instead of "0". The reply screen can therefore tell a
                    // missing article_id apart from the 0 stored in the comment object.
                    targetIntent.putExtra(
                        "articleId",
                        intent?.getStringExtra("article_id").trimOrDefault("")
                    )


                    val pendingIntent = PendingIntent.getActivities(
                        this, notificationId, arrayOf(
                            targetIntent
                        ),
                        getPendingIntentFlags()
                    )

                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    NotificationManagerCompat.from(this).let {
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }
                    stopSelf()
                }
                "45" -> {
                    // type can only be non-empty when the intent is non-null, so this guard lets
                    // the smart cast use intent directly. stopSelf runs after the guard in any
                    // case.
                    if (intent != null) {
                        val message: String =
                            intent.getStringExtra("message")?.trim() ?: ""

                        // Type 45 opens HomeActivity with no flags or extras.
                        val pendingIntent = PendingIntent.getActivity(
                            this, notificationId, Intent(this, HomeActivity::class.java),
                            getPendingIntentFlags()
                        )
                        val snb =
                            NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                        snb.setContentTitle(getString(R.string.app_name))
                        snb.setSmallIcon(R.drawable.ic_notification)
                        snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))

                        snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        snb.setContentIntent(pendingIntent)
                        snb.setGroupSummary(true)
                        snb.setGroup("generic")
                        snb.setAutoCancel(true)
                        snb.setShowWhen(true)

                        NotificationManagerCompat.from(this).let {
                            it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                        }
                    }
                    stopSelf()
                }
                "47" -> {
                    val message: String =
                        intent?.getStringExtra("message")?.trim() ?: ""

                    // Type 47 opens the pending sessions screen with a plain intent. Its request
                    // code is again the type code.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        notificationId,
                        Intent(this, PendingSessionsActivity::class.java),
                        getPendingIntentFlags()
                    )

                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))

                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)

                    NotificationManagerCompat.from(this).let {
                        it.notify(null, System.currentTimeMillis().toInt(), snb.build())
                    }

                    stopSelf()
                }
                "49" -> {
                    val message: String = intent?.getStringExtra("message")?.trim() ?: ""
                    // Type 49 opens a group discussion. The topic is rebuilt as a GroupTopicItem
                    // from the push extras, and the text fields are not trimmed.
                    val targetIntent = Intent(this, GroupDiscussionActivity::class.java)
                        .apply {
                            this.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            this.putExtras(
                                Bundle().apply {
                                    // A non-numeric topic_id, member_count or post_count is turned
                                    // into null by toIntOrNull before intOrZero. For example,
                                    // "five" never reaches the topic as a number.
                                    this.putParcelable(
                                        "bundle_extra_params_topic", GroupTopicItem(
                                            id = intent?.getStringExtra("topic_id")
                                                ?.toIntOrNull().intOrZero(),
                                            bannerImage = intent?.getStringExtra("banner_image")
                                                .stringOrEmpty(),
                                            groupName = intent?.getStringExtra("group_name")
                                                .stringOrEmpty(),
                                            name = intent?.getStringExtra("name")
                                                .stringOrEmpty(),
                                            description = intent?.getStringExtra("description")
                                                .stringOrEmpty(),
                                            membersCount = intent?.getStringExtra("member_count")
                                                ?.toIntOrNull().intOrZero(),
                                            postsCount = intent?.getStringExtra("post_count")
                                                ?.toIntOrNull().intOrZero()
                                        )
                                    )
                                }
                            )
                        }
                    // Only the discussion screen is in the stack, so backing out of it leaves the
                    // launched task instead of returning to the home screen.
                    val pendingIntent = PendingIntent.getActivities(
                        this, notificationId, arrayOf(
                            targetIntent
                        ),
                        getPendingIntentFlags()
                    )
                    val snb =
                        NotificationCompat.Builder(this@FcmNotificationManager, "generic")
                    snb.setContentTitle(getString(R.string.app_name))
                    snb.setSmallIcon(R.drawable.ic_notification)
                    snb.setColor(ContextCompat.getColor(this, R.color.appColorAccent))
                    snb.setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    snb.setContentIntent(pendingIntent)
                    snb.setGroupSummary(true)
                    snb.setGroup("generic")
                    snb.setAutoCancel(true)
                    snb.setShowWhen(true)
                    // Posted with a null tag and a time-derived id, the same as most branches.
                    NotificationManagerCompat.from(this).notify(
                        null,
                        System.currentTimeMillis().toInt(),
                        snb.build()
                    )
                    stopSelf()
                }
                else -> stopSelf()
            }
        }
        // Logs the current profile id before the fetch decision. It reads null when no profile has
        // been loaded yet.
        AppLogger.writer.log(
            "checkInitializeMe: app.me.id.isEmpty() is ${
                (application as App).profileData.value?.id
            }"
        )
        // Elvis binds tighter than ==, so the test is (id ?: 0) == 0. With no profile, null gives
        // 0 and a fetch starts; a loaded id of 42 skips the fetch and runs onProfileLoaded at
        // once.
        val app = application as App
        // Fetch the profile first when it has not been loaded yet
        if (app.profileData.value?.id ?: 0 == 0) {
            // The fetch is enqueued asynchronously with onProfileLoaded passed to ProfileCallback.
            // onStartCommand returns before any branch runs, and the placeholder stays in the
            // foreground meanwhile.
            ProfileCallback(this, app, onProfileLoaded).also { aCallback ->
                val api = ApiHelper.getService() as DoctorApi
                api.fetchProfile().enqueue(aCallback)
            }
        } else
            app.profileData.value?.let(onProfileLoaded)

        // START_STICKY lets the system recreate the service after it is killed. A recreated start
        // without an intent is stopped by the empty-type check above.
        return START_STICKY
    }

    companion object {
        /**
         * Used as the request code for the retry PendingIntent in showNotification.
         */
        const val DEFAULT_REQUEST_CODE: Int = 0
        /**
         * FLAG_IMMUTABLE only exists from API 23, so it is added there. Newer platforms require
         * every PendingIntent to state its mutability. FLAG_UPDATE_CURRENT makes a matching
         * PendingIntent take the new intent's extras.
         */
        fun getPendingIntentFlags(): Int {
            return if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }

        /**
         * Posts a notification with the given title and message plus a retry action that starts
         * this service again, then stops the current service.
         */
        @JvmStatic
        fun showNotification(
            context: FcmNotificationManager,
            title: String,
            message: String
        ) {
            context.let {
                // The retry intent targets this service with no action and no extras.
                val intent = Intent(context, FcmNotificationManager::class.java)
                // From API 26 the retry starts the service as a foreground service, which is why
                // onStartCommand calls startForeground early. Older versions use a plain service
                // start.
                val pendingIntent: PendingIntent =
                    if (Build.VERSION.SDK_INT >= 26) PendingIntent.getForegroundService(
                        it, DEFAULT_REQUEST_CODE,
                        intent, getPendingIntentFlags()
                    ) else PendingIntent.getService(
                        it,
                        DEFAULT_REQUEST_CODE,
                        intent,
                        DEFAULT_REQUEST_CODE
                    )


                val channelManager = NotificationManagerCompat.from(it)

                // Uses the same "generic" channel and group template as the typed notifications,
                // but with the caller's title instead of the app name and with no content intent.
                NotificationCompat.Builder(it, "generic").apply {
                    setContentTitle(title)
                    setSmallIcon(R.drawable.ic_notification)
                    setColor(ContextCompat.getColor(it, R.color.appColorAccent))
                    setContentText(message).setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    setGroupSummary(true)
                    setGroup("generic")
                    setAutoCancel(true)
                    setShowWhen(true)

                    // Icon 0 gives the retry action a text-only button.
                    addAction(0, context.getString(R.string.action_retry), pendingIntent)
                    // The tag "generic" with a time-derived id keeps each retry notification
                    // separate from the null-tag and "15"-tag notifications.
                    channelManager.notify(
                        "generic",
                        System.currentTimeMillis().toInt(),
                        build()
                    )
                }
                // The service stops right after posting, so onDestroy then clears the foreground
                // placeholder.
                context.stopSelf()
            }
        }
    }

}
