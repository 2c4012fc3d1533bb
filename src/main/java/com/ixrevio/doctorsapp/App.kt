/*
 * Sets up the app process: Firebase, the Agora RTC engine and RTM client, and the saved login
 * profile, which it restores from preferences. Every write to the profile passes through
 * ProfileLiveData, which runs updateSubscriptions first. That step connects the three Pusher
 * clients when the profile has an id of at least 1 and a non-blank email, and disconnects them for
 * any other profile. onStop schedules a lock after LOCK_DELAY, and onStart either cancels it or,
 * once locked, asks for biometric authentication through the held call activity. RTM login in
 * listenForInvitation waits for a logout to finish first. Call-state changes replace the RTM
 * holder's listener list.
 */
package com.ixrevio.doctorsapp

import com.google.firebase.database.FirebaseDatabase
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.api.ApiHelper
import app.imagezoom.BaseActivity
import app.callbacks.BiometricStatusHandler
import app.callbacks.PusherEventLogHandler
import app.callbacks.PusherLogoutEventHandler
import app.callbacks.PusherSyncEventHandler
import app.callbacks.RetryOnCompleteListener
import app.callbacks.RtmClientHolder
import callbacks.RtmEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ixrevio.doctorsapp.agora.entities.CurrentUserSettings
import com.ixrevio.doctorsapp.agora.entities.EngineConfig
import com.ixrevio.doctorsapp.agora.entities.MyEngineEventHandler
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.BaseResponse
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.CallNotificationExtraData
import com.ixrevio.doctorsapp.entities.callInvitationFromNotification.InvitationParams
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity
import com.ixrevio.doctorsapp.ui.call.services.CallManager
import app.common.BiometricAvailability
import app.common.BiometricHelper
import app.common.showToast
import androidx.core.app.NotificationManagerCompat
import io.agora.rtc2.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.SendMessageOptions
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.locale.LocaleUtils
import notification.CallChannelHelper
import app.pusher.Channel
import app.pusher.Event
import app.pusher.PusherClient
import com.google.firebase.FirebaseApp

/**
 * Registered with ProcessLifecycleOwner in onCreate, so onStart and onStop here follow the whole
 * app moving between foreground and background, not any single activity.
 */
class App : Application(), DefaultLifecycleObserver {
    /**
     * RTC: [engineConfig] is set in [onCreate]; [getRtcEngine] is lazy.
     */
    companion object {
        const val ZERO = 0

        /**
         * onStop's job waits this long before setting locked; if onStart runs sooner, the job is
         * cancelled and no prompt follows.
         */
        private val LOCK_DELAY = 0.5.seconds

        /**
         * Returns without prompting, and without ever running callback, when no call activity is
         * held or it has been collected; otherwise the prompt's outcome goes to
         * BiometricStatusHandler, which receives callback.
         */
        fun authenticateBiometric(app: App, callback: () -> Unit) {
            val activity = app.callActivityRef?.get() ?: return

            BiometricHelper.authenticate(
                activity,
                app.getString(R.string.biometric_validation_title),
                app.getString(R.string.biometric_validation_description),
                BiometricStatusHandler(app, callback)
            )
        }

        /**
         * Static entry point for Java callers; it only delegates to authenticateBiometric.
         */
        @JvmStatic
        fun startBiometricAuth(app: App, operation: () -> Unit) = authenticateBiometric(app, operation)
    }

    // Lifecycle & UI state
    var locked = false

    /**
     * Holds the pending lock coroutine started by onStop; onStart cancels and clears it, and the
     * coroutine clears it itself after locking.
     */
    var lockJob: Job? = null

    /**
     * Weak, so holding it does not keep a finished activity alive; every reader must handle get()
     * returning null.
     */
    var callActivityRef: WeakReference<BaseActivity>? = null
        private set

    var callManagerRef: WeakReference<CallManager>? = null

    /**
     * Set false in onStart and true in onStop.
     */
    var inBackground = false

    /**
     * Created on first use by getRtmHolder; read it through that method rather than this field.
     */
    private var rtmHolder: RtmClientHolder? = null

