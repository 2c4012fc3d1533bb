/*
 * Runs when a language change request completes, and the result value itself is never read. It
 * hides the fragment's progress indicator and saves French when the switch is enabled or English
 * otherwise. It then starts HomeActivity as a fresh task carrying a changeLanguage flag.
 */
package app.ui.callbacks2

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.common.dismissFragmentProgress
import app.locale.LocaleUtils
import app.network.Result
import com.ixrevio.doctorsapp.ui.home.HomeActivity

class LanguageChangeHandler(
    val fragment: ProfileFragment,
    val enabled : Boolean
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        fragment.dismissFragmentProgress()

        fragment.requireContext().apply {
            val newLanguage = if (enabled) "fr" else "en"
            // Saved before the restart so the new HomeActivity starts with the chosen language
            // already stored.
            LocaleUtils.saveLanguage(this, newLanguage)

            TaskStackBuilder
                .create(this).apply {
                    addNextIntent(
                        Intent(fragment.requireContext(), HomeActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putBoolean("changeLanguage", true)
                            })
                        }

                    )
                }
                .startActivities()
        }

    }
}
