/*
 * Shows the user's profile and settings. onCreateView inflates the binding. onViewCreated fills
 * it, observes app.profileData and attaches listeners whose integer codes pick each row's action.
 * The language switch starts from LocaleUtils and the app lock switch from the biometric_lock
 * preference. The biometric row appears only when the device reports biometrics ready, and
 * onResume repeats an auth request through the host activity each time the screen returns.
 */
package app.ui.callbacks2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ActivityProfileBinding
import app.common.BiometricAvailability
import app.common.BiometricHelper
import app.events.CallbackHandler
import app.imagezoom.BaseActivity
import app.imagezoom.PermissionFragment
import app.locale.LocaleUtils
import app.logging.AppLogger
import app.support.CallbackDispatcher
import com.ixrevio.doctorsapp.R
import app.ui.sort.GenericCheckListener

class ProfileFragment : PermissionFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws. It still points at the old
     * binding after the view is destroyed.
     */
    lateinit var screen: ActivityProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        screen = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container,false)
        return screen.root
    }

    /**
     * The host must be a BaseActivity. The callback does nothing, so only the request itself has
     * an effect.
     */
    override fun onResume() {
        (requireActivity() as BaseActivity).runAuthRequest(
            callback = {
            },
            true
        )
        super.onResume()
    }

    /** Binds the stored profile to the screen again. */
    fun refresh() {
        // Unlike the observer in onViewCreated, this passes the current value even when it is
        // null.
        screen.setProfile(app.profileData.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screen.versionText.text = "v1.57"
        // This only ever hides the change-password row. A later value with neither facebookId nor
        // googleId set does not show it again.
        app.profileData.observe(viewLifecycleOwner){user->
            if (user != null){
                if (!user.facebookId.isNullOrEmpty() || !user.googleId.isNullOrEmpty()){
                    screen.changePasswordLayout.visibility = View.GONE
                }
            }else{
                AppLogger.log("User Null.")
            }
        }
        screen.changePasswordLayout.setOnClickListener(
            ProfileClickListener(
                fragment = this,
                item = 0
            )
        )
        screen.termsLayout.setOnClickListener(ProfileClickListener2(this, 1))
        // The switch is on only when the saved language is exactly fr, the same value
        // LanguageChangeHandler writes when enabled.
        screen.languageSwitch.setOn(LocaleUtils.getCurrentLanguage(requireContext()) == "fr")
        screen.languageSwitch.setOnToggledListener(CallbackDispatcher(this, 23))
        // Reads the AuthPrefs file and the biometric_lock key, and the lock defaults to off when
        // the key is absent.
        val securePrefs = requireContext().getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        val isAppLockEnabled = securePrefs.getBoolean("biometric_lock", false)
        screen.biometricSwitch.setOn(isAppLockEnabled)
        screen.biometricSwitch.setOnToggledListener(CallbackHandler(this, 28))
        screen.signatureLayout.setOnClickListener(ProfileClickListener2(this, 2))
        screen.viewProfileLayout.setOnClickListener(ProfileNavClickListener(this,0))
        screen.logOutLayout.setOnClickListener(ProfileClickListener(this,2))
        screen.consentLayout.setOnClickListener(ProfileClickListener2(this,3))
        screen.myArticleLayout.setOnClickListener(ProfileNavClickListener(this,1))
        screen.editProfileLayout.setOnClickListener(ProfileClickListener(this,3))
        screen.myLabsLayout.setOnClickListener(ProfileClickListener2(this,0))
        // A second observer binds the profile, and null values leave the last bound profile on
        // screen.
        app.profileData.observe(viewLifecycleOwner){ user ->
            if (user!=null){
                screen.setProfile(user)
            }
        }
        screen.showAmountCheckBox.setOnCheckedChangeListener(GenericCheckListener(this, 1))
        screen.viewMoreCard.setOnClickListener(ProfileClickListener(this, 1))

        // EnrollRequired and Unavailable both hide the row, so the lock can be toggled only in the
        // Ready state.
        BiometricHelper.checkAvailability(requireActivity()) { state ->
            when (state) {
                is BiometricAvailability.Ready -> {
                    screen.biometricLayout.visibility = View.VISIBLE
                }

                is BiometricAvailability.EnrollRequired -> {
                    screen.biometricLayout.visibility = View.GONE
                }

                is BiometricAvailability.Unavailable -> {
                    screen.biometricLayout.visibility = View.GONE
                }
            }
        }
    }

}
