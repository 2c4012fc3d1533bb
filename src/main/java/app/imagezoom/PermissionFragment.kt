/*
 * Gives subclass fragments a callback-based way to ask for camera and microphone access and to
 * receive images picked from the gallery. A request method first checks the current grant state
 * and may show a rationale dialog. It then stores the caller's callback in a field and starts a
 * result launcher. The launcher's result lambda, registered in onCreate, later reads that field
 * and passes the outcome on. The launcher fields stay null until onCreate runs. Picked content
 * URIs are turned into files through getFilePathFromUri and handed to GalleryImageCallback.
 */
package app.imagezoom

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.contenttranslation.ContentTranslationViewModel
import com.ixrevio.doctorsapp.App
import app.common.getFilePathFromUri
import app.common.showAlertDialog
import app.common.showFragmentToast
import com.ixrevio.doctorsapp.R
import app.callbacks.AppViewModel
import app.auth2.AuthViewModel
import java.io.File

/**
 * Subclasses must be hosted by a BaseActivity, since app and activityData cast the host activity
 * to that type.
 */
abstract class PermissionFragment: Fragment() {

    /**
     * Scoped to this fragment through viewModels, so it lasts as long as the fragment instance
     * does.
     */
    val viewModel by viewModels<ContentTranslationViewModel>()

    /**
     * Worked out again on every read, so it throws if the fragment is detached (requireActivity)
     * or if the host is not a BaseActivity (the cast).
     */
    val app: App
        get() = (requireActivity() as BaseActivity).getApp()

    val activityData: AuthViewModel
        get() = (requireActivity() as BaseActivity).getAuthViewModel()

    private val appViewModel by viewModels<AppViewModel>()


    //    declare result contract
    @JvmField var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set in onCreate. Until then, calls to requestMicrophone that need the system dialog start no
     * request.
     */
    @JvmField var audioPermissionResultLauncher: ActivityResultLauncher<String>? = null


    /**
     * Holds the caller's callback between the launch of the camera-and-microphone request and the
     * arrival of its result. Each request overwrites it, so a result always goes to the callback
     * stored most recently.
     */
    @JvmField var cameraPermissionCallback: (Boolean) -> Unit = NoOpBooleanCallbackF

    @JvmField var unitCallback: (Boolean) -> Unit = NoOpBooleanCallbackG

    /**
     * Audio-only counterpart of cameraPermissionCallback, read by the
     * audioPermissionResultLauncher result lambda.
     */
    @JvmField var audioPermissionCallback: (Boolean) -> Unit = NoOpBooleanCallbackE


