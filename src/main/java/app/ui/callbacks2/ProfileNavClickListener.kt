/*
 * Click listener for two profile-tab shortcuts in ProfileFragment. The articles shortcut reads the
 * signed-in profile held by the app object of the hosting BaseActivity.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.View
import app.imagezoom.BaseActivity
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity

/**
 * item 0 opens the own profile, any other value the own articles (extras as DoctorProfileClickListener sends them).
 */
class ProfileNavClickListener(
    private val fragment: ProfileFragment,
    private val item: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        if (item == 0) {
            fragment.startActivity(Intent(context, ViewProfileActivity::class.java))
            return
        }
        // The host activity must be a BaseActivity or this cast throws. With no profile loaded
        // yet, the click does nothing. The id is sent as a string, so 42 becomes "42".
        val profile = (fragment.requireActivity() as BaseActivity).app.profileData.value ?: return
        fragment.startActivity(Intent(context, DoctorArticlesActivity::class.java).apply {
            putExtra("name", profile.name)
            putExtra("id", profile.id.toString())
            putExtra("profile", profile.profileImage)
        })
    }
}
