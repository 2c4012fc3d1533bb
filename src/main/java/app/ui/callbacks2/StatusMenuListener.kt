package app.ui.callbacks2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.navigation.NavigationBarView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.home.HomeActivity

/**
 * Status menu items send the doctor's availability (0 offline, 1 busy, 2 available, as the status
 * icon reads it); reselecting the current bottom tab does nothing.
 */
class StatusMenuListener(
    val activity: HomeActivity,
) : PopupMenu.OnMenuItemClickListener, NavigationBarView.OnItemReselectedListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val status = when (item.itemId) {
            R.id.menu_status_offline -> 0
            R.id.menu_status_busy -> 1
            R.id.menu_status_online -> 2
            else -> return false
        }
        activity.setCallStatus(status)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
