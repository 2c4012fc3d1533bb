/*
 * Serves as the shared base for the app's activities. setContentView wraps each screen in a
 * vertical layout with a connectivity banner on top, and onCreate registers every activity-result
 * launcher for gallery, camera, document and permission requests. Results reach overridable hooks
 * such as onImageSelected, onUploadFinished, onSignatureSaved and onCropResult. A permission
 * request stores a one-shot callback in a field just before it launches, and the launcher's result
 * lambda invokes that callback and then resets it to an empty one. onResume and onPause set or
 * clear FLAG_SECURE by screen type, onResume registers the activity with App, and on Android 13
 * and above it syncs the app language.
 */
package app.imagezoom

import android.Manifest
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.api.DoctorApi
import app.api.ApiHelper
import app.auth2.AuthViewModel
import app.auth2.CurrentUserLoader
import app.auth2.bitmapToFile
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.callbacks.AppRequestManager
import app.common.FcmPreferences
import app.common.animateVisibility
import app.common.showActivityToast
import app.common.showActivityProgress
import app.common.dismissActivityProgress
import app.common.showConfirmDialog
import app.common.toLiveData
import app.connectivity.ConnectivityLiveData
import app.contenttranslation.ContentTranslationViewModel
import app.contenttranslation.TranslateContentBlock
import app.binding.ChatInputBinding
import app.binding.ScheduleDaysBinding
import app.listeners.ClickActionListener
import app.locale.LocalePreferences
import app.locale.LocaleUtils
import app.logging.AppLogger
import app.network.Result
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.callbacks3.ClickDispatcher
import app.util.firstLocale
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.BaseResponse
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. getAuthViewModel throws UninitializedPropertyAccessException if it is
     * called before that.
     */
    private lateinit var authViewModel: AuthViewModel
    /**
     * Built anew on every setContentView call. Reading it before the first call throws, because it
     * is lateinit.
     */
    lateinit var screenRootView: LinearLayout
    /**
     * Created on the first setContentView and reused by later calls, as the isInitialized check
     * there shows.
     */
    lateinit var connectivityLiveData: ConnectivityLiveData
    /**
     * The no-internet banner is inflated and added to the root only while this is null, so it is
     * set once by the first setContentView.
     */
    var noInternetBinding: ScheduleDaysBinding? = null
    /**
     * Created in onCreate only when still null, and bound to the main looper.
     */
    private var mainHandler: Handler? = null

    /**
     * Registered in initDocumentPickerLauncher. It stays null until onCreate runs, and then
     * openDocumentPicker's launch call does nothing.
     */
    private var documentPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by openDocumentPicker just before launching. The base onUploadFinished sets it back to
     * null.
     */
    @JvmField
    var pendingDocumentTarget: Any? = null

    /**
     * Registered in initMediaAccess. Its result goes to handleGalleryImage, which receives null
     * when the user cancels.
     */
    private var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Set by launchImagePicker and handed to onImageSelected. The base onImageSelected clears it.
     */
    @JvmField
    var pendingImageTarget: Any? = null

    /**
     * The caller supplies the output Uri when launching. The result lambda in
     * initTakePictureLauncher reports only whether the picture was saved.
     */
    @JvmField var takePictureLauncher: ActivityResultLauncher<Uri>? = null
    /**
     * Used by requestMicrophonePermission. Its result is delivered through microphoneCallback.
     */
    @JvmField var microphonePermissionLauncher: ActivityResultLauncher<String>? = null
    private var microphoneAvailabilityCallback: ((available: Boolean) -> Unit)? = null

    /**
     * Requests CAMERA and RECORD_AUDIO together. Its result is folded into one Boolean for
     * cameraAndMicCallback.
     */
    @JvmField var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField var cameraPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Both multi-pickers send every returned Uri through handleGalleryImage, one copy and one
     * onImageSelected call per image.
     */
    @JvmField
    var twoImagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    @JvmField
    var threeImagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * One-shot callbacks. A request method stores its caller's callback here just before
     * launching, and the launcher invokes it once and then replaces it with an empty lambda. A
     * later result therefore reaches no earlier caller.
     */
    @JvmField var cameraAndMicCallback: (Boolean) -> Unit = { }
    @JvmField var cameraCallback: (Boolean) -> Unit = { }
    @JvmField var microphoneCallback: (Boolean) -> Unit = { }

    /**
     * Scoped to this activity by viewModels(). translateContent turns each request into LiveData
     * through toLiveData.
     */
    protected val translationViewModel: ContentTranslationViewModel by viewModels()


    /** The crop asked for last; a screen clears it in onCropResult. */
    @JvmField
    var cropRequest: Any? = null

    /** Called with the cropped image's file Uri; the base version does nothing. */
    open fun onCropResult(uri: Uri, result: Any?) {}

    /** Glide requests bound to this activity, as the Java screens name them. */
    fun getImageLoader(): AppRequestManager = requestManager

    /** A permission callback that does nothing, put back after a result has been delivered. */
    object DefaultPermissionCallback : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {}
    }

    /**
     * Resolved lazily on first use from Glide's retriever for this activity. The cast throws
     * ClassCastException if the retriever returns any other type.
     */
    val requestManager: AppRequestManager by lazy {
        com.bumptech.glide.Glide.get(this)
            .requestManagerRetriever.get(this) as AppRequestManager
    }

    @CallSuper
    override fun onResume() {
        // The five listed screens are made secure on resume, so screenshots and non-secure
        // displays show no content. Every other screen clears the flag here.
        if (this is PatientConsultationProfileActivity
            || this is ConsultationChatActivity
            || this is LabOrderDetailActivity
            || this is PrescriptionDetailActivity
            || this is IxrevioCallActivity
        ) {
            // setRecentsScreenshotEnabled exists only from API 33, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setRecentsScreenshotEnabled(false)
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The window flags are set before super.onResume, so they are already in place when the
        // screen becomes interactive.
        super.onResume()

        // The cast assumes the application class is App. App receives only a WeakReference, so it
        // does not keep a finished activity alive.
        application
            .let { it as App }
            .setCallActivity(WeakReference(this))

        // LocaleManager and per-app languages exist from API 33 on. Older devices skip this sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val systemLocale =
                getSystemService(LocaleManager::class.java)!!.getApplicationLocales()

            // An empty list means no per-app language is set in system settings, and then nothing
            // is compared or fetched.
            if (!systemLocale.isEmpty) {
                // Example: if readLanguage gives "en" and the system list starts with a "de"
                // locale, fetchData("de") is observed. Each emission then writes "de" to
                // LocalePrefs under the key Language.
                if (LocalePreferences(this).readLanguage() != systemLocale.firstLocale().language) {
                    AuthViewModel.fetchData(systemLocale.firstLocale().language).observe(this) {
                        this.getSharedPreferences("LocalePrefs", MODE_PRIVATE).edit()
                            .putString("Language", systemLocale.firstLocale().language).apply()
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onPause() {

        // While paused, every screen except IxrevioCallActivity becomes secure, so its recents
        // thumbnail is hidden. The call screen clears the flag instead.
        if (this is IxrevioCallActivity) {
            // The call activity clears the flag on pause, while every other screen sets it below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // The same API 33 guard as in onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setRecentsScreenshotEnabled(false)
            }
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Flags are changed before super.onPause runs.
        super.onPause()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        // super.onCreate runs first, so the activity's saved state and registry are restored
        // before the launchers below are registered.
        super.onCreate(savedInstanceState)

        if (mainHandler == null)
            mainHandler = Handler(mainLooper)

        // Cancels any queued or running unique work named DoctorListWorkManager each time an
        // activity is created. When there is none, this does nothing.
        WorkManager.getInstance(this).cancelUniqueWork("DoctorListWorkManager")

        // ViewModelProvider(this) scopes the model to this activity, so the same instance survives
        // configuration changes.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        // Launchers must be registered before the activity reaches STARTED, or
        // registerForActivityResult throws IllegalStateException. That is why all of them are set
        // up here.
        initMediaAccess()
        initTwoImagePickerLauncher()
        initThreeImagePickerLauncher()
        initTakePictureLauncher()
        initImagePicker()
        initDocumentPickerLauncher()
        initMicrophonePermission()
        initCameraPermission()
        initMicPermission()

        // Observed with this activity's lifecycle. Each change of the ongoing call goes to
        // onOngoingCallChanged while the screen is at least started.
        getApp().ongoingCallInfo.observe(this) { callInfo ->
            onOngoingCallChanged(callInfo)
        }
    }

    /**
     * Does nothing in the base class. Screens override it, for instance to pass the value to
     * updateOngoingCallBar.
     */
    open fun onOngoingCallChanged(onGoingCall: App.ChatInfo2) {

    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is logged. Only request code 600 gets an extra log line, and all other
        // codes are left to super.
        AppLogger.debug("onActivityResult: requestCode $requestCode, resultCode $resultCode")
        when (requestCode) {
            600 -> {
                AppLogger.debug("RcUpdateAvailable: ")
            }
        }
    }

    fun runAuthRequest(callback: (Boolean) -> Unit, initialLaunch: Boolean) {
        // CurrentUserLoader runs on the IO dispatcher inside a liveData builder.
        // ProfileResponseObserver then handles the value, and the caller gets true exactly when
        // the observer passes null to the lambda.
        liveData(Dispatchers.IO) { CurrentUserLoader().load(this) }.observe(this, ProfileResponseObserver(this, initialLaunch) { callback(it == null) })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Every activity context is wrapped by LocaleUtils before it is attached, so its resources
        // resolve in the app's chosen language. A null base stays null.
        super.attachBaseContext(newBase?.let { LocaleUtils.wrapContext(it) })
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        // Configuration contexts made from this activity get the same locale wrapping as the
        // activity itself.
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleUtils.wrapContext(context)
    }

    private fun initMediaAccess() {
        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                handleGalleryImage(uri)
            }
    }

    private fun initMicrophonePermission() {
        microphonePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            AppLogger.debug("Microphone permission granted ::$granted")

            // The stored callback is invoked before it is reset, so the caller whose request
            // launched this dialog gets the answer.
            microphoneCallback.invoke(granted)
            microphoneCallback = {}
        }
    }

    private fun initCameraPermission() {
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            AppLogger.debug("Camera permission granted ::$granted")
            // The same invoke-then-reset order as for the microphone.
            cameraCallback.invoke(granted)
            cameraCallback = {}
        }
    }

    private fun initMicPermission() {
        multiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            AppLogger.debug("Microphone permission granted ::$result")

            // The request counts as granted only if no entry is false. Example: {CAMERA=true,
            // RECORD_AUDIO=false} gives false, and {CAMERA=true, RECORD_AUDIO=true} gives true.
            cameraAndMicCallback.invoke(!result.values.contains(false))
            cameraAndMicCallback = {}

        }
    }

    /**
     * Has three outcomes. If the permission is already granted, the callback gets true at once. If
     * a rationale is due, a confirm dialog appears and its positive button goes to
     * PermissionRequestListener with code 0. Otherwise the system request is launched and the
     * answer arrives through microphoneCallback.
     */
    fun requestMicrophonePermission(callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request runtime permission for Android 6.0 and above
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                // Shown after an earlier denial, when the system wants a rationale before asking
                // again.
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showConfirmDialog(
                        getString(R.string.app_name),
                        resources.getString(R.string.allow_app_to_access_microphone),
                        false,
                        listenPositive = PermissionRequestListener(this, callback, 0),
                        isNegativeRequired = true
                    )
                } else {
                    // Stored before launch, so the result lambda in initMicrophonePermission finds
                    // this caller's callback.
                    microphoneCallback = callback
                    microphonePermissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        } else {
            // Below API 23 this branch skips the rationale dialog and otherwise follows the same
            // path.
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                microphoneCallback = callback
                microphonePermissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * Has the same three outcomes as requestMicrophonePermission, for CAMERA. The dialog's
     * positive button goes to PermissionRequestListener with code 1, and the result comes back
     * through cameraCallback.
     */
    fun requestCameraPermission(callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request runtime permission for Android 6.0 and above
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showConfirmDialog(
                        getString(R.string.app_name),
                        resources.getString(R.string.allow_app_to_access_camera_storage),
                        false,
                        listenPositive = PermissionRequestListener(this, callback, 1),
                        isNegativeRequired = true
                    )
                } else {
                    cameraCallback = callback
                    cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
                }
            }
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                cameraCallback = callback
                cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Both permissions must already be granted for an immediate true. A rationale for either one
     * shows the combined dialog handled by PermissionDialogListener with code 0. Otherwise both
     * are requested together and answered through cameraAndMicCallback.
     */
    fun requestCameraAndMicPermission(callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request runtime permission for Android 6.0 and above
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                ) {
                    showConfirmDialog(
                        getString(R.string.app_name),
                        resources.getString(R.string.allow_app_to_access_camera_microphone),
                        false,
                        listenPositive = PermissionDialogListener(0, this, callback),
                        isNegativeRequired = true
                    )
                } else {
                    // Stored before launch so initMicPermission's result lambda can deliver the
                    // combined answer.
                    cameraAndMicCallback = callback
                    multiplePermissionsLauncher?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                }
            }
        } else {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                callback.invoke(true)
            } else {
                cameraAndMicCallback = callback
                multiplePermissionsLauncher?.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            }
        }
    }

    private fun initTwoImagePickerLauncher() {
        // The picker lets the user choose at most two images. Each returned Uri is copied and
        // reported on its own.
        twoImagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(2)
        ) { uris ->
            uris.forEach { handleGalleryImage(it) }
        }
    }

    private fun initThreeImagePickerLauncher() {
        // Works the same way with a limit of three images.
        threeImagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(3)
        ) { uris ->
            uris.forEach { handleGalleryImage(it) }
        }
    }


    private fun initTakePictureLauncher() {
        // Failure is reported here. When isSaved is true, the image is at the Uri that was
        // passed to launch(), and MediaResultCallback hands App.imageUri on.
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (!isSaved) {
                // On failure, a toast is shown and MediaResultCallback still runs, receiving
                // false.
                showActivityToast(getString(R.string.error_pick_gallery_image))
            }
            MediaResultCallback(this, 1).onActivityResult(isSaved)
        }
    }

    private fun initImagePicker() {
        // Maps a finished activity result to onImageSelected. Uri.EMPTY is used when the result
        // carries no data Uri.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImageSelected(result.data?.data ?: Uri.EMPTY, pendingImageTarget)
        }
    }

    /**
     * Renders the view to a PNG named SIGNATURE_ plus the current milliseconds in the cache
     * directory, with bitmapToFile running on the IO dispatcher. It throws IOException at once
     * when there is no cache directory. A null or missing file is only logged, and an existing one
     * reaches onSignatureSaved as a file Uri.
     */
    fun toImageUri(view: View) {
        val cacheDirPath =
            cacheDir?.absolutePath ?: throw IOException("Failed to get Picture Directory Access")
        val signatureFilePath = cacheDirPath + File.separator + "SIGNATURE_" +
                System.currentTimeMillis() + ".png"

        liveData(Dispatchers.IO) { bitmapToFile(this, view, signatureFilePath) }.observe(this) {
            when {
                it == null -> AppLogger.log("File null")
                !it.exists() -> AppLogger.log("File is not exist")
                else -> onSignatureSaved(Uri.fromFile(it))
            }
        }
    }

    /**
     * Does nothing in the base class. Screens that capture a signature override it.
     */
    open fun onSignatureSaved(uri: Uri) {}

    /**
     * Returns an empty Bundle when there is no intent or it has no extras, so callers never get
     * null.
     */
    fun getIntentExtras() = intent?.extras ?: Bundle()

    fun getApp(): App {
        return application as App
    }

    /** The signed-in doctor's ids and the app language. */
    fun getSessionManager(): SessionManager = SessionManager(getApp())

    /** Kotlin callers write `app`; Java callers keep getApp(). */
    val app: App
        /**
         * The getter would compile to getApp() and clash with the function above, so it is emitted
         * under another JVM name.
         */
        @JvmName("appRef") get() = application as App

    val intentExtras: Bundle
        /**
         * It is renamed for the same reason: a plain getter would clash with getIntentExtras().
         */
        @JvmName("intentExtrasRef") get() = getIntentExtras()

    val glide: AppRequestManager
        @JvmName("glideRef") get() = requestManager

    /**
     * These are thin forwards to getStatusBarHeight, setCallStatus and the activity progress
     * helpers.
     */
    fun statusBarHeight(): Int = getStatusBarHeight()

    fun changeDoctorStatus(status: Int) = setCallStatus(status)

    fun showProgress() = showActivityProgress()

    fun hideProgress() = dismissActivityProgress()

    fun getAuthViewModel(): AuthViewModel {
        return authViewModel
    }

    /**
     * The base version only clears pendingImageTarget. Overrides that call super get the same
     * clearing.
     */
    open fun onImageSelected(uri: Uri, target: Any?) {
        pendingImageTarget = null
    }

    /**
     * The base version only clears pendingDocumentTarget.
     */
    open fun onUploadFinished(file: Any?, thumbUrl: String?, fileName: String) {
        pendingDocumentTarget = null

    }

    /**
     * Wraps the given view in a fresh vertical LinearLayout. The banner sits on top, added only
     * while noInternetBinding is null, and the content view fills the rest. That root becomes the
     * real content view.
     */
    override fun setContentView(view: View?) {
        screenRootView = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }
        if (noInternetBinding == null) {
            // The layout's root must be a MaterialTextView, otherwise the cast below throws
            // ClassCastException. The binding uses that same view both as its root and as
            // tvNoInternet.
            val rootView = layoutInflater.inflate(R.layout.no_internet_view, null, false)
                ?: throw NullPointerException("rootView")
            val tvNoInternet = rootView as MaterialTextView
            val binding = ScheduleDaysBinding(tvNoInternet, tvNoInternet)
            noInternetBinding = binding
            screenRootView.addView(binding.root)
        }

        // A height of 0 with weight 1 makes the content take all the vertical space left below the
        // banner.
        view?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        screenRootView.addView(view)
        super.setContentView(screenRootView)

        if (!this::connectivityLiveData.isInitialized) {
            connectivityLiveData = ConnectivityLiveData(this)
        }

        // The banner is shown while there is no network and hidden once a network is reported, and
        // the change is animated.
        connectivityLiveData.observe(this) { hasNetwork ->
            noInternetBinding?.let {
                it.tvNoInternet.animateVisibility(
                    !hasNetwork
                )
            }
        }
    }

    fun openDocumentPicker(target: Any?) {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "application/*"
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        galleryIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        // Ensure there's an app to handle the image picker
        if (galleryIntent.resolveActivity(this.packageManager) != null) {
            // The target is stored only when some app can handle the intent. When none can, only a
            // warning is logged and nothing is launched.
            pendingDocumentTarget = target
            documentPickerLauncher?.launch(Intent.createChooser(galleryIntent, getString(R.string.select_image)))
        } else {
            AppLogger.warn("Failed to find gallery application")
        }
    }

    private fun initDocumentPickerLauncher() {
        documentPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            MediaResultCallback2(this, 1).onActivityResult(result)
        }
    }

    /**
     * Turns a picked content Uri into a file in the cache directory. A null or empty Uri shows an
     * error toast, logs to Crashlytics and stops. Otherwise copyUriToFile writes IMG_ plus the
     * current milliseconds as a .jpg, and its result is observed.
     */
    fun handleGalleryImage(uri: Uri?) {
        if (uri == null || uri == Uri.EMPTY) {
            showActivityToast(getString(R.string.error_pick_gallery_image))
            FirebaseCrashlytics.getInstance().log("error_pick_gallery_image")
            AppLogger.warn("onActivityResult: uri is null or Uri.EMPTY")
            return
        }
        // There is no cache directory here, so IOException is thrown to the caller instead of
        // showing a toast.
        val cacheDirPath = cacheDir?.absolutePath
            ?: throw IOException("Failed to get Picture Directory Access")
        val mediaPath = cacheDirPath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
        AuthViewModel.copyUriToFile(contentResolver, uri, mediaPath).observe(
            this
        ) { file ->
            if (file == null) {
                // A null file means the copy failed. It gets its own message, separate from the
                // toast for a missing Uri.
                showActivityToast(getString(R.string.error_parse_gallery_image))
                FirebaseCrashlytics.getInstance().log("error_parse_gallery_image")
            } else {
                // The screen receives a file Uri for the cache copy, not the picker's original
                // Uri, together with the pending image target.
                onImageSelected(Uri.fromFile(file as File), pendingImageTarget)
            }
        }
    }

    /**
     * Drives the ongoing-call bar from App's call state. An empty state hides the bar, clears its
     * text and click, stops the timer and resets its base to now. Both call states show the bar
     * with the caller's name and run the timer only when hasVideo is true. They differ only in the
     * click listener they attach.
     */
    fun updateOngoingCallBar(onGoingCall: App.ChatInfo2, view: ChatInputBinding) {
        val tvNotice = view.ongoingText
        val llOngoingBar = view.ongoingBar
        val ongoingTimer = view.ongoingTimer
        when (onGoingCall) {
            is App.ChatInfo2.EmptyChatInfo -> {
                llOngoingBar.also {
                    it.setOnClickListener { }
                    it.visibility = View.GONE
                }
                tvNotice.text = ""
                ongoingTimer.stop()
                ongoingTimer.base = SystemClock.elapsedRealtime()
            }

            is App.ChatInfo2.CallChatInfo -> {
                AppLogger.log("Ongoing Call ChatInfo Received: ${onGoingCall.name} | ${onGoingCall.hasVideo} | " +
                                "${onGoingCall.id} Setting New ChatInfo | Video")
                ongoingTimer.apply {
                    if (onGoingCall.hasVideo) {
                        visibility = View.VISIBLE
                        // The timer counts from onGoingCall.id used as its base, and start() then
                        // begins updating it.
                        base = onGoingCall.id
                        start()
                    } else {
                        // Without video, the timer is hidden, stopped and reset to the current
                        // elapsed time, so it will not show an old count.
                        visibility = View.GONE
                        stop()
                        base = SystemClock.elapsedRealtime()
                    }
                }
                tvNotice.text = getString(R.string.on_going_call_msg, onGoingCall.name)
                llOngoingBar.also {
                    it.visibility = View.VISIBLE
                    // A tap on the bar is handled by ClickDispatcher with code 1.
                    it.setOnClickListener(ClickDispatcher(this, 1))
                }
            }

            is App.ChatInfo2.NamedChatInfo -> {
                AppLogger.log("Ongoing Call ChatInfo Received: ${onGoingCall.name} | ${onGoingCall.hasVideo} | " +
                                "${onGoingCall.id} Setting New ChatInfo | Audio")
                ongoingTimer.apply {
                    if (onGoingCall.hasVideo) {
                        base = onGoingCall.id
                        start()
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                        stop()
                        base = SystemClock.elapsedRealtime()
                    }
                }
                tvNotice.text = getString(R.string.on_going_call_msg, onGoingCall.name)
                llOngoingBar.also {
                    it.visibility = View.VISIBLE
                    // Here a tap is handled by ClickActionListener with code 3, unlike the call
                    // state above.
                    it.setOnClickListener(ClickActionListener(this, 3))
                }
            }
        }
    }

    fun checkMicrophoneAvailable(callback: (Boolean) -> Unit) {
        AppLogger.debug("isMicrophoneAvailable called:")
        // The callback is kept in a field and answered with true at once, synchronously.
        microphoneAvailabilityCallback = callback
        callback.invoke(true)
    }

    fun setCallStatus(status: Int) {
        // Only forwards to App.updateOnlineStatus.
        getApp().updateOnlineStatus(status)
    }

    fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height then stays 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        if (result == 0) {
            // A height of 0 is logged as an error but still returned, so callers must handle 0.
            AppLogger.error("Can not get height of status bar")
        }
        return result
    }

    fun launchImagePicker(target: Any?) {
        // The target is stored before launching, so handleGalleryImage can pass it on when the
        // copy finishes. The picker shows images only.
        pendingImageTarget = target

        val output = imagePickerLauncher
        output?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Runs once when the class is first initialized. It turns on AppCompat's vector support
         * for resource lookups before any screen inflates views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Replaces whatever fragment is in the container. commit() applies the change
         * asynchronously, and it throws IllegalStateException if called after the state has been
         * saved.
         */
        fun BaseActivity.addFragmentToContainer(fragment: PermissionFragment, containerViewId: Int) {
            supportFragmentManager.inTransaction {
                replace(containerViewId, fragment) }
        }

        private fun FragmentManager.inTransaction(action: FragmentTransaction.() -> Unit) {
            // Begins the transaction, runs the caller's changes on it and commits it, in that
            // order.
            val fragmentTransaction = beginTransaction()
            fragmentTransaction.action()
            fragmentTransaction.commit()
        }

        @JvmStatic
        fun BaseActivity.requestCameraAccess() {
            // Uses the same requestCameraPermission flow, with CameraPermissionHandler built
            // around this activity as the callback.
            requestCameraPermission(CameraPermissionHandler(this, null))
        }

        /** The same request for Kotlin callers passing the activity as an argument. */
        @JvmStatic
        @JvmName("requestCameraAccessOf")
        fun requestCameraAccess(activity: BaseActivity) = activity.requestCameraAccess()

        @JvmStatic
        @Throws(IOException::class)
        fun BaseActivity.createImageFile(): File {
            // Creates a JPEG file named IMG_ plus the current milliseconds in the cache directory.
            // The path is recorded in App.currentPhotoPath, and the directory and an empty file
            // are created if missing. IOException is thrown when there is no cache directory or
            // the file cannot be created.
            val path =
                cacheDir?.absolutePath ?: throw IOException(
                    "Failed to get Picture Directory Access"
                )
            val cacheDirFilePath =
                path + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
            getApp().currentPhotoPath = cacheDirFilePath
            val storageDir = File(path)

            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            return File(cacheDirFilePath).apply {
                if (!exists()) {
                    createNewFile()
                }
            }
        }
    }

    fun translateContent(content: String, callback: (Result<TranslationResponse>) -> Unit) {
        // The target language is the one LocaleUtils reports for this activity when the call is
        // made.
        val language = LocaleUtils.getCurrentLanguage(this)
        val liveData = translationViewModel.toLiveData(TranslateContentBlock(content, language))
        // Observed with this activity's lifecycle. Every emitted Result reaches the callback while
        // the screen is at least started.
        liveData.observe(this) { callback(it) }
    }

    fun registerDeviceToken() {
        val fcmPreferences = FcmPreferences(this)

        // Sends the token held in FcmPreferences through the app's API. The safe call means
        // nothing is enqueued when updateFcmToken returns null, and enqueue runs the request
        // asynchronously.
        ApiHelper.getApi()
            .updateFcmToken(
                fcmPreferences.token
            )?.enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                }
            })
    }
}

/**
 * For Kotlin code reaching getApp() through a Java subclass (BaseCallActivity, AudioChatActivity,
 * the Java activities): there the `app` property hides the member, so this resolves instead.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun BaseActivity.getApp(): App = app
