/*
 * Click listener for the home screen that starts one of two activities from the HomeActivity,
 * chosen by the action fixed at construction.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.View
import com.ixrevio.doctorsapp.ui.globalSearch.HomeSearchActivity
import com.ixrevio.doctorsapp.ui.home.HomeActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity

/**
 * action 0 opens the in-house doctor options, any other value opens the home search.
 */
class HomeNavClickListener(
    val activity: HomeActivity,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored, so one instance can serve several views and each behaves alike.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.startActivity(Intent(activity, InhouseDoctorOptionsActivity::class.java))
            else -> activity.startActivity(Intent(activity, HomeSearchActivity::class.java))
        }
    }
}
