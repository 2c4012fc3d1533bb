/*
 * Runs the doctor's side of an audio or video call. It reads the call details from the launching
 * intent and, for outgoing calls, asks the server to place the call. It then tracks the answer
 * through callState, several coroutine jobs and a Timer. For outgoing calls, a 45-second
 * connection job starts after the server accepts the request; an accept, a reject or the remote
 * user joining cancels it. The first join starts the one-hour call timer, posts the ongoing
 * notification and reports the start to the server. Text signals go to patientId over the RTM
 * client, and RTC engine callbacks drive the video views and reconnection. Ending runs once,
 * through endCall or finishCall, and onDestroy reports the outcome from callState and
 * callStartTime, so both must stay accurate until the screen is destroyed.
 */
package com.ixrevio.doctorsapp.call

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Rational
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.imagezoom.BaseCallActivity
import app.imagezoom.getApp
import callbacks.ApiCall
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.BaseResponse
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.IntendedDoctor
import com.ixrevio.doctorsapp.entities.info.UserInformation
import com.ixrevio.doctorsapp.entities.info.UserInformationResponse
import app.binding.CallActivityBinding
import notification.addEntry
import app.call.callbacks.ActivityRefreshTask
import app.call.callbacks.AgoraRtmListener
import app.call.callbacks.CallEngineEventTask
import app.call.callbacks.CallEventHandler
import app.call.callbacks.UserInfoHandler
import app.call.callbacks.BaseResponseLogCallback
import app.call.callbacks.CallAcceptMuteClickListener
import app.call.callbacks.CallActivityRunnable
import app.call.callbacks.CallControlClickListener
import app.call.callbacks.CallPermissionDialogListener
import app.call.callbacks.CallRejectDialogListener
import app.call.callbacks.CallUpdateCallback
import app.call.callbacks.CameraPermissionDialogListener
import app.call.callbacks.CallToolbarClickListener
import app.call.callbacks.DebugLoggingCallback
import app.call.callbacks.PeerMessageResultCallback
import handlers.RtcEngineInitCallback
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtm.SendMessageOptions
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.BackClickListener
import app.api.ApiHelper
import notification.CallChannelHelper
import app.api.DoctorApi
import app.auth2.AuthViewModel
import timber.log.Timber
import app.common.formatTimestamp
import app.common.showActivityProgress
import app.common.showAlertDialog
import app.common.showToast
import app.common.showToast
import viewmodel.CallSession
import app.call2.CallSessionViewModel

import com.bumptech.glide.load.resource.bitmap.CenterCrop
/**
 * Works as the main activity for handling video and audio calls.
 * Handles the UI of the call screen, as well as the RTM and RTC events.
 */
class IxrevioCallActivity : BaseCallActivity() {
    /**
     * View binding for the call layout. onCreate inflates it only if it is not yet initialized, so
     * it must be set before any method that touches a view runs.
     */
    lateinit var screen: CallActivityBinding
    private var callSession: CallSession? = null
    /**
     * Read from the "is_video_call" extra, defaulting to true. It picks which views show, which
     * permissions are asked, the 1/0 flag sent to the server and the "1"/"2" source type in
     * consultation records.
     */
    @JvmField var isVideoCall: Boolean = true
    @JvmField var isAudioMuted = false
    @JvmField var isVideoMuted = false
    /**
     * Speaker state for the call controls; startRingtone also turns the speakerphone on directly.
     */
    @JvmField var isSpeakerOn = true
    /**
     * Read from the "incoming" extra. Incoming calls skip requestCallUpdate, start as
     * AcceptedByReceiver and never create follow-up records.
     */
    private var isIncoming: Boolean = false
    /**
     * Server session id. It appears in the "SID : #" label and in every server request this class
     * sends, and it is the callId for fetchSlots.
     */
    @JvmField var sessionId: String = ""
    /**
     * String flag: only the exact value "1" counts as an old call, and any other value, including
     * the "0" default, does not.
     */
    @JvmField var isOldCall: String = "0"
    private var consId: String = "0"
    /**
     * String flag compared with "1" like isOldCall. Follow-up calls finish through finishCall and
     * report through createFollowUpCall instead of addConsultation.
     */
    @JvmField var isFollowUpCall: String = "0"
    /**
     * Passed unchanged to the server. The value "insurance" also adds the insurance label to
     * sessionIdText.
     */
    private var followUpCallType: String = ""
    /**
     * Peer id that sendSignal sends RTM messages to. onUserJoined replaces it with the joined RTC
     * uid when it is still blank or "0".
     */
    private var patientId: String = "0"
    private var isCallback: Boolean = false
    /**
     * Set by the ringing timeout before it sends CALL_TIMEOUT, so onDestroy neither sends
     * CALL_CANCELLED nor re-sends call notifications for a call that already timed out.
     */
    private var callTimedOut = false
    private var remoteName: String = ""
    private var profileImage: String = ""
    @JvmField var intendedDoctor: IntendedDoctor? = null
    /**
     * Starts as Connecting. onCallAccepted and incoming calls in onCreate move it to
     * AcceptedByReceiver, and onCallRejected moves it to RejectedByReceiver. onDestroy decides
     * which server reports to send from its final value.
     */
    @JvmField var callState: CallState = CallState.Connecting

    /**
     * Activity-scoped view model from the viewModels delegate; it supplies the call-update and
     * session LiveData observed in this class.
     */
    private val viewModel by viewModels<CallSessionViewModel>()