    private var engineEventHandler: MyEngineEventHandler? = null

    /**
     * Filled by the first successful getRtcEngine call.
     */
    private var rtcEngine: RtcEngine? = null

    /**
     * Created in onCreate only when still null, after the RTC engine has been configured.
     */
    @JvmField var engineConfig: EngineConfig? = null

    /**
     * Bound to the main looper in onCreate, only if not already set.
     */
    var mainHandler: Handler? = null

    /**
     * This and the next two clients are created and connected by updateSubscriptions for a valid
     * profile, and are disconnected and nulled for an invalid one.
     */
    var userSubscription: PusherClient? = null

    var inviteSubscription: PusherClient? = null

    var globalSubscription: PusherClient? = null

    /**
     * Volatile, so a write on one thread is seen by others; getFcmToken clears it when it gives
     * up, and onDestroy clears it too.
     */
    @Volatile
    var fcmRequestPending: Boolean = false

    /**
     * Reset to Uri.EMPTY in onCreate.
     */
    @JvmField var imageUri: Uri = Uri.EMPTY

    var currentPhotoPath: String = ""

    /** The RTM holder, whose listeners receive the RTM client's events. */
    val rtmEventHandler: RtmClientHolder
        get() = getRtmHolder()

    /**
     * Begins at attempt 1; getFcmToken stops once the attempt number passes 3.
     */
    fun fetchFcmToken() = getFcmToken(1)

    fun fetchFcmToken(attempt: Int) = getFcmToken(attempt)

    fun windUpApp(callback: () -> Unit) = windUp(callback)

    /**
     * Each write, immediate or posted, first syncs the Pusher subscriptions to the new profile, so
     * the subscriptions follow the profile without needing an observer.
     */
    inner class ProfileLiveData : MutableLiveData<ProfileResponseDataNew>() {
        override fun setValue(value: ProfileResponseDataNew) {
            updateSubscriptions(value)
            super.setValue(value)
        }

        // updateSubscriptions runs right away on the posting thread, before the main thread
        // delivers the value to observers.
        override fun postValue(value: ProfileResponseDataNew) {
            updateSubscriptions(value)
            super.postValue(value)
        }
    }

    @JvmField
    val profileData = ProfileLiveData()

    fun getProfileData(): ProfileLiveData = profileData

    val tokenLiveData = MutableLiveData("0")

    val pendingCallData = ArrayList<CallNotificationExtraData>()

    val userSettings = CurrentUserSettings()

    /**
     * Runs after every RTM logout outcome, after the caller's own callback; it defaults to a
     * no-op, and setting it to null turns it off.
     */
    var pendingLogoutCallback: (() -> Unit)? = NoOpCallback

    /**
     * Starts at the shared EMPTY instance; onDestroy posts it back.
     */
    @JvmField
    val ongoingCallInfo = MutableLiveData<ChatInfo2>(ChatInfo2.EmptyChatInfo.EMPTY)

    fun getOngoingCallInfo(): MutableLiveData<ChatInfo2> = ongoingCallInfo

    /**
     * Changed only through setCallState, which also swaps the RTM listeners.
     */
    var callState: CallState = CallState.Idle
        private set

    // Invitation + RTM
    sealed class CallState {
        /**
         * Carries the invitation whose cancellation setCallState listens for.
         */
        class Incoming(
            @JvmField
            val invitationParams: InvitationParams,
        ) : CallState()

        object Idle : CallState()

        object Busy : CallState()
    }

    /**
     * Posting rather than setting allows calls from any thread; the empty profile still passes
     * through updateSubscriptions like any other write.
     */
    fun clearProfile() {
        val defaultProfile = ProfileResponseDataNew()
        profileData.postValue(defaultProfile)
    }

    fun startLifeCycleService() = startLifCycleService()

