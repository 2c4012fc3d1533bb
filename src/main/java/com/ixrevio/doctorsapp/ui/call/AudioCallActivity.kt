/*
 * Runs the doctor's side of a one-to-one voice call: it reads the call details from the launch
 * intent, asks for microphone access, joins an audio-only channel named by the session id, and
 * moves callState from ringing to connected or rejected. When the remote user joins, the start
 * time and a once-only timer are set, the doctor's status changes, and the ongoing-call
 * notification is built from the caller's avatar. Hanging up goes through endCall or completeCall,
 * which post the outcome to the server, message the patient over RTM and finish the task. The
 * @Synchronized methods and the companion's cancel helpers all lock the activity itself, so their
 * changes to callState and the jobs do not interleave, and onDestroy sends whatever end records
 * the final callState still calls for.
 */
package com.ixrevio.doctorsapp.ui.call

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Rational
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks3.ActivityActionListener
import app.api.ApiHelper
import app.auth2.AuthViewModel
import app.imagezoom.BaseCallActivity
import app.binding.AudioCallScreenBinding
import app.call2.ApiLogCallback
import app.call2.AudioCallAcceptCallback
import app.call2.AudioCallAvatarTarget
import app.call2.AudioCallClickListener
import app.call2.AudioCallControlListener
import app.call2.AudioCallEngineEventTask
import app.call2.AudioCallDialogListener
import app.call2.AudioCallRtmListener
import app.call2.AudioCallStateHandler
import app.call2.AudioCallTask
import app.call2.AudioCallUserInfoHandler
import app.call2.BaseResponseLogOnlyCallback
import app.call2.BaseResponseLoggingCallback
import app.call2.CallErrorDialog
import app.call2.CallSessionViewModel
import app.call2.CallTimeoutTask
import app.call2.AudioConnectingTimerCoroutine
import notification.CallChannelHelper
import app.common.AppConfig
import app.common.formatTimestamp
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showConfirmDialog
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.rtmHolder
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import com.ixrevio.doctorsapp.entities.info.UserInformation
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SendMessageOptions
import java.io.IOException
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listeners.BackClickListener
import notification.addEntry
import app.call.callbacks.PipAutoEnterHelper
import app.call.callbacks.PipSeamlessResizeHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber
import androidx.viewbinding.ViewBindings
class AudioCallActivity : BaseCallActivity() {
    /**
     * Built by hand in onCreate from the inflated layout; every member must exist, or onCreate
     * throws before setContentView.
     */
    lateinit var binding: AudioCallScreenBinding
    /**
     * Supplies the session LiveData that onCreate observes for the current sessionId.
     */
    private val viewModel: CallSessionViewModel by viewModels()

    var callTimerState: CallErrorDialog? = null
    val timeoutMillis = TimeUnit.HOURS.toMillis(1)

    @Volatile
    var isReconnecting = false
    var isMuted = false

    var callTimer: Timer? = null
    /**
     * Wall-clock start in milliseconds, set once on the first onUserJoined; it stays 0 until then,
     * and onDestroy uses that 0 to recognise a call that never connected.
     */
    @JvmField var callStartTime: Long = DEFAULT_VALUE.toLong()
    var callEndTime: Long = DEFAULT_VALUE.toLong()

    var isIncoming: Boolean = false
    var isCallback: Boolean = false
    var isCallEnding: Boolean = false

    @JvmField var sessionId: String = ""
    /**
     * Intent flag kept as a string: "1" marks an old pending call, which endCall finishes via
     * completeCall and which onUserJoined and onDestroy report through endConsultationCall; any
     * other value, including the default "0", is a normal call.
     */
    var isOldCall: String = "0"

    var callerName: String = ""
    var profileImageUrl: String = ""

    var consultationId: String = "0"
    /**
     * Peer id for every RTM message; when the intent gives none or "0", onUserJoined replaces it
     * with the remote uid.
     */
    var patientId: String = "0"

    /**
     * Follow-up flag, "1" or not: follow-up calls show a fixed label instead of the session id,
     * skip the accept request, finish via completeCall and, when outgoing, are reported through
     * createFollowUpCall.
     */
    var isFollowUpCall: String = "0"
    var followUpCallType = ""

    /**
     * Starts as OutgoingRingingState; onCreate switches incoming launches straight to
     * ConnectedState, and the accept and reject handlers move it on from the ringing states.
     */
    @JvmField var callState: CallState = CallState.OutgoingRingingState
    /**
     * Cancelled and cleared by cancelAcceptedJob and onDestroy.
     */
    var acceptedJob: Job? = null
    /**
     * Holds the AudioConnectingTimerCoroutine job started for outgoing calls; cancelConnectingJob
     * and onDestroy cancel it once the receiver answers or the screen closes.
     */
    var connectingJob: Job? = null
    /**
     * Non-null only between startDialingTone and stopDialingTone; its presence is what stops a
     * second player from being created.
     */
    var dialingPlayer: MediaPlayer? = null

    var userInfo: UserInformation? = null

    /**
     * Non-null while a reconnect countdown runs; tryReconnecting refuses to start another, and
     * onUserJoined cancels and clears it.
     */
    @Volatile
    var reconnectJob: Job? = null

    /**
     * Set by the first endCall; later endCall and tryReconnecting calls return at once, so the end
     * of the call is handled one time.
     */
    @Volatile
    var isCallEnded = false

