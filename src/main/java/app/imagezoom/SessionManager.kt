package app.imagezoom

import app.locale.LocaleUtils
import com.ixrevio.doctorsapp.App

/**
 * The signed-in doctor's ids, read from the stored profile, and the app language.
 */
class SessionManager(private val app: App) {
    val userId: String
        get() = app.userId

    val doctorId: String
        get() = app.profileData.value?.doctorId.orEmpty()

    val locale: String
        get() = LocaleUtils.getCurrentLanguage(app)
}
