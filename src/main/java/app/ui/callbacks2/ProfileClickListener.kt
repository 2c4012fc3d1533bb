/*
 * Dispatches taps on profile rows by the item code fixed at construction. Code 0 opens change
 * password, 1 opens the wallet summary, 2 asks to confirm logout and any other value opens profile
 * editing. Each branch builds its intent from the fragment's context, so the fragment must be
 * attached when the tap arrives.
 */
package app.ui.callbacks2

import android.content.Intent
import android.view.View
import app.article.DialogClickListener
import app.common.showConfirmDialog
import app.imagezoom.BaseActivity
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.auth.ChangePasswordActivity
import com.ixrevio.doctorsapp.ui.profile.EditProfileActivity
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val item : Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(item){
            0->{
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        ChangePasswordActivity::class.java
                    )
                )
            }

            1->{
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        WalletSummaryActivity::class.java
                    )
                )
            }

            // Logout only asks for confirmation here. The yes tap goes to DialogClickListener with
            // code 4, and the no button and dismissal are both enabled. The host activity must be
            // a BaseActivity, or the cast throws.
            2->{
                (fragment.requireActivity() as BaseActivity).showConfirmDialog(
                    title = null,
                    message = fragment.getString(R.string.msg_logout),
                    positiveButton = fragment.getString(R.string.yes),
                    listenPositive = DialogClickListener(fragment,4),
                    isNegativeRequired = true, negativeButton = fragment.getString(R.string.no),
                    isCancelable = true
                )
            }
            else->{
                // ProfileFragment wires code 3 to this branch for the edit profile row.
                fragment.startActivity(Intent(fragment.requireContext(), EditProfileActivity::class.java))

            }
        }
    }
}