    /**
     * Read by the Java call-screen helpers: AudioCallTask counts the duration clock from startTime
     * (set with callStartTime on the first join) into elapsedTime and adds the hours field from
     * formatThreshold on; AudioCallControlListener flips isSpeakerOn; AudioCallRtmListener cancels
     * and clears pendingCallJob.
     */
    @JvmField var startTime: Long = DEFAULT_VALUE.toLong()
    @JvmField var elapsedTime: Long = DEFAULT_VALUE.toLong()
    @JvmField val formatThreshold: Long = TimeUnit.HOURS.toMillis(1)
    @JvmField var isSpeakerOn = false
    @JvmField var pendingCallJob: Job? = null

    /**
     * Shown by the hang button while the end of the call is being saved on the server.
     */
    fun showEndCallProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Hang-up of a flagged call: ends it through endCall, which records it on the server.
     */
    fun endCallAndRecord() {
        showEndCallProgress()
        endCall()
    }

    /**
     * Undoes onLayoutReady's setup: leaves the channel that the engine config names, turns off the
     * local preview and unregisters this activity, which addCallHandler registered.
     */
    override fun releaseResources() {
        Timber.d("deInitUiAndEvent()")
        leaveCallChannel(engineConfig.mChannel)
        setLocalPreview(false, null)
        removeCallHandler(this)
    }

    @Synchronized
    fun callAcceptedByReceiver() {
        // Only a ringing call can be accepted; a second accept signal after ConnectedState is set,
        // or one after a rejection, does nothing.
        if (callState is CallState.IncomingRingingState || callState is CallState.OutgoingRingingState) {
            // Each cancel helper locks the activity, so these coroutines wait until this
            // synchronized method returns before they cancel and clear the jobs.
            lifecycleScope.launch(Dispatchers.Default) { cancelConnectingJob(this@AudioCallActivity) }
            lifecycleScope.launch(Dispatchers.Default) { cancelAcceptedJob(this@AudioCallActivity) }
            callState = CallState.ConnectedState
            binding.tvTime.text = this.getString(R.string.accepted)
            binding.tvTimePip.text = this.getString(R.string.accepted)
            // The tone has to stop here as well as in onDestroy, because the screen stays open for
            // the connected call.
            stopDialingTone()

            // Callback calls also post the slot status for this session, with slotId and statusId
            // passed as given; AudioCallStateHandler handles the result while the progress views
            // show.
            if (isCallback) {
                val slotId = 3
                val statusId = 2
                val callSessionId = this.sessionId

                showActivityProgress()
                showProgress()
                AuthViewModel.fetchSlots(slotId, statusId, callSessionId)
                    .observe(
                        this
                    ) { AudioCallStateHandler(this).invoke(it) }
            }
        }
    }

    @Synchronized
    fun callRejectedByReceiver() {
        // Unlike an accept, a rejection is not guarded by a state check: the jobs are cancelled,
        // the tone stops, and the task closes with RESULT_CANCELED after the toast.
        lifecycleScope.launch(Dispatchers.Default) { cancelConnectingJob(this@AudioCallActivity) }
        lifecycleScope.launch(Dispatchers.Default) { cancelAcceptedJob(this@AudioCallActivity) }
        callState = CallState.RejectedState
        binding.tvTime.text = this.getString(R.string.rejected)
        binding.tvTimePip.text = this.getString(R.string.rejected)
        stopDialingTone()

        val message = this.getString(R.string.rejected_by_patient)
        showActivityToast(message)

        setResult(RESULT_CANCELED)
        finishAndRemoveTask()
    }

