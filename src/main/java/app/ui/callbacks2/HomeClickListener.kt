/*
 * Handles taps on the home screen. An action code of 0 opens the notification screen. Any other
 * code opens a status menu anchored to the doctor profile view, and StatusMenuListener receives
 * the taps on its items.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.home.HomeActivity
import com.ixrevio.doctorsapp.ui.notification.NotificationActivity

class

HomeClickListener(
    val activity: HomeActivity,
    private val action : Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only 0 is matched exactly, so every other integer, negatives included, falls to the menu
        // branch.
        when(action){
            0->{
                activity.startActivity(Intent(activity, NotificationActivity::class.java))
            }
            else->{
                val popup = PopupMenu(activity, activity.screen.doctorProfile)
                popup.menuInflater.inflate(
                    R.menu.doctor_status_menu,
                    popup.menu
                )
                popup.setOnMenuItemClickListener(
                    StatusMenuListener(activity)
                )
                // popup.show() is never called. The helper displays the same inflated MenuBuilder
                // with icons forced visible, and the listener set on the popup still gets the item
                // taps. The cast depends on PopupMenu's menu being a MenuBuilder.
                val menuHelper =
                    MenuPopupHelper(activity, popup.menu as MenuBuilder, activity.screen.doctorProfile)
                menuHelper.setForceShowIcon(true)
                menuHelper.show()
            }
        }
    }
}
