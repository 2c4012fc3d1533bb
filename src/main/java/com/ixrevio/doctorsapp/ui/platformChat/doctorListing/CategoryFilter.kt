/*
 * Applies a category selection to the doctor listing by writing into the activity's shared state
 * and then restarting its search. It cancels any pending searchJob, sets each categoryList entry's
 * isChecked flag, and stores the chosen ids in the activity's specialty field. It then launches a
 * job that runs refreshSearch on the main thread. The activity's text-search debounce uses the
 * same searchJob, so whichever one runs last replaces the other's pending job.
 */
package com.ixrevio.doctorsapp.ui.platformChat.doctorListing

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryFilter(private val activity: DoctorChatListingActivity) : (List<Category>) -> Unit{

    override fun invoke(selected: List<Category>) {
        activity.searchJob?.cancel()
        activity.searchJob = null

        // An empty selection clears every check mark and sets specialty to an empty string.
        // Otherwise the ids are comma-joined, so ids "3" and "7" become "3,7".
        val selectedIds = if (selected.isEmpty()) {
            activity.categoryList.forEach { c -> c.isChecked = false }
            ""
        } else {

            val requestedIds = selected.run Request@ {
                val ids = ArrayList<String>(this@Request.size)
                forEach { category -> ids.add(category.id) }
                ids
            }

            // Entries are matched by id, not by object identity.
            activity.categoryList.forEach { category -> category.isChecked = (category.id in requestedIds) }

            val requestedNames = selected.run Request@ {
                val ids = ArrayList<String>(this@Request.size)
                forEach { category -> ids.add(category.name) }
                ids
            }

            TextUtils.join(",", selected.run Request@ {
                val ids = ArrayList<String>(this@Request.size)
                forEach { category -> ids.add(category.id) }
                ids
            })

        }

        activity.specialty = selectedIds

        activity.searchJob = activity.lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                activity.refreshSearch()
            }
        }
    }

}