    @Synchronized
    fun endCall() {
        // The check and the set run under the activity's lock, so when several paths reach
        // endCall, only the first one records and closes the call.
        if (isCallEnded) return
        isCallEnded = true

        // Old and follow-up calls skip the consultation record and go through completeCall, which
        // also sends CALL_COMPLETED to the patient; other calls post addConsultation instead and
        // send no RTM message here.
        if (isOldCall == "1" || isFollowUpCall == "1") {
            completeCall()
        } else {
            val service = ApiHelper.getApi()

            val callSessionId = this.sessionId
            // The start comes from the first join; if the remote user never joined, callStartTime
            // is still 0, and that is the value that gets formatted.
            val formattedCallStart = formatTimestamp(callStartTime)
            val formattedCallEnd = formatTimestamp(System.currentTimeMillis())
            // The doctor id comes from the app's profile LiveData and falls back to "0" when no
            // profile is loaded.
            val doctorId = (this.application as App)
                .profileData.value?.id?.toString() ?: "0"

            // The screen closes right after this request without waiting for it, and neither
            // callback acts on the result.
            service.addConsultation(
                callSessionId,
                formattedCallStart,
                formattedCallEnd,
                doctorId,
                "1",
            )
                .enqueue(object : Callback<AddConsultationResponse> {
                    override fun onResponse(
                        call: Call<AddConsultationResponse>,
                        response: Response<AddConsultationResponse>
                    ) {
                    }

                    override fun onFailure(
                        call: Call<AddConsultationResponse>,
                        t: Throwable
                    ) {
                    }
                })

            // Status 2 is also what completeCall and EndCallHandler set when a call ends.
            changeDoctorStatus(2)
            try {
                callTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setResult(RESULT_CANCELED)
            finishAndRemoveTask()
        }
    }

    @Synchronized
    fun startDialingTone() {
        // Repeated calls keep the existing player, so at most one tone plays.
        if (dialingPlayer != null) return
        dialingPlayer = run {
            val res = R.raw.dialing_tune
            MediaPlayer.create(this, res)
        }
        try {
            this.dialingPlayer!!.let {
                // The attributes mark the tone as call signalling on the voice-call stream, and
                // the audio mode switches to in-call with the speaker turned off.
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
                val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.mode = AudioManager.MODE_IN_CALL
                audioManager.isSpeakerphoneOn = false
                it.isLooping = true
                // The looping player starts only in IncomingRingingState; in any other state it is
                // prepared but stays silent until stopDialingTone releases it.
                if (this.callState == CallState.IncomingRingingState) {
                    it.start()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).onOngoingCallReceived(App.ChatInfo2.NamedChatInfo(""))
        super.onCreate(savedInstanceState)

        //set view inflater layout
        val rootView = layoutInflater.inflate(R.layout.activity_audio_call, null, false)

        // every view of the layout is required
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        // Each lookup returns the view or throws with the resource name; the lookups whose result
        // is discarded are there only to require that view in the layout.
        val btnPip = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_pip)
            ?: missingView(R.id.btn_pip)
        val clNormalView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_normal_view)
            ?: missingView(R.id.cl_normal_view)
        val clPip = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_pip)
            ?: missingView(R.id.cl_pip)
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.cvAudioCall)
            ?: missingView(R.id.cvAudioCall)
        val ivAudioCall = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivAudioCall)
            ?: missingView(R.id.ivAudioCall)
        val ivAudioCallPip = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivAudioCallPip)
            ?: missingView(R.id.ivAudioCallPip)
        val ivDocProfileRound = ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.ivDocProfileRound)
            ?: missingView(R.id.ivDocProfileRound)
        val ivDocProfileRoundPip = ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.ivDocProfileRoundPip)
            ?: missingView(R.id.ivDocProfileRoundPip)
        val ivHang = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivHang)
            ?: missingView(R.id.ivHang)
        val ivMute = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivMute)
            ?: missingView(R.id.ivMute)
        val ivSpeaker = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivSpeaker)
            ?: missingView(R.id.ivSpeaker)
        val ivUserInfo = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.iv_user_info)
            ?: missingView(R.id.iv_user_info)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_bottom)
            ?: missingView(R.id.ll_bottom)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar)
            ?: missingView(R.id.progress_bar)
        val tvDocName = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvDocName)
            ?: missingView(R.id.tvDocName)
        val tvDocNamePip = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvDocNamePip)
            ?: missingView(R.id.tvDocNamePip)
        val tvReconnecting = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_reconnecting)
            ?: missingView(R.id.tv_reconnecting)
        val tvReconnectingPip = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_reconnecting_pip)
            ?: missingView(R.id.tv_reconnecting_pip)
        val tvSessionId = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvSessionId)
            ?: missingView(R.id.tvSessionId)
        val tvSessionIdPip = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvSessionIdPip)
            ?: missingView(R.id.tvSessionIdPip)
        val tvTime = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvTime)
            ?: missingView(R.id.tvTime)
        val tvTimePip = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvTimePip)
            ?: missingView(R.id.tvTimePip)
        ViewBindings.findChildViewById<View>(rootView, R.id.v_margin)
            ?: missingView(R.id.v_margin)

        // The argument order must match the binding's constructor; the three views that are
        // checked but not kept above are not passed.
        binding = AudioCallScreenBinding(
            rootView as ConstraintLayout,
            btnPip, clNormalView, clPip, ivAudioCall, ivAudioCallPip,
            ivDocProfileRound, ivDocProfileRoundPip, ivHang, ivMute, ivSpeaker,
            ivUserInfo, progressBar, tvDocName, tvDocNamePip, tvReconnecting,
            tvReconnectingPip, tvSessionId, tvSessionIdPip, tvTime, tvTimePip
        )
        setContentView(binding.root)

        binding.ivUserInfo.visibility = View.GONE

        val intent = intent
        if (intent != null) {
            profileImageUrl = intent.getStringExtra("profileImage") ?: ""

            // The same URL feeds four views through requestManager: a centre-cropped, blurred
            // background for the normal and PiP layouts, and a round avatar with the profile
            // placeholder for each.
            requestManager
                .load(profileImageUrl)
                .transform(MultiTransformation(CenterCrop(), BlurTransformation(5, 5)))
                .into(binding.ivAudioCall)

            requestManager
                .load(profileImageUrl)
                .transform(MultiTransformation(CenterCrop(), BlurTransformation(5, 5)))
                .into(binding.ivAudioCallPip)

            requestManager
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_profile)
                .into(binding.ivDocProfileRound)

            requestManager
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_profile)
                .into(binding.ivDocProfileRoundPip)

            // Once the name is known, the app's ongoing-call info is replaced with it;
            // onUserJoined replaces it again with the start time.
            callerName = intent.getStringExtra("name") ?: ""
            (application as App).onOngoingCallReceived(
                App.ChatInfo2.NamedChatInfo(
                    callerName
                )
            )
            binding.tvDocName.text = this.callerName
            binding.tvDocNamePip.text = this.callerName

            sessionId = intent.getStringExtra("sessionId") ?: ""
            // This local shadows the field and holds only the display text; every later use of
            // this.sessionId, and every use outside this block, still gets the bare id.
            val sessionId = "SID : " + this.sessionId

            //check if this is an old pending call
            isOldCall = this.intent?.getStringExtra("isOldCall") ?: "0"

            //get and save consultation id
            consultationId = this.intent?.getStringExtra("consId") ?: "0"

            //get and save patient id
            patientId = this.intent?.getStringExtra("patientId") ?: "0"
            Timber.d("OkHttp: Patient id is $patientId")

            // Callback launches make callAcceptedByReceiver post the slot update.
            isCallback = this.intent?.getBooleanExtra("callback", false) ?: false

            //get and save followup details
            isFollowUpCall = this.intent?.getStringExtra("isFollowUpCall") ?: "0"
            followUpCallType = this.intent?.getStringExtra("followUpCallType") ?: ""

            // Example: sessionId "42" shows "SID : 42", unless isFollowUpCall is "1", in which
            // case both layouts show the follow-up label.
            val sessionIdText =
                if (isFollowUpCall == "1") this.getString(R.string.followup_call) else sessionId
            binding.tvSessionId.text = sessionIdText
            binding.tvSessionIdPip.text = sessionIdText

            // Accepting from the incoming-call UI stops the ringing twice over: once by a local
            // broadcast carrying callAccepted, and once directly through the app's call manager
            // reference, which may be empty and whose service is also stopped.
            if (intent.action == packageName + ".ACCEPT_INCOMING_CALL") {
                val broadcastManager = LocalBroadcastManager.getInstance(this)
                val stopIntent = Intent()
                stopIntent.action = packageName + ".STOP_INCOMING_CALL"
                stopIntent.putExtra("callAccepted", true)
                broadcastManager.sendBroadcast(stopIntent)

                val callManagerRef = (this.application as App).callManagerRef

                callManagerRef?.get()?.stopRinging()
                val callManager = callManagerRef?.get()
                callManager?.stopSelf()

                // Non-follow-up calls tell the server the call was taken through
                // sendVirtualRequest; if that call object is null, nothing is sent, and
                // AudioCallAcceptCallback handles the reply.
                if (isFollowUpCall != "1") {
                    val api = ApiHelper.getApi()

                    val callUpdateApiCall = api.sendVirtualRequest(
                        3, this.sessionId, 2
                    )
                    callUpdateApiCall?.enqueue(AudioCallAcceptCallback(this))
                }
            }
        }

        // The number passed to each shared listener class tells it which view it serves, so one
        // class handles several buttons.
        binding.ivHang.setOnClickListener(AudioCallClickListener(this, 0))
        binding.ivSpeaker.setOnClickListener(AudioCallControlListener(this, 0))
        binding.ivMute.setOnClickListener(BackClickListener(this, 11))
        binding.ivUserInfo.setOnClickListener(AudioCallClickListener(this, 1))
        // The view was set to GONE earlier; INVISIBLE keeps its space in the layout without
        // showing it.
        binding.ivUserInfo.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE

        // User information for this session arrives through the view model, and
        // AudioCallUserInfoHandler receives each value while the activity is started.
        viewModel.getSessionFlow(sessionId).observe(
            this
        ) { AudioCallUserInfoHandler(this).invoke(it) }

        FirebaseCrashlytics.getInstance().setUserId((application as App).userId)

        // An incoming launch is treated as already answered, so it skips the connecting countdown
        // below.
        isIncoming = this.intent?.getBooleanExtra("incoming", false) ?: false

        (application as App).replaceRtmListener(AudioCallRtmListener(this))

        // If activity was launched for reception,
        // then set state as connected
        if (!isIncoming) {
            val text = this.getString(R.string.connecting)
            binding.tvTime.text = text
            binding.tvTimePip.text = getString(R.string.connecting)

            // The countdown runs on a background dispatcher, and the accept path or onDestroy
            // cancels it; this is the job that cancelConnectingJob clears.
            connectingJob =
                lifecycleScope.launch(Dispatchers.Default) { AudioConnectingTimerCoroutine(this@AudioCallActivity) }
        } else {
            callState = CallState.ConnectedState
        }

        // PiP needs API 24 and the device feature, and without either the button is hidden; the
        // params need API 26, so they are set only from 26 up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            binding.btnPip.visibility = View.GONE
        } else {
            binding.btnPip.setOnClickListener(AudioCallControlListener(this, 1))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setPictureInPictureParams(buildPictureInPictureParams())
            }
        }
    }

    override fun onDestroy() {
        (application as App).onOngoingCallReceived(App.ChatInfo2.EmptyChatInfo.EMPTY)

        // Id 11 is the ongoing-call notification that showCallNotification posts, so closing the
        // screen removes it.
        NotificationManagerCompat.from(this).cancel(null, 11)

        (this.application as App).setCallState(App.CallState.Idle)

        try {
            callTimer?.cancel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The jobs and the timer stop before any server call, so no countdown or tick fires while
        // the screen is going away.
        connectingJob?.cancel()
        acceptedJob?.cancel()
        (this.application as App).rtmHolder.messageQueue.clear()
        connectingJob = null
        acceptedJob = null
        // The tone is released here on every way out, including a finish before the call
        // connected.
        stopDialingTone()

        // A screen closed while still ringing tells the other side: an outgoing call through
        // notifyPatientsWithCall, an incoming one through a CALL_CANCELLED RTM message, both
        // skipped when isCallEnding is set.
        if (listOf(
                CallState.OutgoingRingingState,
                CallState.IncomingRingingState
            ).contains(callState)) {
            if (callState is CallState.OutgoingRingingState) {
                if (!isCallEnding) {
                    ApiHelper.getApi().notifyPatientsWithCall(
                        patientId, sessionId,
                        "false", isOldCall, 1, null, null
                    )
                        .enqueue(ApiLogCallback())
                }
            }

            if (callState is CallState.IncomingRingingState) {
                if (!isCallEnding) {
                    sendRtmMessage("CALL_CANCELLED")
                }
            }
        }

        // Connected calls post their end records here; a non-zero callStartTime means onUserJoined
        // ran. These requests carry the end time and duration that onUserJoined's start records
        // sent as null.
        if (callState is CallState.ConnectedState && callStartTime != 0L) {
            if (isOldCall == "1") {
                ApiHelper.getApi().endConsultationCall(
                    (this.application as App).userId,
                    formatTimestamp(this.callStartTime),
                    formatTimestamp(System.currentTimeMillis()),
                    this.patientId,
                    callStartTime.toString(),
                    this.consultationId,
                    sessionId,
                    "2",
                    duration
                )
                    .enqueue(object : Callback<ConsultationCallResponse?> {
                        override fun onResponse(
                            call: Call<ConsultationCallResponse?>,
                            response: Response<ConsultationCallResponse?>
                        ) {
                            Timber.d(response.body()?.toString())
                        }

                        override fun onFailure(
                            call: Call<ConsultationCallResponse?>,
                            t: Throwable
                        ) {
                            t.printStackTrace()
                            Timber.e(t)
                        }
                    })
            }

            // Only outgoing follow-ups are recorded, matching the start record in onUserJoined.
            if (isFollowUpCall == "1" && !isIncoming) {
                ApiHelper.getApi().createFollowUpCall(
                    (this.application as App).userId,
                    duration,
                    formatTimestamp(callStartTime),
                    formatTimestamp(System.currentTimeMillis()),
                    patientId,
                    callStartTime.toString(),
                    "2",
                    followUpCallType
                )
                    .enqueue(BaseResponseLoggingCallback())
            }
        }

        super.onDestroy()
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        Timber.d("onFirstRemoteVideoDecoded: uid $uid, width $width, height $height, elapsed $elapsed")
    }

    override fun onUserJoined(uid: Int) {
        // The UI work is posted to the main thread; cancelling the pending reconnect countdown
        // means a peer who rejoins within tryReconnecting's 10 seconds keeps the call open.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvReconnecting.visibility = View.GONE
            binding.tvReconnectingPip.visibility = View.GONE

            reconnectJob?.cancel()
            reconnectJob = null
        }

        //if call is answered remotely stop dialing and critical timers
        if (!isIncoming) {
            // For outgoing ringing, the connecting countdown is cancelled at once and the accept
            // is handled on the main thread.
            if (callState == CallState.OutgoingRingingState) {
                lifecycleScope.launch(Dispatchers.Default) { cancelConnectingJob(this@AudioCallActivity) }
                lifecycleScope.launch(Dispatchers.Main) { callAcceptedByReceiver() }
            } else if (callState == CallState.IncomingRingingState) {
                lifecycleScope.launch(Dispatchers.Main) { callAcceptedByReceiver() }
            }
        }

        //grab patient id
        Timber.d("onUserJoined patient id: $patientId")
        // Example: an intent without patientId leaves "0", and a remote uid of 1057 then becomes
        // the RTM peer id "1057".
        if (patientId.isBlank() || patientId == "0") this.patientId =
            uid.toString()

        //start call duration timer
        Timber.d("onUserJoined $uid")
        // Only the first join starts the clock; a rejoin after a drop finds callTimer already set
        // and keeps the original start time, so the duration counts from first contact.
        if (callTimer == null) {
            try {
                callTimer?.cancel()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                callTimer = null
            }
            callTimer = null
            // callStartTime is wall-clock time, used for the server timestamps and handed to
            // AudioCallAvatarTarget; currentTime below is elapsed realtime and goes only into the
            // app's ongoing-call info.
            callStartTime = System.currentTimeMillis()
            startTime = callStartTime

            val currentTime = SystemClock.elapsedRealtime()

            val startTime = callStartTime

            // The notification is posted only after this asynchronous load finishes, through
            // AudioCallAvatarTarget and setAvatar.
            Glide.with(this).asBitmap().load(profileImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                    AudioCallAvatarTarget(this, startTime)
                )

            (application as App).onOngoingCallReceived(
                App.ChatInfo2.NamedChatInfo(
                    currentTime,
                    this.callerName,
                    true
                )
            )

            // CallTimeoutTask runs on the Timer's own thread, first at once and then every 1000 ms
            // at a fixed rate; endCall, completeCall, EndCallHandler and onDestroy cancel
            // callTimer.
            callTimer = Timer()
            val timeTask = CallTimeoutTask(this)
            callTimer?.let {
                val delay: Long = 0
                val elapseMillis: Long
                elapseMillis = 1000
                it.scheduleAtFixedRate(timeTask, delay, elapseMillis)
            }
        }

        // change doctor status
        Timber.d("ChangeDoctorStatus: ")
        // This runs on every join, rejoins included; endCall and completeCall set status 2 at the
        // end.
        changeDoctorStatus(1)

        //save call start time for old calls
        if (isOldCall == "1") {
            // Start record for an old call: the end time and duration are null here, and onDestroy
            // sends them.
            ApiHelper.getApi().endConsultationCall(
                (this.application as App).userId,
                formatTimestamp(this.callStartTime),
                null,
                this.patientId,
                callStartTime.toString(),
                this.consultationId,
                sessionId,
                "2",
                null
            )
                .enqueue(object : Callback<ConsultationCallResponse?> {
                    override fun onResponse(
                        call: Call<ConsultationCallResponse?>,
                        response: Response<ConsultationCallResponse?>
                    ) {
                        Timber.d(response.body()?.toString())
                    }

                    override fun onFailure(
                        call: Call<ConsultationCallResponse?>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                        Timber.e(t)
                    }
                })

            Timber.d("OkHttp: ConsId: " + this.consultationId + " | PatientId: " + this.patientId)
        }

        // Outgoing follow-up calls follow the same pattern, with BaseResponseLogOnlyCallback for
        // the reply.
        if (this.isFollowUpCall == "1" && !this.isIncoming) {
            ApiHelper.getApi().createFollowUpCall(
                (this.application as App).userId,
                null,
                formatTimestamp(callStartTime),
                null,
                this.patientId,
                callStartTime.toString(),
                "2",
                this.followUpCallType
            )
                .enqueue(BaseResponseLogOnlyCallback())
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Timber.d("onUserOffline: uid $uid, reason $reason")

        // AudioCallTask handles the remote user's departure on the UI thread; the engine callback
        // itself does no UI work.
        runOnUiThread(AudioCallTask(this, 0))
    }

    override fun onLayoutReady() {
        // Without RECORD_AUDIO nothing is joined: a rationale dialog or a request with code 1384
        // is shown and the method returns, and onRequestPermissionsResult calls onLayoutReady
        // again once access is granted.
        Timber.d("initUiAndEvent()")

        // Checking readiness of microphone.
        // Checking permission are needed prior to any potential device call.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                showConfirmDialog(
                    context = this,
                    title = this.getString(R.string.app_name),
                    message = this.resources.getString(R.string.allow_app_to_access_microphone),
                    dialogListener = AudioCallDialogListener(this, 1),
                    isCancelable = true
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    1384
                )
            }
            return
        }

        // The channel is set up only after the microphone check reports the microphone free; if it
        // is busy, an error dialog is shown and the call stays unjoined.
        checkMicrophoneAvailable { microphoneAvailable ->
            Timber.i("isMicrophoneAvailable callback: microphoneAvailable $microphoneAvailable")
            if (!microphoneAvailable) {
                showConfirmDialog(
                    context = this,
                    message = this.getString(R.string.error_microphone_unavailable)
                )
                return@checkMicrophoneAvailable
            }

            (this.application as App).userSettings.mChannelName = this.sessionId

            // Paired with removeCallHandler in releaseResources.
            this.addCallHandler(this)

            // Both values come from the current intent and go straight to configEngine; this code
            // logs only whether a key is present.
            val encryptionKey: String = intent.getStringExtra("xdL_encr_key_") ?: ""
            val encryptionMode: String = intent.getStringExtra("tOK_edsx_Mode") ?: ""
            Timber.i("encryptionKey set: ${encryptionKey.isNotEmpty()}")
            Timber.i("encryptionMode: $encryptionMode")

            // A stored index past the end of the table is replaced by the default and written
            // back. Example: with four entries the valid range is 0..3, so a stored 5 becomes 2,
            // both for this call and for later ones.
            val resolution = AppConfig.videoDimensions[
                PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
                    .run {
                        val defValue = 2
                        val key = "pref_profile_index"
                        getInt(key, defValue)
                            .takeIf { it <= AppConfig.videoDimensions.size - 1 }
                            ?: run {
                                edit { putInt(key, defValue) }
                                defValue
                            }
                    }
            ]
            // The frame rate follows the same rule, with default index 3.
            val fps = AppConfig.frameRates[
                PreferenceManager.getDefaultSharedPreferences(this.applicationContext)
                    .run {
                        val defValue = 3
                        val key = "pref_ENC_fps"
                        getInt(key, defValue)
                            .takeIf { it <= AppConfig.frameRates.size - 1 }
                            ?: run {
                                edit { putInt(key, defValue) }
                                defValue
                            }
                    }
            ]
            this.configEngine(resolution, fps, encryptionKey, encryptionMode)

            // Set up for voice only: video off, local audio on, and the route starts on the
            // earpiece rather than the speaker, which matches isSpeakerOn starting false.
            this.rtcEngine.disableVideo()
            this.rtcEngine.enableAudio()
            this.rtcEngine.enableLocalAudio(true)

            this.rtcEngine.setDefaultAudioRoutetoSpeakerphone(false)
            this.rtcEngine.setEnableSpeakerphone(false)

            // The local uid is the doctor's profile id, or 0 when no profile is loaded; the
            // channel name is the bare session id also stored in userSettings above.
            this.joinCallChannel(
                (this.application as App).profileData.value?.id ?: 0,
                this.sessionId
            )
            this.engineConfig

            /**
             * In earpiece mode, the voice call is heard at a low volume level.
             * If the user presses the volume button, the system plays a "VoIP stream" to inform the user of how the in-call volume level changes.
             * hence route the volume keys to the voice call stream
             */
            this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL)
        }
    }

    /**
     * Finishes a call that needs no consultation record: it tells the patient over RTM, sets
     * status 2, stops the timer and closes the task. Unlike endCall it has no guard, so each call
     * to it sends the message again.
     */
    fun completeCall() {
        sendRtmMessage("CALL_COMPLETED")

        changeDoctorStatus(2)
        try {
            callTimer?.cancel()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        setResult(RESULT_CANCELED)
        finishAndRemoveTask()
    }

    /**
     * onCreate calls this only on API 26 and up, where the builder exists. The 9:16 ratio is set
     * on every version; the title, subtitle and expanded ratio need API 33, and auto-enter and
     * seamless resize need API 31 and are applied through the helper classes.
     */
    fun buildPictureInPictureParams(): PictureInPictureParams {
        val pipBuilder = PictureInPictureParams.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val title = this.getString(R.string.app_name)
            pipBuilder.setTitle(title)
            val subtitle = this.getString(R.string.audio_call)
            pipBuilder.setSubtitle(subtitle)
            pipBuilder.setExpandedAspectRatio(Rational(9, 16))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PipAutoEnterHelper.enableAutoEnter(pipBuilder)
            PipSeamlessResizeHelper.enableSeamlessResize(pipBuilder)
        }
        pipBuilder.setAspectRatio(Rational(9, 16))
        return pipBuilder.build()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Both actions come from the ongoing-call notification with CLEAR_TOP and SINGLE_TOP, so
        // they reach the running screen here. OPEN_CALL only brings the screen forward; END_CALL
        // clicks the hang button and takes the same path as the user's tap.
        when (intent?.action) {
            "OPEN_CALL" -> {
            }

            "END_CALL" -> {
                binding.ivHang.callOnClick()
            }
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The two-argument super exists from API 26 on; earlier versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        } else {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        }

        // Only one of the two layouts is visible at a time, and each has its own copy of the name,
        // time and reconnect labels, which is why this class sets those texts in pairs.
        if (isInPictureInPictureMode) {
            binding.clNormalView.visibility = View.GONE
            binding.clPip.visibility = View.VISIBLE
        } else {
            binding.clPip.visibility = View.GONE
            binding.clNormalView.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Code 1384 matches the request in onLayoutReady; with empty results nothing is done,
            // and the call stays unjoined.
            1384 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.i("RECORD_AUDIO permission granted")

                        // Re-entering onLayoutReady now passes the permission check and goes on to
                        // the microphone check and the join.
                        onLayoutReady()
                    } else {
                        // Permission denied
                        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        )
                        // Denied but still askable: explain again. Denied with no rationale means
                        // the system will not ask again, so the dialog offers a Settings button,
                        // which AudioCallDialogListener handles.
                        if (shouldShowRationale) {
                            Timber.i("RECORD_AUDIO permission denied")
                            showConfirmDialog(
                                context = this,
                                title = this.getString(R.string.app_name),
                                message = this.resources.getString(R.string.allow_app_to_access_microphone),
                                dialogListener = ActivityActionListener(this, 1),
                                isCancelable = true
                            )
                        } else {
                            Timber.i("RECORD_AUDIO permission Never Ask Again")

                            val microphonePermission =
                                this.getString(R.string.microphone_permission)
                            showConfirmDialog(
                                context = this,
                                message = this.getString(R.string.permission_denied_explanation, microphonePermission),
                                showNegativeButton = true,
                                negativeText = this.getString(R.string.settings),
                                dialogListener = AudioCallDialogListener(this, 0)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends msg to the peer id in patientId as a fresh message with default options; success and
     * failure are only logged, so an undelivered CALL_COMPLETED or CALL_CANCELLED is not retried.
     */
    fun sendRtmMessage(msg: String) {
        val client = (this.application as App).getRtmClient2()
        val rtmMessage = client.createMessage(msg)

        client.sendMessageToPeer(
            this.patientId,
            rtmMessage,
            SendMessageOptions(),
            object : ResultCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    Timber.i("sendMessageToPeer(): onSuccess | $msg")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    Timber.i("sendMessageToPeer(): onFailure errorInfo $errorInfo")
                    if (errorInfo != null) {
                        Timber.i("sendMessageToPeer(): errorCode: " + errorInfo.errorCode + ", errorDescription: " + errorInfo.errorDescription + " message:" + msg)
                    }
                }
            })
    }

    @Synchronized
    fun stopDialingTone() {
        // Returns at once when no player exists, so every end path can call it; the reference is
        // cleared even if stop or release throws.
        val mediaPlayer = dialingPlayer ?: return
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        dialingPlayer = null
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // When the user leaves the screen on a PiP-capable device, PiP starts through the same
        // button handler as a tap.
        if (!this.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return
        }

        binding.btnPip.callOnClick()
    }

    @Synchronized
    fun tryReconnecting() {
        // At most one countdown runs at a time, and none starts after the call has ended.
        if (reconnectJob != null) return
        if (isCallEnded) return

        binding.tvReconnecting.visibility = View.VISIBLE
        binding.tvReconnectingPip.visibility = View.VISIBLE

        // Example: the peer drops at 0 s. If onUserJoined runs at 6 s, it cancels this job and
        // hides the labels; otherwise, at 10 s the toast shows and endCall records and closes the
        // call. The lifecycle scope also cancels the job when the activity is destroyed.
        reconnectJob = lifecycleScope.launch {
            delay(10.seconds)
            withContext(Dispatchers.Main) {
                val message = this@AudioCallActivity.getString(R.string.ending_call)
                showActivityToast(
                    message
                )

                this@AudioCallActivity.endCall()
            }
        }
    }

    override fun onExtraCallback(event: Int, vararg data: Any?) {
        // Other engine events go to AudioCallEngineEventTask on the UI thread, with their raw
        // event code and arguments.
        runOnUiThread(AudioCallEngineEventTask(this, event, data))
    }

    /**
     * this callback happens when
     * first call engine to join channel process go through success stage
     * successful join by our self
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Timber.d("onJoinChannelSuccess: channel: $channel, uid $uid, elapsed $elapsed")
    }

    /**
     * The four states are singletons, so this class compares them with == and with is
     * interchangeably.
     */
    sealed class CallState {
        object RejectedState : CallState()
        object ConnectedState : CallState()
        object IncomingRingingState : CallState()
        object OutgoingRingingState : CallState()
    }

    /**
     * Handles the Result of AuthViewModel.saveSession for the hang-up button: status 200 completes
     * the call, any other answer is shown as a toast and the call stays open.
     */
    class EndCallResponseHandler(private val activity: AudioCallActivity) :
        (app.network.Result<AddConsultationResponse>?) -> Unit {
        override fun invoke(result: app.network.Result<AddConsultationResponse>?) {
            // The progress bar is hidden first, so it goes away whatever the result, a null one
            // included.
            activity.binding.progressBar.visibility = View.GONE
            when (result) {
                is app.network.Result.Success -> {
                    val body = result.getBody()
                    // A missing body counts as a failure and shows its message or the generic
                    // error text.
                    if (body?.status == 200) activity.completeCall()
                    else activity.showActivityToast(body?.message ?: activity.getString(R.string.something_went_wrong))
                }
                is app.network.Result.Error -> activity.showActivityToast(result.getMessage().toString())
                else -> Timber.d("Audio Call: end call api response null")
            }
        }
    }

    /** Hands each LiveData value to function. */
    class FunctionObserver<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) = function(value)
    }

    companion object {
        /**
         * 0 marks callStartTime, callEndTime, startTime and elapsedTime as not yet set; onDestroy
         * relies on callStartTime still being 0 for a call that never connected.
         */
        private const val DEFAULT_VALUE = 0
        const val NO_RESULT = 0
        const val REQUEST_CODE = 0
        const val COMPANION_ID = 0

        /**
         * AudioCallAvatarTarget's entry: the loaded caller avatar, or null when loading failed, goes
         * into the ongoing-call notification.
         */
        @JvmStatic
        fun setAvatar(activity: AudioCallActivity, currentTime: Long, callerAvatar: Bitmap?) =
            showCallNotification(activity, currentTime, callerAvatar)

        /**
         * AudioCallConnectedCoroutine's entry: the receiver has connected, handled as an accept.
         */
        @JvmStatic
        fun onCallConnected(activity: AudioCallActivity) = activity.callAcceptedByReceiver()

        fun cancelConnectingJob(activity: AudioCallActivity) {
            synchronized(activity) {
                activity.connectingJob?.let {
                    try {
                        it.cancel()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    activity.connectingJob = null
                }
            }
        }

        fun cancelAcceptedJob(activity: AudioCallActivity) {
            synchronized(activity) {
                activity.acceptedJob?.let {
                    try {
                        it.cancel()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    activity.acceptedJob = null
                }
            }
        }

        /**
         * Builds the ongoing-call notification under id 11, which onDestroy cancels; posting again
         * with the same id replaces it, and setOnlyAlertOnce keeps updates quiet.
         */
        fun showCallNotification(
            activity: AudioCallActivity,
            currentTime: Long,
            callerAvatar: Bitmap?
       ) {
            val title = activity.getString(R.string.audio_call)

            val builder = NotificationCompat.Builder(
                activity,
                CallChannelHelper.getChannelId(activity)
            )
            builder.setContentTitle(activity.callerName)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setColor(ContextCompat.getColor(activity, R.color.appColorAccent))
            builder.addEntry(title, title)
            builder.setPriority(Notification.PRIORITY_MIN)

            // This will ensure the alert is played just once
            builder.setOnlyAlertOnce(true)
            builder.setOngoing(true)
            builder.setSilent(true)
            // setWhen takes wall-clock milliseconds, and with the chronometer the shown time
            // counts up from currentTime.
            builder.setWhen(currentTime)
            builder.setUsesChronometer(true)

            builder.setCategory(Notification.CATEGORY_CALL)

            // set caller's avatar as large icon
            builder.setLargeIcon(callerAvatar)

            run {
                //open call screen
                val intent1 = Intent(activity, AudioCallActivity::class.java).apply {
                    action = "OPEN_CALL"
                    // clear existing pending intent and set new intent
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // Request codes 1 and 2 and the different actions keep the two PendingIntents
                // apart; FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE exists
                // from API 23.
                val pendingIntent = PendingIntent.getActivity(
                    activity, 1, intent1,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                builder.setContentIntent(pendingIntent)
            }

            val action = activity.getString(R.string.end)
            run {
                val intent2 = Intent(activity, AudioCallActivity::class.java).apply {
                    this.action = "END_CALL"
                    // clear existing pending intent and set new intent
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                val pendingIntent = PendingIntent.getActivity(
                    activity,
                    2,
                    intent2,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                // The End button reaches onNewIntent as END_CALL.
                builder.addAction(0, action, pendingIntent)
            }

            // show call notification
            NotificationManagerCompat.from(activity).notify(null, 11, builder.build())
        }
    }
}