    /**
     * Calls unitCallback(true) at once when camera and audio are both already granted. Otherwise
     * it asks for both together, and the caller gets true only if every entry in the result map is
     * granted.
     */
    fun requestCameraAndMicrophone(unitCallback: (Boolean) -> Unit) {
        if (SDK_INT >= Build.VERSION_CODES.M) {

            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                // The rationale dialog appears if either permission needs it. The system reports
                // this after the user has denied a permission without asking not to be asked
                // again.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {

                    showAlertDialog(
                        getString(R.string.app_name),
                        message = resources.getString(com.ixrevio.doctorsapp.R.string.allow_app_to_access_camera_microphone),
                        callback = { alertDialog, isPositive ->
                            if (isPositive) {
                                alertDialog.dismiss()

                                // Stored before the launch so that the result lambda in onCreate
                                // reaches this caller's callback and not an earlier one.
                                cameraPermissionCallback = unitCallback

                                // If the launcher is still null, nothing is launched and
                                // unitCallback is never invoked.
                                multiplePermissionLauncher?.launch(
                                    arrayOf(
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                                    )
                                )

                            } else {

                                alertDialog.dismiss()

                                // Declining the dialog reports false without asking the system at
                                // all.
                                unitCallback(false)
                            }
                        },
                        showNegativeButton = true
                    )

                } else {

                    cameraPermissionCallback = unitCallback

                    multiplePermissionLauncher?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                        )
                    )

                }

            } else {

                unitCallback(true)

            }

        } else {

            // Below API 23 the rationale step is skipped. If either permission is missing, the
            // request goes straight to the launcher.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                cameraPermissionCallback = unitCallback

                multiplePermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    )
                )

            } else {

                unitCallback(true)

            }

        }
    }


    /**
     * Same flow as requestCameraAndMicrophone but for RECORD_AUDIO alone. The caller receives the
     * single boolean that the RequestPermission contract returns.
     */
    fun requestMicrophone(unitCallback: (Boolean) -> Unit) {
        if (SDK_INT >= Build.VERSION_CODES.M) {

            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                unitCallback(true)

            } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {

                showAlertDialog(
                    getString(R.string.app_name),
                    message = resources.getString(com.ixrevio.doctorsapp.R.string.allow_app_to_access_microphone),
                    callback = { alertDialog, isPositive ->
                        if (isPositive) {
                            alertDialog.dismiss()

                            audioPermissionCallback = unitCallback

                            audioPermissionResultLauncher?.launch(
                                Manifest.permission.RECORD_AUDIO
                            )

                        } else {

                            alertDialog.dismiss()

                            unitCallback(false)
                        }
                    },
                    showNegativeButton = true
                )

            } else {

                audioPermissionCallback = unitCallback

                audioPermissionResultLauncher?.launch(
                    Manifest.permission.RECORD_AUDIO
                )

            }

        } else {

            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                unitCallback(true)

            } else {

                audioPermissionCallback = unitCallback

                audioPermissionResultLauncher?.launch(
                    Manifest.permission.RECORD_AUDIO
                )

            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Result registrations have to happen here, before the fragment reaches STARTED, or
        // registerForActivityResult throws IllegalStateException.
        super.onCreate(savedInstanceState)

        // Reading app runs the cast in its getter during creation, so a host that is not a
        // BaseActivity fails here.
        app

        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        }

        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture()) {
        }

        // A null URI means the picker closed without a selection. That case is ignored, so no
        // callback and no toast follow.
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
            if (it != null) {
                it.let { uri ->

                    getFilePathFromUri(uri, requireContext(), GalleryImageCallback(this))

                }
            }
        }

        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
            if (it != null) {
                it.let { uri ->

                    getFilePathFromUri(uri, requireContext(), GalleryImageCallback(this))

                }
            }
        }

        // Forwards the result to whatever audioPermissionCallback holds when the result is
        // delivered, not when the request was made.
        audioPermissionResultLauncher =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { result ->
                audioPermissionCallback(result)
            }

        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { boolean ->
            cameraPermissionCallback(boolean)
        }

        multiplePermissionLauncher =
            registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
                cameraPermissionCallback(permissionMap.isNotEmpty() && permissionMap.all {
                    it.value == true
                })
            }
    }


    //    Image Picked Callback
    class GalleryImageCallback(private val fragment: PermissionFragment) : (File?) -> Unit {

        /**
         * Receives the file produced by getFilePathFromUri. Null means the picked content could
         * not be turned into a file.
         */
        override fun invoke(file: File?) {
            if (file == null) {

                // The user sees a localized message, while Crashlytics gets a fixed key so the
                // failure can be counted.
                val msg = fragment.getString(com.ixrevio.doctorsapp.R.string.error_parse_gallery_image)

                fragment.showFragmentToast(msg)

                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("error_parse_gallery_image")

            } else {
                val fileUri = Uri.fromFile(file)
            }
        }

    }


    companion object {
        /** Read by the Java result listeners beside this class; it carries no meaning. */
        const val defaultCode = 0
    }

    /** Hands each copied file (or null) to the gallery callback. */
    class LambdaObserver(private val callback: (File?) -> Unit) : androidx.lifecycle.Observer<Any?> {
        /**
         * The cast lets null through, but any non-null value that is not a File throws
         * ClassCastException before the callback runs.
         */
        override fun onChanged(value: Any?) = callback(value as File?)
    }

    // The same no-op callbacks under the names the Java result listeners beside this class use.
    object NoOpCameraPermissionCallback : (Boolean) -> Unit {
        /**
         * Ignores the result. It exists only so that a callable object with this name is
         * available.
         */
        override fun invoke(granted: Boolean) {}
    }

    object NoOpUnitCallback : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {}
    }

    object NoOpAudioPermissionCallback : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {}
    }

    /**
     * NoOpBooleanCallbackE, F and G are the starting values of audioPermissionCallback,
     * cameraPermissionCallback and unitCallback. A result that arrives before any request stores a
     * real callback is therefore dropped instead of failing.
     */
    object NoOpBooleanCallbackE : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {}

    }

    object NoOpBooleanCallbackF : (Boolean) -> Unit {
        /**
         * Ignores the result, as the other no-op callbacks do.
         */
        override fun invoke(granted: Boolean) {}

    }

    object NoOpBooleanCallbackG : (Boolean) -> Unit {
        /**
         * Ignores the result. It is the default for unitCallback, which the request methods never
         * assign because their parameter of the same name shadows it.
         */
        override fun invoke(granted: Boolean) {}

    }

}
