/*
 * Click listener for the profile menu rows in ProfileFragment. Each click starts one activity from
 * the fragment, picked by the item number given at construction.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.View
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity
import com.ixrevio.doctorsapp.ui.myLabs.MyLabsActivity
import com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity
import com.ixrevio.doctorsapp.ui.termscondition.TermConditionActivity

/**
 * item picks the screen: 0 my labs, 1 terms, 2 signature upload, any other value the consent
 * opened from the menu.
 */
class ProfileClickListener2(
    private val fragment: ProfileFragment,
    private val item: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // requireContext throws if the fragment is no longer attached. A click that arrives after
        // detach fails here, before any screen starts.
        val context = fragment.requireContext()
        when (item) {
            0 -> fragment.startActivity(Intent(context, MyLabsActivity::class.java))
            1 -> fragment.startActivity(Intent(context, TermConditionActivity::class.java))
            2 -> fragment.startActivity(Intent(context, UploadSignatureActivity::class.java))
            else -> fragment.startActivity(Intent(context, ConsentActivity::class.java).putExtra("from_menu", true))
        }
    }
}