    /**
     * Starts no service. On Android 8.0 (API 26) and above it makes sure the lifecycle, call and
     * generic notification channels exist; on older versions it does nothing.
     */
    fun startLifCycleService() {
        timber.log.Timber.Forest.i("FCM_Restart: startLifCycleService: ")
        timber.log.Timber.Forest.i("startLifCycleService: ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(this)
            // Created only when absent, so repeated calls leave an existing channel and the user's
            // settings for it alone.
            if (notificationManager.getNotificationChannel("app_lifecycle") == null) {
                val channel = NotificationChannel(
                    "app_lifecycle",
                    getString(R.string.notification_channel_app_life_cycle),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // Locking on the helper instance keeps concurrent callers from interleaving the read,
            // delete and re-create of the call channel.
            synchronized(CallChannelHelper.INSTANCE) {
                timber.log.Timber.Forest.d("Registering channel")
                val callNotificationManager = NotificationManagerCompat.from(this)
                // Read before createChannel, so the check below sees the channel as it was,
                // including an importance the user set to none.
                val callChannel = callNotificationManager.getNotificationChannel(CallChannelHelper.getChannelId(this))
                // Any channel under the fixed id incoming_call is removed; the current call
                // channel's id comes from CallChannelHelper instead.
                if (callNotificationManager.getNotificationChannel("incoming_call") != null) {
                    timber.log.Timber.Forest.d("Deleting old channel")
                    callNotificationManager.deleteNotificationChannel("incoming_call")
                    timber.log.Timber.Forest.d("Old channel deleted")
                }
                CallChannelHelper.INSTANCE.createChannel(this)
                // A call channel blocked by the user is replaced by one with a new id.
                if (callChannel != null && callChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                    timber.log.Timber.Forest.d("Channel is blocked by user.")
                    callNotificationManager.deleteNotificationChannel(CallChannelHelper.getChannelId(this))
                    // A fresh random suffix for each blocked channel means the replacement never
                    // reuses the blocked id.
                    val newChannelId = "incoming_call_" + UUID.randomUUID()
                    val channelPrefs = getSharedPreferences("CallNotificationChannelId", Context.MODE_PRIVATE)
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so a read right after this sees the new id.
                    channelPrefs.edit().putString("channel_Id", newChannelId).apply()
                    CallChannelHelper.INSTANCE.createChannel(this)
                }
            }
            if (notificationManager.getNotificationChannel("generic") == null) {
                val channel = NotificationChannel(
                    "generic",
                    getString(R.string.generic),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Starts the RTM logout, whose callback runs when the logout completes, then immediately
     * cancels the timer if the held activity is a call screen; it does not wait for the logout.
     */
    fun windUp(callback: () -> Unit) {
        timber.log.Timber.Forest.d("FCM_Restart: app wind up.")
        logoutRtm(callback)
        val activity = callActivityRef?.get()
        if (activity != null && activity is IxrevioCallActivity) {
            try {
                // Any exception from cancel is printed and swallowed, so windUp still returns
                // normally.
                activity.callTimer?.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the new status to the server. Only an HTTP success whose body status is 200 updates
     * the cached profile, republishes it and saves it to AuthPrefs; a missing body counts as a
     * default BaseResponse.
     */
    fun updateOnlineStatus(status: Int) {
        ApiHelper.getService().updateDoctorSetting("online_status", status.toString())
            ?.enqueue(object : retrofit2.Callback<BaseResponse> {
                override fun onResponse(call: retrofit2.Call<BaseResponse>, response: retrofit2.Response<BaseResponse>) {
                    if (response.isSuccessful) {
                        if ((response.body() ?: BaseResponse()).status == 200) {
                            val profile = profileData.value
                            if (profile != null) {
                                profile.onlineStatus = status
                                // Republishing the same object reruns updateSubscriptions; on
                                // Android, Retrofit delivers enqueue callbacks on the main thread,
                                // which setValue requires.
                                profileData.setValue(profile)
                                val prefs = getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                                // Uses ignoreUnknownKeys like the decoder in onCreate, so the
                                // saved JSON can be read back there.
                                val savedJson = Json { ignoreUnknownKeys = true }
                                    .encodeToString(ProfileResponseDataNew.serializer(), profile)
                                prefs.edit().putString("user_data", savedJson).apply()
                                ApiHelper.service = null
                            }
                        }
                    } else {
                        timber.log.Timber.Forest.d(response.message())
                    }
                }

                override fun onFailure(call: retrofit2.Call<BaseResponse>, t: Throwable) {
                    t.printStackTrace()
                    timber.log.Timber.Forest.d(t.localizedMessage)
                }
            })
    }

    /**
     * Synchronized on the App instance, which covers only the attempt check and the listener
     * registration, not the asynchronous fetch. Attempts 1 to 3 request a token; the result and
     * any further attempt are handled by RetryOnCompleteListener, which gets the attempt number.
     */
    @Synchronized
    fun getFcmToken(attempt: Int) {
        // For example, attempt 3 still fetches, while attempt 4 shows the error toast, clears
        // fcmRequestPending and returns.
        if (attempt > 3) {
            showToast(getString(R.string.fcm_error_user_message))
            fcmRequestPending = false
            return
        }
        timber.log.Timber.Forest.d("getFcmToken: ")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(RetryOnCompleteListener(this, attempt))
    }

    /**
     * The order matters. The lifecycle observer and Firebase come first, then the RTC engine and
     * the RTM client, and only then the profile restore, because restoring a profile logs into RTM
     * through listenForInvitation.
     */
    override fun onCreate() {
        super<Application>.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val database = FirebaseDatabase.getInstance()
        // Firebase requires persistence to be enabled before any other use of this database
        // instance; a later call throws.
        synchronized(database) {
            database.setPersistenceEnabled(true)
        }

        FirebaseApp.initializeApp(this)
        // Installs Play Integrity as the App Check provider.
        com.google.firebase.appcheck.FirebaseAppCheck.getInstance().installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance())

        ApiHelper.appRef = WeakReference(this)

        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        timber.log.Timber.Forest.i("onCreate: ")
        imageUri = Uri.EMPTY

        if (mainHandler == null) {
            mainHandler = Handler(mainLooper)
        }

        val appId = applicationContext.getString(R.string.agora_app_id)

        // Startup fails with an exception on an empty agora_app_id resource, before the engine and
        // the client are created with it.
        if (TextUtils.isEmpty(appId)) {
            throw RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/")
        }

        // Created first, so that getRtcEngine passes this same handler instance to
        // RtcEngine.create.
        getEngineEventHandler()

        // The first call creates the engine; the calls below reuse it.
        getRtcEngine()
        getRtcEngine().setChannelProfile(io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION)
        getRtcEngine().enableVideo()
        // Volume reports every 200 ms, with a smoothing factor of 3 and no local voice activity
        // detection.
        getRtcEngine().enableAudioVolumeIndication(200, 3, false)

        // Engine configuration
        if (engineConfig == null) {
            engineConfig = EngineConfig()
        }

        // RTM client setup
        getRtmHolder()
        // The call above already created the holder, so this returns that same instance.
        val holder = getRtmHolder()
        val rtmContext = holder.context
        val rtmAppId = rtmContext.getString(R.string.agora_app_id)
        try {
            // The listener receives the holder, so RTM events reach the holder's listeners; a
            // creation failure is logged and rethrown as a fatal startup error.
            holder.rtmClient = RtmClient.createInstance(rtmContext, rtmAppId, RtmEventListener(holder))
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(Log.getStackTraceString(e))
            throw RuntimeException("NEED TO check rtm sdk init fatal error\n" + Log.getStackTraceString(e))
        }

        SendMessageOptions()

        // Retrieving authentication data from local storage using SharedPreferences
        try {
            val prefs = getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
            // A missing entry yields an empty string, which the decoder rejects; the catch below
            // then records the exception and the profile stays unset.
            val savedJson: String = prefs.getString("user_data", "") ?: ""
            ApiHelper.service = null
            val profileResponseDataNew = Json { ignoreUnknownKeys = true }
                .decodeFromString(ProfileResponseDataNew.serializer(), savedJson)
            // Counts as logged in only with a nonzero id and a non-blank email; anything else
            // wipes AuthPrefs and posts an empty profile.
            if (profileResponseDataNew.id != 0 && !profileResponseDataNew.email.isBlank()) {
                // setValue runs updateSubscriptions, which connects the Pusher clients here, but
                // only for an id of at least 1. For example, an id of -5 with an email passes the
                // check above yet is treated as invalid there.
                profileData.setValue(profileResponseDataNew)
                // Logs out and back into RTM as userId, which now reads this profile; the login
                // result is ignored.
                listenForInvitation { _, _ -> }
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(profileResponseDataNew.id.toString())
                // All three clients already exist after setValue, so this call changes nothing for
                // a valid profile.
                updateSubscriptions(profileResponseDataNew)
            } else {
                val sharedPref = getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                sharedPref.edit().clear().apply()
                clearProfile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Coming back within LOCK_DELAY cancels the pending lock. When already locked and
     * biometric_lock is on, it prompts only if availability is Ready. locked is not cleared here;
     * the prompt gets AppFlagResetAction as its callback.
     */
    override fun onStart(owner: LifecycleOwner) {
        inBackground = false
        lockJob?.cancel()
        lockJob = null

        timber.log.Timber.Forest.d("App in foreground")
        if (locked) {
            val prefs = getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
            if (prefs.getBoolean("biometric_lock", false)) {
                BiometricHelper.checkAvailability(this) {
                    if (it == BiometricAvailability.Ready.INSTANCE) {
                        authenticateBiometric(this, AppFlagResetAction(this))
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
        timber.log.Timber.Forest.d("App in background")

        // Locks the app once it has stayed in the background for LOCK_DELAY.
        lockJob = CoroutineScope(Dispatchers.Default).launch {
            // A cancel from onStart throws CancellationException at delay, which the catch below
            // handles, so locked stays false.
            try {
                timber.log.Timber.Forest.d("Locking app in ${LOCK_DELAY}")
                delay(LOCK_DELAY)
                timber.log.Timber.Forest.d("App is locked")
                locked = true
                // Clears its own reference once the lock is set.
                lockJob = null
            } catch (e: Exception) {
                // Also reached on cancellation, which is logged as a cancelled lock rather than
                // passed on.
                e.printStackTrace()
                timber.log.Timber.Forest.d("App lock cancelled.")
            }
        }
    }

    /**
     * Clears the stored auth data and starts an RTM logout without waiting for it. It then posts
     * an empty profile, deletes the FCM token, removes all shown notifications and opens the
     * splash screen.
     */
    fun logoutUser() {
        // Clear saved auth data from SharedPreferences
        applicationContext
            .getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()

        logoutRtm {}

        clearProfile()

        FirebaseMessaging.getInstance().deleteToken()

        NotificationManagerCompat.from(applicationContext).cancelAll()

        // Redirect to the splash screen
        val intent = Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The token is always saved in FcmPrefs; it is sent to the server only when an access token is
     * stored, so a token that arrives before login stays only in FcmPrefs.
     */
    fun onNewFcmToken(newToken: String) {
        val prefs = getSharedPreferences("FcmPrefs", MODE_PRIVATE)
        prefs.edit { putString("Token", newToken) }
        val prefs2 = getSharedPreferences("AuthPrefs", MODE_PRIVATE)
        val access_token = prefs2.getString("access_token", "") ?: ""
        if (access_token.isBlank()) {
            timber.log.Timber.Forest.d("onNewFcmToken: $newToken | User not login.")
            return
        }
        updateFcmToServer(newToken)

    }

    /**
     * Each network failure or 5xx reply enqueues the same request again at once, with no delay and
     * no attempt count; other unsuccessful codes end after logging.
     */
    fun updateFcmToServer(newToken: String) {
        timber.log.Timber.Forest.d("updateFCMToServer: $newToken | Updating fcm token to server.")
        ApiHelper.getService().updateFcmToken(newToken)?.enqueue(object : retrofit2.Callback<BaseResponse> {
            override fun onResponse(
                call: retrofit2.Call<BaseResponse>,
                response: retrofit2.Response<BaseResponse>
            ) {
                if (response.isSuccessful) {
                    timber.log.Timber.Forest.d("updateFCMToServer Success")
                } else {
                    timber.log.Timber.Forest.d("updateFCMToServer Failed: ${response.code()} ${response.message()}")
                    // A server error sends the same token again, as on failure; a refused request is not repeated.
                    if (response.code() >= 500) updateFcmToServer(newToken)
                }
            }

            override fun onFailure(call: retrofit2.Call<BaseResponse>, t: Throwable) {
                timber.log.Timber.Forest.d("updateFCMToServer Failed: $t")
                updateFcmToServer(newToken)
            }
        })
    }

    /**
     * Leaves exactly one listener in the holder's pendingMessages list, which holds
     * RtmClientListener objects.
     */
    fun replaceRtmListener(listener: RtmClientListener) {
        val pending = getRtmHolder().pendingMessages
        pending.clear()
        pending.add(listener)
    }

    /**
     * Returns the client that onCreate assigned to the holder.
     */
    fun getRtmClient2(): RtmClient = getRtmHolder().rtmClient

    /**
     * The list is cleared first, so Idle and Busy leave no listener, and Incoming leaves only its
     * CallCancellationListener. The state is assigned last.
     */
    fun setCallState(state: CallState) {
        getRtmHolder().pendingMessages.clear()
        when (state) {
            CallState.Idle -> { }
            is CallState.Incoming -> replaceRtmListener(
                CallCancellationListener(this, state.invitationParams)
            )
            CallState.Busy -> { }
        }
        callState = state
    }

    /**
     * Sets the activity reference used for biometric prompts and call cleanup.
     */
    fun setCallActivityRef(activity: WeakReference<BaseActivity>) = setCallActivity(activity)

    fun setCallActivity(activity: WeakReference<BaseActivity>) {
        this.callActivityRef = activity
    }

    /**
     * postValue allows calls from any thread; observers receive the value later on the main
     * thread, and of several quick posts only the last is delivered.
     */
    fun onOngoingCallReceived(chatInfo: ChatInfo2) {
        timber.log.Timber.Forest.d("Ongoing Call ChatInfo Received: ${chatInfo.name} | ${chatInfo.hasVideo} | ${chatInfo.id}")
        ongoingCallInfo.postValue(chatInfo)
    }

    /**
     * Creates the holder on the first call and returns the same one afterwards; rtmEventHandler
     * and the App.rtmHolder extension both read through here.
     */
    private fun getRtmHolder(): RtmClientHolder {
        return rtmHolder
            ?: RtmClientHolder(this).also { rtmHolder = it }
    }

    /**
     * Same lazy pattern as getRtmHolder, so the RTC engine and any other caller share one handler.
     */
    fun getEngineEventHandler(): MyEngineEventHandler {
        return engineEventHandler
            ?: MyEngineEventHandler().also { engineEventHandler = it }
    }

    /**
     * On first use it creates the engine with the shared handler. A creation exception is logged
     * and rethrown as a RuntimeException carrying its stack trace, and rtcEngine stays null, so a
     * later call tries again.
     */
    fun getRtcEngine(): RtcEngine {
        return rtcEngine ?: run {
            val app = getString(R.string.agora_app_id)
            try {
                RtcEngine.create(this, app, getEngineEventHandler())
            } catch (e: Exception) {
                timber.log.Timber.Forest.e(e)

                throw RuntimeException(
                    "NEED TO check rtc sdk init fatal error\n" +
                            Log.getStackTraceString(e)
                )
            }.also { rtcEngine = it }
        }
    }


    /**
     * Empty string when no profile has been set.
     */
    fun getUserName(): String = profileData.value?.name.orEmpty()

    /**
     * Empty when no profile is set; listenForInvitation logs into RTM with this value.
     */
    val userId: String
        get() = profileData.value?.id?.toString().orEmpty()

    fun getProfileImage(): String = profileData.value?.profileImage.orEmpty()

    /**
     * Each client is created and connected only while its field is null, so repeated valid
     * profiles don't reconnect. A profile with a new id keeps the existing channels. An invalid
     * profile disconnects and clears all three, so the next valid one builds fresh clients.
     */
    private fun updateSubscriptions(profileResponseDataNew: ProfileResponseDataNew) {
        if (
            profileResponseDataNew.id >= 1
            && !profileResponseDataNew.email.isBlank()
        ) {
            // The logout channel for this profile id, handled by PusherEventLogHandler.
            if (userSubscription == null) {
                userSubscription =
                    PusherClient(
                        Channel.UserLogoutChannel(profileResponseDataNew.id.toString()),
                        Event.LogoutEvent,
                        PusherEventLogHandler(this),
                    )
                userSubscription?.connect()
            }

            // This field subscribes to the profile-update channel, whose events go to
            // PusherSyncEventHandler.
            if (inviteSubscription == null) {
                inviteSubscription =
                    PusherClient(
                        Channel.UserProfileChannel(profileResponseDataNew.id.toString()),
                        Event.UpdateProfileEvent,
                        PusherSyncEventHandler(this),
                    )

                inviteSubscription?.connect()
            }

            // The shared all-users logout channel; it doesn't depend on the id, but it is still
            // dropped for an invalid profile.
            if (globalSubscription == null) {
                globalSubscription =
                    PusherClient(
                        Channel.AllLogoutChannel,
                        Event.LogoutEvent,
                        PusherLogoutEventHandler(this),
                    )

                globalSubscription?.connect()
            }
        } else {
            userSubscription?.disconnect()
            userSubscription = null
            inviteSubscription?.disconnect()
            inviteSubscription = null
            globalSubscription?.disconnect()
            globalSubscription = null
        }
    }

    /** The profile-update event's coroutine: runs [pusherSetupCoroutine] on the dispatcher it is launched on. */
    class PusherSetupCoroutine(private val app: App, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        /**
         * Ignores the scope and runs pusherSetupCoroutine, which returns without suspending.
         */
        override suspend fun invoke(scope: CoroutineScope) = app.pusherSetupCoroutine()
    }

    /**
     * Discards the Boolean passed back by runAuthRequest.
     */
    private object PusherSetupCoroutineProfileReceivedCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    /**
     * Does nothing when no call activity is held; otherwise asks that activity to run its auth
     * request as an initial launch.
     */
    fun pusherSetupCoroutine() {
        callActivityRef?.get()?.runAuthRequest(
            PusherSetupCoroutineProfileReceivedCallback,
            initialLaunch = true,
        )
    }

    /**
     * Every configuration context is wrapped by LocaleUtils, so it carries the app's locale
     * setting.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleUtils.wrapContext(context)
    }

    /**
     * Wrapped before attaching, so resources read during onCreate already use that locale; a null
     * base is passed through unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(if (base != null) LocaleUtils.wrapContext(base) else base)
    }

    /**
     * No work on these lifecycle events; only onStart and onStop act.
     */
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    /**
     * Default value of pendingLogoutCallback.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Logs out first and logs in from the logout callback, so login starts only after logout has
     * finished, whether it succeeded or failed.
     */
    fun listenForInvitation(loginCallback: (errorCode: Int?, errorDescription: String) -> Unit) {
        timber.log.Timber.Forest.d("listenForInvitation:")
        logoutRtm {
            // userId is read when the logout finishes, so it reflects the profile at that moment
            // and is empty if none is set; the token argument is null.
            getRtmClient2().login(null, userId, RtmLoginCallback(this, loginCallback))
        }
    }

    /**
     * Both outcomes run callback and then pendingLogoutCallback, so callers can't tell success
     * from failure; errorInfo is only logged.
     */
    fun logoutRtm(callback: (() -> Unit)?) {
        getRtmClient2().logout(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                timber.log.Timber.Forest.d("FCM_Restart: removeListenerForInvitation(): AppLifeCycleService: rtmClient::logout::onSuccess")
                timber.log.Timber.Forest.d("removeListenerForInvitation(): AppLifeCycleService: rtmClient::logout::onSuccess")
                callback?.invoke()
                pendingLogoutCallback?.invoke()
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                timber.log.Timber.Forest.d("FCM_Restart: removeListenerForInvitation(): AppLifeCycleService: rtmClient::logout::onFailure errorinfo $errorInfo")
                timber.log.Timber.Forest.d("removeListenerForInvitation(): AppLifeCycleService: rtmClient::logout::onFailure errorinfo $errorInfo")
                errorInfo?.let {
                    timber.log.Timber.Forest.d("rtmClient logout onFailure: errorCode ${errorInfo.errorCode}, errorDescription ${errorInfo.errorDescription}")
                }
                callback?.invoke()
                pendingLogoutCallback?.invoke()
            }
        })
    }

    /**
     * Resets the call info and the FCM flag. It disconnects the Pusher clients without nulling
     * them, so updateSubscriptions will not recreate them later.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        ongoingCallInfo.postValue(ChatInfo2.EmptyChatInfo.EMPTY)
        fcmRequestPending = false
        userSubscription?.disconnect()
        inviteSubscription?.disconnect()
        globalSubscription?.disconnect()
    }

    /**
     * Builds the message on the same client it sends through; outcomes go to SendMessageCallback.
     */
    fun sendMessageToPeer(peerId: String, message: String, onSuccess: () -> Unit, onFail: (Int?, String) -> Unit) {
        val client = getRtmClient2()
        client.sendMessageToPeer(
            peerId,
            client.createMessage(message),
            SendMessageOptions(),
            SendMessageCallback (onSuccess, onFail)
        )
    }

    /**
     * Result callback for [sendMessageToPeer].
     */
    class SendMessageCallback(
        val successAction: () -> Unit,
        val failureAction: (Int?, String) -> Unit
    ) : ResultCallback<Void> {
        override fun onSuccess(responseInfo: Void?) {
            timber.log.Timber.Forest.d("sendMessageToPeer(): onSuccess")
            successAction()
        }

        /**
         * A null errorInfo still reaches failureAction, with a null code and a fixed description,
         * so each failure produces exactly one failureAction call.
         */
        override fun onFailure(errorInfo: ErrorInfo?) {
            timber.log.Timber.Forest.d("sendMessageToPeer(): onFailure errorInfo $errorInfo")
            errorInfo?.let {
                val errorCode = errorInfo.errorCode
                val errorDescription = errorInfo.errorDescription
                timber.log.Timber.Forest.d("sendMessageToPeer(): errorCode: $errorCode, errorDescription: $errorDescription")
                failureAction(errorCode, errorDescription)
            } ?: run {
                failureAction(null, "Unknown error occurred")
            }
        }
    }

    /**
     * Name, video flag and id of the call published through ongoingCallInfo; the subclasses add no
     * fields and differ only in type.
     */
    sealed class ChatInfo2(val name: String, val hasVideo: Boolean, val id: Long) {
        class NamedChatInfo(id: Long, name: String, hasVideo: Boolean) : ChatInfo2(
            id = id,
            name = name,
            hasVideo = hasVideo,
        ) {
            /**
             * Constructor for a ChatInfo with only a name.
             */
            constructor(name: String) : this(id = 0, name = name, hasVideo = false)
        }

        /**
         * The shared EMPTY instance serves as the no-call value, but the constructor is public, so
         * a type check is more reliable than an identity check.
         */
        class EmptyChatInfo : ChatInfo2(name = "", hasVideo = false, id = 0) {
            companion object {
                val EMPTY: EmptyChatInfo = EmptyChatInfo()
            }
        }

        /**
         * Constructor when basic information is available.
         */
        class CallChatInfo(id: Long, name: String, hasVideo: Boolean) : ChatInfo2(
            id = id,
            name = name,
            hasVideo = hasVideo,
        ) {
            /**
             * Constructor for a ChatInfo with only a name.
             */
            constructor(name: String) : this(id = 0, name = name, hasVideo = false)
        }
    }
}

/** Kotlin callers outside App write app.rtmHolder; App's own field of that name is private. */
val App.rtmHolder: RtmClientHolder
    get() = rtmEventHandler