    companion object Helpers {

        // Wait between a successful call request and endCall if no accept, reject or join cancels
        // connectionJob first.
        private val CALLBACK_TIMEOUT = 45.seconds
        // Wait after startRingingTimer before the remote user is told CALL_TIMEOUT and the screen
        // finishes.
        private val RINGING_TIMEOUT = 45.seconds
        // Wait after tryReconnecting before the call ends if the remote user has not joined again.
        private val RECONNECT_DELAY = 10.seconds

        const val DEFAULT_ZERO = 0

        /**
         * Shows the ongoing call notification (id 12) with the given start time
         * and the remote user's picture as large icon.
         */
        @JvmStatic
        fun showCallNotification(
            activity: IxrevioCallActivity,
            callStartTime: Long,
            profileBitmap: Bitmap?
        ) {
            // The same string is passed as both arguments to addEntry.
            val title = activity.getString(R.string.video_call)
            // Channel id comes from CallChannelHelper, so the notification uses that helper's
            // channel settings.
            val builder = NotificationCompat.Builder(activity, CallChannelHelper.getChannelId(activity))
                .apply {
                    setContentTitle(activity.remoteName)
                    setSmallIcon(R.drawable.ic_notification)
                    color = ContextCompat.getColor(activity, R.color.appColorAccent)
                    addEntry(title, title)
                    // Minimum priority, silent and alert-once keep updates from making noise.
                    // Ongoing keeps the user from swiping the notification away while the call
                    // lasts.
                    setPriority(NotificationCompat.PRIORITY_MIN)
                    setOnlyAlertOnce(true)
                    setOngoing(true)
                    setSilent(true)
                    // setWhen with setUsesChronometer makes the notification count up from
                    // callStartTime, showing elapsed call time without further updates.
                    setWhen(callStartTime)
                    setUsesChronometer(true)
                    setCategory(Notification.CATEGORY_CALL)
                    setLargeIcon(profileBitmap)
                    val intent1 = Intent(
                        activity, IxrevioCallActivity::class.java
                    ).apply {
                        // onNewIntent matches "OPEN_CALL" and does nothing more; the CLEAR_TOP and
                        // SINGLE_TOP flags route the tap to the running activity instead of a new
                        // one.
                        action = "OPEN_CALL"
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get
                    // FLAG_UPDATE_CURRENT alone.
                    setContentIntent(
                        PendingIntent.getActivity(
                            activity,
                            1,
                            intent1,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    // "END_CALL" reaches onNewIntent, which clicks endCallButton, so the
                    // notification action runs the same path as the on-screen hang-up.
                    val endCallIntent = Intent(
                        activity,
                        IxrevioCallActivity::class.java
                    ).apply {
                        action = "END_CALL"
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // Request codes 1 and 2 keep the content and end-call PendingIntents separate
                    // under FLAG_UPDATE_CURRENT.
                    addAction(
                        0, activity.getString(R.string.end),
                        PendingIntent.getActivity(
                            activity,
                            2,
                            endCallIntent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }
            // Null tag with id 12; onDestroy cancels with the same pair, so both must change
            // together.
            NotificationManagerCompat.from(activity).notify(null, 12, builder.build())
        }

        fun showErrorDialog(activity: IxrevioCallActivity, error: String?) {
            // The OK button goes to CallRejectDialogListener with code 2 and the retry button to
            // CameraPermissionDialogListener with code 1.
            activity.showAlertDialog(
                title = "Error!",
                message = error,
                positiveText = activity.getString(R.string.ok),
                positiveAction = CallRejectDialogListener(activity, 2),
                showNegativeButton = true,
                negativeText = activity.getString(R.string.action_retry),
                negativeAction = CameraPermissionDialogListener(activity, 1)
            )
        }

        fun showStatusBar(activity: IxrevioCallActivity) {
            // From API 30 (R), status bars are shown through the insets controller. Older versions
            // reset systemUiVisibility to 0, which also clears the SYSTEM_UI_FLAG_FULLSCREEN set
            // by onSlide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = 0
            }
        }

        // @JvmOverloads generates Java overloads for the default no-op success and failure
        // callbacks, so Java callers can pass only activity and text.
        @JvmStatic
        @JvmOverloads
        fun sendSignal(
            activity: IxrevioCallActivity,
            text: String,
            success: () -> Unit = {},
            failure: () -> Unit = {}
        ) {
            val rtmClient = activity.getApp().getRtmClient2()
            val message = rtmClient.createMessage(text)
            // The message goes to activity.patientId, so before onUserJoined has run this may be
            // the "0" default. The result reaches PeerMessageResultCallback with both callbacks.
            rtmClient.sendMessageToPeer(
                activity.patientId,
                message,
                SendMessageOptions(),
                PeerMessageResultCallback(activity, success, failure)
            )
        }
    }

    /**
     * Leaves the channel, removes the local preview and the call handler.
     */
    override fun releaseResources() {
        Timber.d("deInitUiAndEvent()")
        // Leave the channel
        Timber.d("doLeaveChannel")
        // Leaves the channel named in engineConfig before the local preview and call handler are
        // removed.
        leaveCallChannel(engineConfig.mChannel)

        // Remove local video
        setLocalPreview(false, null)

        // Remove the CallHandler
        removeCallHandler(this)
    }

    /**
     * Called when the remote user accepts the call.
     * Ignored unless [callState] is [CallState.Ringing] or [CallState.Connecting].
     */
    @Synchronized
    fun onCallAccepted() {
        // After the first accept, callState is AcceptedByReceiver, so repeated calls from
        // onUserJoined or RTM events return here without side effects.
        if (!(callState is CallState.Ringing || callState is CallState.Connecting)) {
            return
        }
        // Cancel the connection timer task
        lifecycleScope.launch(Dispatchers.Default) { cancelConnectionJob() }
        // Once the callback is received, stop the ringing timer
        lifecycleScope.launch(Dispatchers.Default) { cancelRingingTimeoutJob() }
        // Set before the ringtone stops and the server update starts. onDestroy then treats the
        // call as answered and reports its duration instead of sending cancel signals.
        callState = CallState.AcceptedByReceiver
        screen.timeText.text = getString(R.string.accepted)
        stopRingtone()
        // A callback or follow-up call the patient answered is marked answered (status 3) on its
        // request.
        if (isCallback || isFollowUpCall == "1") {
            // The session id is sent as the callId of the answered-status update.
            val callId = sessionId
            showActivityProgress()
            showProgress()
            // Progress is shown before observing; each value the LiveData emits goes to
            // CallEventHandler, tied to this activity's lifecycle.
            AuthViewModel.fetchSlots(3, 2, callId)
                .observe(this) {
                    CallEventHandler(this).invoke(it)
                }
        }
    }

    /**
     * Called when the remote user rejects the call.
     * Sets [callState] to [CallState.RejectedByReceiver] and closes the screen.
     */
    @Synchronized
    fun onCallRejected() {
        // cancel connection job
        lifecycleScope.launch(Dispatchers.Default) { cancelConnectionJob() }
        // once the callback is received, stop the ringing timer
        lifecycleScope.launch(Dispatchers.Default) { cancelRingingTimeoutJob() }
        // No state guard here: a reject overrides any earlier state. onDestroy then sends neither
        // cancel signals nor duration reports.
        callState = CallState.RejectedByReceiver
        screen.timeText.text = getString(R.string.rejected)
        stopRingtone()
        showToast(getString(R.string.rejected_by_patient))
        // Rejected calls finish with RESULT_CANCELED, like every other end path in this class.
        this@IxrevioCallActivity.setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Cancels [connectionJob] and sets it to null.
     */
    @Synchronized
    fun cancelConnectionJob() {
        // Cancellation is wrapped so a failure is only logged. The field is still cleared, which
        // lets requestCallUpdate start a fresh job later.
        try {
            connectionJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing under the lock matters because requestCallUpdate starts a job only while this
        // field is null.
        connectionJob = null
    }

    /**
     * Cancels [ringingTimeoutJob] and sets it to null.
     */
    @Synchronized
    fun cancelRingingTimeoutJob() {
        // Same pattern as cancelConnectionJob. Clearing the field lets startRingingTimer, which
        // starts only when it is null, run again.
        try {
            ringingTimeoutJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ringingTimeoutJob = null
    }

    /**
     * Guard to prevent [endCall] from sending the API request multiple times
     */
    @Volatile
    private var callEndStarted: Boolean = false

    /**
     * Ends the call, stops the call timer and closes the screen.
     * Old and follow-up calls are finished through [finishCall].
     * Guarded to prevent the API from firing multiple times.
     */
    @Synchronized
    fun endCall() {
        // Check and set under the method lock, so when the connection job, reconnect job and
        // max-duration timer fire close together, only the first caller goes on.
        if (callEndStarted) return else callEndStarted = true
        // Old and follow-up calls skip addConsultation here; onDestroy reports them through
        // endConsultationCall or createFollowUpCall.
        if (isOldCall == "1" || isFollowUpCall == "1") {
            finishCall()
            return
        }
        // callStartTime is nonzero only after onUserJoined, so calls that never connected send no
        // consultation record.
        if (callStartTime != 0L) {
            // Start and end are wall-clock times through formatTimestamp. The doctor id falls back
            // to "0" when the profile LiveData has no value.
            ApiHelper.getApi().addConsultation(
                sessionId = sessionId,
                startDatetime = formatTimestamp(callStartTime),
                endDatetime = formatTimestamp(System.currentTimeMillis()),
                doctorId = getApp().getProfileData().value?.id?.toString() ?: "0",
                sourceType = "1",
            ).enqueue(ApiCall())
            // Paired with changeDoctorStatus(1) in onUserJoined.
            changeDoctorStatus(2)
        }
        try {
            // Cancelling the Timer stops both scheduled tasks, the max-duration check and
            // ActivityRefreshTask.
            callTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this@IxrevioCallActivity.setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Sends the call request to the server and, once it succeeds,
     * starts the connection job. Errors are shown in a retry dialog.
     */
    fun requestCallUpdate() {
        // Boolean and "1"/"0" string flags are sent as ints 1 or 0; for example, an old video call
        // sends 1, 1, 0.
        viewModel.sendCallUpdate(
            getApp().userId,
            patientId,
            sessionId,
            if (isVideoCall) 1 else 0,
            if (isOldCall == "1") 1 else 0,
            if (isFollowUpCall == "1") 1 else 0,
            followUpCallType
        ).observe(this) {
            // A null response shows a server-unreachable toast; an unsuccessful response or empty
            // body shows the response message. Either way, no connection job starts.
            val response: BaseResponse? = if (it == null) {
                showToast(getString(R.string.server_unreachable))
                null
            } else {
                val data = it.body()
                if (!it.isSuccessful || data == null) {
                    showToast(it.message())
                    null
                } else data
            }
            // A body with status 200 starts the connection timeout; any other status shows its
            // message in the retry dialog.
            if (response != null) {
                if (response.status == 200) {
                    // Locks on the activity, like the @Synchronized methods that cancel this job,
                    // so checking and assigning the job cannot interleave with a cancel.
                    synchronized(this@IxrevioCallActivity) {
                        // A second successful response, for example after a retry, keeps the
                        // existing timer instead of starting another.
                        if ((connectionJob != null)) return@synchronized
                        // Runs on Dispatchers.Default and then switches to Main for endCall. If
                        // nothing cancels it within 45 seconds of the response, the call ends.
                        connectionJob = lifecycleScope.launch(Dispatchers.Default) {
                            delay(CALLBACK_TIMEOUT)
                            withContext(Dispatchers.Main) { endCall() }
                        }
                    }
                } else {
                    showErrorDialog(this@IxrevioCallActivity, response.message)
                }
            }
            // Checked separately from the body: a null or non-200 HTTP response also opens the
            // retry dialog, using the response message or a generic one.
            if (it == null || !it.isSuccessful || it.code() != 200) {
                showErrorDialog(
                    this@IxrevioCallActivity,
                    it?.message() ?: getString(R.string.something_went_wrong)
                )
            }
        }
    }

    /**
     * Sets up the views for the call, including the local and remote video views,
     * sets the click listeners for the call control buttons and initializes the
     * bottom sheet.
     */
    fun setupCallViews() {
        // Video calls show the video surfaces and camera controls; audio calls show the
        // switch-to-video control and the profile images instead.
        screen.remoteVideo.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        screen.localVideo.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        // The local card becomes INVISIBLE rather than GONE for audio calls, so it keeps its
        // layout space.
        screen.localViewCard.visibility = if (isVideoCall) View.VISIBLE else View.INVISIBLE
        screen.switchCameraSpace.visibility =
            if (isVideoCall) View.VISIBLE else View.GONE
        screen.switchCameraButton.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        screen.muteLocalVideoSpace.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        screen.muteLocalVideoButton.visibility = if (isVideoCall) View.VISIBLE else View.GONE
        screen.switchToVideoButton.visibility = if (!isVideoCall) View.VISIBLE else View.GONE
        screen.switchToVideoSpace.visibility = if (!isVideoCall) View.VISIBLE else View.GONE
        screen.remoteUserBlurProfile.visibility = if (!isVideoCall) View.VISIBLE else View.GONE
        screen.remoteUserProfile.visibility = if (!isVideoCall) View.VISIBLE else View.GONE

        // The integers given to the listeners pick which action each shared listener class runs
        // for that button.
        screen.switchToVideoButton.setOnClickListener(CallToolbarClickListener(this, 1))

        screen.speakerButton.setOnClickListener(CallControlClickListener(this, 0))
        // Hang up when button is clicked
        screen.endCallButton.setOnClickListener(CallAcceptMuteClickListener(this, 0))
        // Switch camera
        screen.switchCameraButton.setOnClickListener(CallToolbarClickListener(this, 2))

        screen.micButton.setOnClickListener(CallAcceptMuteClickListener(this, 1))

        // Mute local video
        screen.muteLocalVideoButton.setOnClickListener(CallControlClickListener(this, 1))

        screen.userInfoButton.setOnClickListener(CallToolbarClickListener(this, 3))

        // Top padding equal to the status bar height keeps content below it; onSlide zeroes the
        // padding in full screen and restores it otherwise.
        screen.contentLayout.setPadding(0, statusBarHeight(), 0, 0)

        // Registers the slide callback first, then starts collapsed and hideable; a tap on
        // contentLayout goes to BackClickListener with code 2.
        BottomSheetBehavior.from(screen.bottomSheetContent).also { sheet ->
            sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                // BottomSheetBehavior reports 0 to 1 between collapsed and expanded, and -1 to 0
                // between hidden and collapsed; only the second range shrinks the margin.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // marginView mirrors dummyMargin's height, scaled down while the sheet slides
                    // toward hidden.
                    var height = screen.dummyMargin.height
                    // Collapsed or above: the status bar comes back, and the margin keeps
                    // dummyMargin's full height.
                    if (slideOffset > 0) {
                        showStatusBar(this@IxrevioCallActivity)
                        screen.contentLayout.setPadding(0, statusBarHeight(), 0, 0)
                        screen.marginView.visibility = View.VISIBLE
                    } else if (slideOffset == 0f) {
                        showStatusBar(this@IxrevioCallActivity)
                        screen.contentLayout.setPadding(0, statusBarHeight(), 0, 0)
                        screen.marginView.visibility = View.VISIBLE
                    } else if (slideOffset == -1f) {
                        // Fully hidden: switch to full screen
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // At -1 the sheet is fully hidden, so status bars are hidden and
                            // reappear only briefly on a swipe.
                            window.insetsController?.hide(WindowInsets.Type.statusBars())
                            window.insetsController?.systemBarsBehavior =
                                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        } else {
                            @Suppress("DEPRECATION")
                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                        }

                        // Padding and margin are dropped so the content fills the screen.
                        screen.contentLayout.setPadding(0, 0, 0, 0)
                        screen.marginView.visibility = View.GONE
                        // Returns before the layoutParams update, since the margin is GONE.
                        return
                    } else {
                        // Between hidden and collapsed, the margin is made visible again if an
                        // earlier full hide removed it.
                        if (screen.marginView.visibility != View.VISIBLE) {
                            screen.marginView.visibility = View.VISIBLE
                        }
                        // The height shrinks in proportion to the offset. With dummyMargin at 200
                        // px, an offset of -0.25 gives 200 - 50 = 150 px, and -0.9 gives 20 px.
                        height -= (abs(slideOffset) * height.toFloat()).toInt()
                    }
                    // Reassigning the same layoutParams object triggers a new layout with the
                    // changed height.
                    screen.marginView.layoutParams =
                        screen.marginView.layoutParams.also { it.height = height }
                }
            })
            sheet.state = BottomSheetBehavior.STATE_COLLAPSED
            sheet.isHideable = true
            screen.contentLayout.setOnClickListener(BackClickListener(sheet, 2))
        }
    }

    /**
     * Creates the dialing tune player once and starts it
     * when the call is ringing.
     */
    @Synchronized
    fun startRingtone() {
        // Creates at most one player per activity; later calls return without restarting playback.
        if (ringtonePlayer != null) return
        // The dialing tune comes from app resources and is stored in ringtonePlayer before it is
        // configured.
        val player = MediaPlayer.create(this, R.raw.dialing_tune)
        ringtonePlayer = player
        try {
            // Voice-call attributes route the tune like call signalling, so it plays on the call
            // audio path.
            player!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            (getSystemService(AUDIO_SERVICE) as AudioManager).also {
                // Switches the device to in-call mode with the speakerphone on before playback.
                it.mode = AudioManager.MODE_IN_CALL
                it.isSpeakerphoneOn = true
            }
            // Loops until stopRingtone stops and releases it.
            ringtonePlayer!!.isLooping = true
            // The player is prepared in every state but plays only when callState is Ringing at
            // this moment.
            if (callState == CallState.Ringing) ringtonePlayer!!.start()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Starts the ringing timeout once. When it runs out, the remote user
     * is told about the timeout and the screen is closed.
     */
    @Synchronized
    fun startRingingTimer() {
        // A running ringing timer makes this a no-op, so the 45 seconds are never restarted.
        ringingTimeoutJob?.let { return }
        ringingTimeoutJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(RINGING_TIMEOUT)
            // Set before the signal so onDestroy, triggered by the finish below, skips
            // CALL_CANCELLED and the call-notification request.
            callTimedOut = true
            sendSignal(this@IxrevioCallActivity, "CALL_TIMEOUT")
            // finish must run on the main thread; this job waits on Dispatchers.Default.
            withContext(Dispatchers.Main) { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Call type and direction are read before super.onCreate, so they already hold intent
        // values while it runs.
        if (intent != null) {
            isVideoCall = intent.getBooleanExtra("is_video_call", true)
            isIncoming = intent.getBooleanExtra("incoming", false)
        }
        // First reported with an empty name; it is reported again below once remoteName is read
        // from the intent.
        getApp().onOngoingCallReceived(
            if (isVideoCall) App.ChatInfo2.CallChatInfo("") else App.ChatInfo2.NamedChatInfo("")
        )
        super.onCreate(savedInstanceState)
        // Inflates only if the binding is not set yet, keeping a binding assigned earlier.
        if (!this::screen.isInitialized) {
            screen = CallActivityBinding.inflate(layoutInflater)
        }
        setContentView(screen.root)
        if (intent != null) {
            remoteName = intent.getStringExtra("name") ?: ""
            screen.remoteUserNameText.text = remoteName
            profileImage = intent.getStringExtra("profileImage") ?: ""
            // Same profileImage URL twice: a plain avatar with a default placeholder, and a
            // center-cropped copy blurred with radius 5 and sampling 5 for the background.
            glide
                .load(profileImage)
                .placeholder(R.drawable.icon_default_avatar)
                .into(screen.remoteUserProfile)
            glide
                .load(profileImage)
                .transform(MultiTransformation(CenterCrop(), BlurTransformation(5, 5)))
                .into(screen.remoteUserBlurProfile)
            getApp().onOngoingCallReceived(
                if (isVideoCall) App.ChatInfo2.CallChatInfo(remoteName) else App.ChatInfo2.NamedChatInfo(
                    remoteName
                )
            )
            // Missing string extras fall back to "" or "0", which the "1" comparisons treat as
            // false.
            sessionId = intent.getStringExtra("sessionId") ?: ""
            isOldCall = intent.getStringExtra("isOldCall")
                ?: "0"
            consId = intent.getStringExtra("consId")
                ?: "0"
            patientId = intent.getStringExtra("patientId")
                ?: "0"
            isCallback = intent.getBooleanExtra("callback", false)
            isFollowUpCall = intent.getStringExtra("isFollowUpCall")
                ?: "0"
            followUpCallType = intent.getStringExtra("followUpCallType")
                ?: ""
            // From API 33 (TIRAMISU) the typed getParcelableExtra is used; older versions use the
            // deprecated untyped form.
            intendedDoctor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("intendedDoctor", IntendedDoctor::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("intendedDoctor")
            }
            // The user-info button is shown only when the intent carries an intended doctor; the
            // follow-up check below can hide it again.
            if (intendedDoctor != null) {
                screen.userInfoButton.visibility = View.VISIBLE
            }
            // For example, sessionId "A12" gives "SID : #A12". A follow-up insurance call shows
            // the follow-up label plus " : " and the insurance label.
            screen.sessionIdText.text =
                if (isFollowUpCall == "1")
                    getString(R.string.followup_call) + if (followUpCallType == "insurance") " : " + getString(
                        R.string.insurance_call
                    ) else ""
                else "SID : #$sessionId"
            // Reached when the call was accepted from the incoming-call UI, whose intent action is
            // prefixed with the package name.
            if (intent.action == "$packageName.ACCEPT_INCOMING_CALL") {
                // A local broadcast with callAccepted=true tells receivers in this app the
                // incoming call was accepted; the call manager is then stopped through its weak
                // reference.
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent().apply {
                        action = "$packageName.STOP_INCOMING_CALL"
                        putExtra("callAccepted", true)
                    }
                )
                getApp().callManagerRef?.get()?.stopRinging()
                getApp().callManagerRef?.get()?.stopSelf()
                // Follow-up calls send no virtual request here; the result of the others goes to
                // CallUpdateCallback.
                if (isFollowUpCall != "1") {
                    ApiHelper.getApi().sendVirtualRequest(
                        3,
                        sessionId,
                        2
                    )?.enqueue(CallUpdateCallback(this))
                }
            }
        }
        // Views and listeners are set up after the intent fields are read, since visibility
        // depends on isVideoCall.
        setupCallViews()
        // Non-follow-up calls hide the user-info button, overriding the intendedDoctor check
        // above, and show the progress bar until the session LiveData reaches UserInfoHandler.
        if (isFollowUpCall != "1") {
            screen.userInfoButton.visibility = View.INVISIBLE
            screen.progressBar.visibility = View.VISIBLE
            viewModel.getSessionFlow(sessionId)
                .observe(this) {
                    // Called as the function it is: the Java class's invoke returns Unit, which Kotlin
                    // would call as a void method.
                    (UserInfoHandler(this) as (retrofit2.Response<UserInformationResponse>?) -> Unit)(it)
                }
        }
        // Replaces the app-wide RTM listener with one bound to this activity; onDestroy clears the
        // listener list.
        getApp().replaceRtmListener(AgoraRtmListener(this))
        // Outgoing calls show "connecting" and ask the server to place the call. Incoming calls
        // are already answered, so their state starts as AcceptedByReceiver.
        if (!isIncoming) {
            screen.timeText.text = getString(R.string.connecting)
            requestCallUpdate()
        } else {
            callState = CallState.AcceptedByReceiver
        }
        // PiP needs API 24 (N) and the system feature. Without them the button is removed, and
        // onUserLeaveHint does nothing, since no listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            screen.pipButton.setOnClickListener(CallToolbarClickListener(this, 0))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // From API 26 (O) the params are set up front, so auto-enter on API 31+ can use
                // them.
                setPictureInPictureParams(buildPictureInPictureParams())
        } else {
            screen.pipButton.visibility = View.GONE
        }
    }

    /**
     * Resets the ongoing call state, cancels timers and jobs and reports the
     * call result to the server depending on [callState].
     */
    override fun onDestroy() {
        // Resets the app-wide call info and state and removes notification 12 before any server
        // report is sent.
        getApp().onOngoingCallReceived(App.ChatInfo2.EmptyChatInfo.EMPTY)
        NotificationManagerCompat.from(this).cancel(null, 12)
        getApp().setCallState(App.CallState.Idle)
        // Stops the call timer tasks so neither endCall nor ActivityRefreshTask runs on a
        // destroyed activity.
        try {
            callTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cancels the pending timeouts directly; both methods share the activity lock.
        cancelConnectionJob()
        cancelRingingTimeoutJob()
        stopRingtone()
        // Drops every RTM listener on the app handler, not only the one added in onCreate.
        getApp().rtmEventHandler.listeners.clear()
        // Connecting or Ringing at destroy means the call was never answered or rejected, so the
        // patient request is sent with call 2 and connect 4.
        if (callState in listOf(CallState.Connecting, CallState.Ringing)) {
            ApiHelper.getApi().sendVirtualRequestForPatient(
                sessionId = sessionId,
                patientId = patientId,
                call = 2,
                connect = 4
            )?.enqueue(ApiCall())
            // Still connecting and not timed out: the call notification request is resent with the
            // same flags as requestCallUpdate plus a trailing 1.
            if (callState is CallState.Connecting && !callTimedOut) {
                ApiHelper.getApi().sendCallNotifications(
                    getApp().userId,
                    patientId,
                    sessionId,
                    if (isVideoCall) 1 else 0,
                    if (isOldCall == "1") 1 else 0,
                    if (isFollowUpCall == "1") 1 else 0,
                    followUpCallType,
                    1
                ).enqueue(
                    ApiCall()
                )
            }
            // Ringing without a timeout means the doctor left, so the patient gets CALL_CANCELLED.
            // A timed-out call already sent CALL_TIMEOUT.
            if (callState is CallState.Ringing && !callTimedOut) {
                sendSignal(this, "CALL_CANCELLED")
            }
        }
        // Only answered calls that actually joined (callStartTime set in onUserJoined) report an
        // end time and duration.
        if (callState is CallState.AcceptedByReceiver && callStartTime != 0L) {
            // Completes the endConsultationCall sent in onUserJoined with null end time and
            // duration; both send callStartTime as the unique id string, so the two requests share
            // one key.
            if (isOldCall == "1") {
                ApiHelper.getApi().endConsultationCall(
                    getApp().userId,
                    formatTimestamp(callStartTime),
                    formatTimestamp(System.currentTimeMillis()),
                    patientId,
                    (callStartTime).toString(),
                    consId,
                    sessionId,
                    if (isVideoCall) "1" else "2",
                    duration,
                ).enqueue(ConsultationCallResponseCallback())
            }
            // Only outgoing follow-up calls are recorded, matching the start record sent from
            // onUserJoined under the same condition.
            if (isFollowUpCall == "1") {
                if (!isIncoming) {
                    ApiHelper.getApi().createFollowUpCall(
                        doctorId = getApp().userId,
                        duration = duration,
                        startDatetime = formatTimestamp(callStartTime),
                        endDatetime = formatTimestamp(System.currentTimeMillis()),
                        patientId = patientId,
                        uniqueId = (callStartTime).toString(),
                        sourceType = if (isVideoCall) "1" else "2",
                        followUpCallType = followUpCallType
                    ).enqueue(
                        BaseResponseLogCallback()
                    )
                }
            }
        }
        // super.onDestroy runs last, after all reports are queued.
        super.onDestroy()
    }

    /**
     * Attaches the remote user's video to [screen.remoteVideo].
     */
    override fun onFirstRemoteVideoDecoded(
        uid: Int,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        Timber.d("onFirstRemoteVideoDecoded: uid $uid, width $width, height $height, elapsed $elapsed")
        // Both views are marked as media overlays before the remote stream is attached.
        screen.remoteVideo.setZOrderMediaOverlay(true)
        screen.localVideo.setZOrderMediaOverlay(true)
        // RENDER_MODE_HIDDEN fills the view with the remote video, cropping what overflows.
        rtcEngine.setupRemoteVideo(
            VideoCanvas(
                screen.remoteVideo,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            )
        )
    }

    /**
     * Called when the activity enters or exits picture-in-picture (PiP) mode.
     *
     * @param isInPictureInPictureMode True if the activity is now in PiP mode, false otherwise.
     * @param newConfig The new configuration settings.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The two-argument super call exists from API 26 (O); older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        } else {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        }
        // In PiP, only the video and info needed for the small window remain; controls, the PiP
        // button and the insurance info are hidden.
        screen.bottomLayout.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // Outside PiP, the margin returns only if the bottom sheet is not hidden, matching what
        // onSlide left in full screen.
        screen.marginView.visibility =
            if (!isInPictureInPictureMode && BottomSheetBehavior.from(screen.bottomSheetContent).state != BottomSheetBehavior.STATE_HIDDEN)
                View.VISIBLE
            else
                View.GONE
        screen.pipButton.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        screen.insuranceInfoLayout.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps callInfoLayout's space, so the layout does not shift in
        // PiP.
        screen.callInfoLayout.visibility =
            if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Called once the remote user has joined the channel.
     * Accepts the call for outgoing calls, starts the call timer and
     * notification, and reports the call start to the server.
     * @param uid User ID
     */
    override fun onUserJoined(uid: Int) {
        // Any join, including a rejoin, hides the reconnecting text and cancels the pending
        // reconnect job on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            screen.reconnectingText.visibility = View.GONE
            screen.switchToVideoButton.isEnabled = true
            reconnectJob?.cancel()
            reconnectJob = null
        }
        // Only outgoing calls treat the join as an accept; incoming calls already set
        // AcceptedByReceiver in onCreate.
        if (!isIncoming) {
            when (callState) {
                CallState.Connecting -> {
                    // Cancels the connection timeout; onCallAccepted itself runs on the main
                    // thread.
                    lifecycleScope.launch(Dispatchers.Default) { cancelConnectionJob() }
                    lifecycleScope.launch(Dispatchers.Main) { onCallAccepted() }
                }
                CallState.Ringing -> {
                    lifecycleScope.launch(Dispatchers.Main) { onCallAccepted() }
                }
                else -> {
                    // Do nothing
                }
            }
        }
        // When the intent gave no patient id, the joined uid becomes the RTM peer for later
        // signals.
        if (patientId.isBlank() || patientId == "0") {
            patientId = uid.toString()
        }
        Timber.d("onUserJoined $uid")
        // Only the first join starts the timer; after a reconnect, callStartTime and the
        // notification keep the original start.
        if (callTimer == null) {
            try {
                callTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // elapsedRealtime goes to the app's call info, while the wall-clock time goes to the
            // notification and server records.
            val startTime = SystemClock.elapsedRealtime()
            callStartTime = System.currentTimeMillis()
            // Captured so the notification gets this start time even if callStartTime changes
            // before Glide finishes.
            val startMillis = callStartTime
            // The notification is posted only after the profile bitmap loads; if loading fails, no
            // ongoing notification is shown.
            Glide.with(this)
                .asBitmap()
                .load(profileImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        showCallNotification(this@IxrevioCallActivity, startMillis, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            getApp().onOngoingCallReceived(
                if (isVideoCall) App.ChatInfo2.CallChatInfo(startTime, remoteName, true)
                else App.ChatInfo2.NamedChatInfo(startTime, remoteName, true)
            )
            // One java.util.Timer runs both tasks one after another on its own background thread,
            // each once per second from time 0.
            callTimer = Timer()
            callTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // End the call once the maximum duration is reached
                    if (System.currentTimeMillis() - callStartTime >= maxCallDurationMillis) {
                        // Called from the Timer thread; the endCall lock and callEndStarted keep
                        // it to one run, for example once 3,600,000 ms have passed since
                        // callStartTime.
                        endCall()
                    }
                }
            }, 0L, 1000L)
            callTimer?.scheduleAtFixedRate(ActivityRefreshTask(this), 0L, 1000L)
        }
        Timber.d("ChangeDoctorStatus: ")
        // Sent on every join, including rejoins.
        changeDoctorStatus(1)
        // Old calls record the start with null end time and duration; onDestroy sends the
        // completed record with the same unique id.
        if (isOldCall == "1") {
            ApiHelper.getApi().endConsultationCall(
                getApp().userId,
                formatTimestamp(callStartTime),
                null,
                patientId,
                (callStartTime).toString(),
                consId,
                sessionId,
                if (isVideoCall) "1" else "2",
                null
            ).enqueue(StartCallResponseCallback())
            Timber.d("ConsId: $consId | PatientId: $patientId")
        }
        // Outgoing follow-up calls record the start only; the result goes to DebugLoggingCallback.
        if (isFollowUpCall == "1" && !isIncoming) {
            ApiHelper.getApi().createFollowUpCall(
                getApp().userId, null,
                formatTimestamp(callStartTime),
                null,
                patientId,
                (callStartTime).toString(),
                if (isVideoCall) "1" else "2",
                followUpCallType
            ).enqueue(DebugLoggingCallback())
        }
    }

    /**
     * TimeUnit gives 3,600,000 ms. As a property initializer it is set at construction, before the
     * timer task reads it.
     */
    private val maxCallDurationMillis = TimeUnit.HOURS.toMillis(1)

    /**
     * Called when a remote user goes offline from the video or audio stream.
     *
     * @param uid the uid of the remote user
     * @param reason the reason the user went offline
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        Timber.d("onUserOffline: uid $uid, reason $reason")
        // The handling is posted to the UI thread through CallActivityRunnable with code 0.
        runOnUiThread(CallActivityRunnable(this, 0))
    }

    /**
     * Checks the call permissions and initializes the engine once they are granted;
     * otherwise asks again.
     */
    override fun onLayoutReady() {
        Timber.d("initUiAndEvent()")
        // On grant, engine setup runs through RtcEngineInitCallback; on denial, onLayoutReady runs
        // again and requests the permissions again.
        fun onPermission(granted: Boolean) {
            if (granted) {
                RtcEngineInitCallback(this).run()
            } else {
                onLayoutReady()
            }
        }
        // Video calls need camera and microphone; audio calls need the microphone only.
        if (isVideoCall) {
            requestCameraAndMicPermission(::onPermission)
        } else {
            requestMicrophonePermission(::onPermission)
        }
    }

    /**
     * Sends the call completed signal, cancels the call timer
     * and closes the screen.
     */
    fun finishCall() {
        val context = this
        // The remote user gets CALL_COMPLETED before the doctor status changes and the timer
        // stops; no consultation record is sent here.
        sendSignal(context, "CALL_COMPLETED")
        // Same status change as in endCall.
        changeDoctorStatus(2)
        try {
            callTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this@IxrevioCallActivity.setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Builds the picture-in-picture parameters for this activity.
     *
     * @return the built picture-in-picture parameters
     */
    fun buildPictureInPictureParams(): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
        // From API 33 (TIRAMISU) the PiP window gets a title, a subtitle and a 9:16 expanded
        // ratio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.setTitle(getString(R.string.app_name))
            builder.setSubtitle(getString(R.string.audio_call))
            builder.setExpandedAspectRatio(Rational(9, 16))
        }
        // From API 31 (S), PiP is entered automatically when the user leaves, and resizing is
        // seamless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(true)
            builder.setSeamlessResizeEnabled(true)
        }
        // Portrait 9:16 ratio on every supported version.
        builder.setAspectRatio(Rational(9, 16))
        return builder.build()
    }

    /**
     * Asks the user to accept or reject the remote user's request to enable video.
     */
    fun showVideoRequestDialog() {
        // The remote user's name is inserted into the request text. Accept goes to
        // CallPermissionDialogListener code 2 and reject to CallRejectDialogListener code 1.
        showAlertDialog(
            message = getString(
                R.string.message_remote_user_request_video,
                remoteName
            ),
            positiveText = getString(R.string.accept),
            positiveAction = CallPermissionDialogListener(this, 2),
            showNegativeButton = true,
            negativeText = getString(R.string.reject),
            negativeAction = CallRejectDialogListener(this, 1)
        )
    }

    /**
     * Stops and releases the dialing tune player, if any.
     */
    @Synchronized
    fun stopRingtone() {
        // Returns when no player was created.
        ringtonePlayer ?: return
        try {
            // Stops only a playing player, then releases it; a failure is logged and not rethrown.
            ringtonePlayer?.also { if (it.isPlaying) it.stop() }?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExtraCallback(type: Int, vararg data: Any) {
        // Posts the engine event type and its data to the main thread through CallEngineEventTask.
        runOnUiThread(CallEngineEventTask(this, type, data))
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        Timber.d("onJoinChannelSuccess: channel: $channel, uid $uid, elapsed $elapsed")
    }

    /**
     * Handles new intents that are received by the activity.
     *
     * @param intent the new intent received by the activity
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent?.action
        // Actions other than the three below are ignored.
        when (action) {
            // end call
            "END_CALL" -> screen.endCallButton.callOnClick()
            "OPEN_CALL" -> {}
            "ACTION_REQUEST_ENABLE_VIDEO" -> showVideoRequestDialog()
        }
    }

    /**
     * Continues the setup when the camera and microphone permissions are granted;
     * otherwise explains why they are needed, or points to the settings
     * when the user chose never to be asked again.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1384 is handled; other codes stop at the super call.
            1384 -> {
                // An empty result array, such as after a cancelled request, leaves the screen
                // without a dialog.
                if (grantResults.isNotEmpty()) {
                    // Index 0 is read as the camera result and index 1 as the microphone result,
                    // matching the log lines.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.i("CAMERA permission granted")
                        // With both permissions granted, setup continues through onLayoutReady.
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            Timber.i("RECORD_AUDIO permission granted")
                            // All permissions granted by user
                            onLayoutReady()
                        } else {
                            // No rationale after a denial means the user chose never to be asked,
                            // so only the settings route remains, through CallRejectDialogListener
                            // code 0.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.RECORD_AUDIO
                                )
                            ) {
                                // user has requested never ask again
                                Timber.i("RECORD_AUDIO permission Never Ask Again")
                                showAlertDialog(
                                    message = getString(
                                        R.string.permission_denied_explanation,
                                        getString(R.string.microphone_permission)
                                    ),
                                    cancelable = true,
                                    positiveText = getString(R.string.settings),
                                    positiveAction = CallRejectDialogListener(this, 0)
                                )
                            } else {
                                Timber.i("RECORD_AUDIO permission denied")
                                showAlertDialog(
                                    title = getString(R.string.app_name),
                                    message = resources.getString(
                                        R.string.allow_app_to_access_camera_microphone
                                    ),
                                    positiveAction = CallPermissionDialogListener(this, 0),
                                    showNegativeButton = true
                                )
                            }
                        }
                    } else {
                        // Same split for the camera: settings through CallPermissionDialogListener
                        // code 1, or an explanation through CameraPermissionDialogListener code 0.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                            )
                        ) {
                            // user has requested never ask again
                            Timber.i("CAMERA permission Never Ask Again")
                            showAlertDialog(
                                message = getString(
                                    R.string.permission_denied_explanation,
                                    getString(R.string.camera)
                                ),
                                cancelable = true,
                                positiveText = getString(R.string.settings),
                                positiveAction = CallPermissionDialogListener(this, 1)
                            )
                        } else {
                            Timber.i("CAMERA permission denied")
                            showAlertDialog(
                                title = getString(R.string.app_name),
                                message = resources.getString(
                                    R.string.allow_app_to_access_camera_microphone
                                ),
                                positiveAction = CameraPermissionDialogListener(this, 0),
                                showNegativeButton = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Enters picture-in-picture mode when the user leaves the screen,
     * if the device supports it.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Without the PiP feature, leaving the screen leaves the call running in the background.
        if (!(packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)))
            return
        // Clicks the PiP button, so entering PiP from here and by tap share one listener.
        screen.pipButton.callOnClick()
    }

    /**
     * Every state is a singleton data object, so the == and in checks in this class compare
     * identity safely.
     */
    sealed class CallState {
        data object AcceptedByReceiver : CallState()

        data object Connecting : CallState()

        data object RejectedByReceiver : CallState()

        data object Ringing : CallState()
    }

    /**
     * Handles the Result of AuthViewModel.saveSession for the hang-up button: a success goes on as
     * a Response to the top-level EndCallResponseHandler, an error as null, which it logs.
     */
    class EndCallResponseHandler(private val activity: IxrevioCallActivity) :
        (app.network.Result<AddConsultationResponse>?) -> Unit {
        /**
         * An error result is logged with its message before being forwarded as null.
         */
        override fun invoke(result: app.network.Result<AddConsultationResponse>?) {
            if (result is app.network.Result.Error) Timber.d("Ixrevio Call: end call api ${result.getMessage()}")
            // Success bodies are wrapped in a successful Retrofit response; any other result
            // becomes null.
            val response = (result as? app.network.Result.Success)?.let { retrofit2.Response.success(it.getBody()) }
            // The fully qualified name reaches the package-level handler, which this nested class
            // shadows by using the same name.
            com.ixrevio.doctorsapp.call.EndCallResponseHandler(activity).invoke(response)
        }
    }

    /** Hands each LiveData value to function. */
    class FunctionObserver<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T> {
        /**
         * Adapts a Kotlin function to a LiveData Observer, passing each value unchanged.
         */
        override fun onChanged(value: T) = function(value)
    }

    /**
     * Timer of the ongoing call
     */
    var callTimer: Timer? = null

    /**
     * The time when the call started
     */
    @JvmField var callStartTime: Long = 0

    /**
     * Volatile because it is read and written from Main and Default threads; every write happens
     * under the activity lock.
     */
    @Volatile
    private var connectionJob: Job? = null

    /**
     * Volatile and lock-guarded like connectionJob; a null value lets startRingingTimer start a
     * new timeout.
     */
    @Volatile
    private var ringingTimeoutJob: Job? = null
    /**
     * Created once by startRingtone and released by stopRingtone.
     */
    private var ringtonePlayer: MediaPlayer? = null
    @JvmField var userInfo: UserInformation? = null
    /**
     * Set by tryReconnecting and cancelled and cleared when onUserJoined sees the remote user
     * again.
     */
    @JvmField var reconnectJob: Job? = null

    /**
     * Shows the reconnecting indicator and ends the call if the remote user
     * has not joined again within [RECONNECT_DELAY].
     */
    fun tryReconnecting() {
        // Once ending has started, no reconnect timer is scheduled.
        if (callEndStarted) return
        screen.reconnectingText.visibility = View.VISIBLE
        // Runs in lifecycleScope, so it is also cancelled when the activity is destroyed.
        reconnectJob = lifecycleScope.launch {
            delay(RECONNECT_DELAY)
            // After 10 seconds without a rejoin, the call ends through the guarded endCall.
            withContext(Dispatchers.Main) {
                endCall()
            }
        }
    }
}
