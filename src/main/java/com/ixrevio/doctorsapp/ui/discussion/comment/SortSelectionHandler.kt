/*
 * Applies a newly chosen comment sort. It stores the sort on the activity, persists it in shared
 * preferences, updates the header label and reloads comments from the first page.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import android.content.Context
import android.view.View
import com.ixrevio.doctorsapp.R

/**
 * Invoked when the user picks a new comment sort (all/relevant/recent).
 */
internal class SortSelectionHandler(
    private val activity: TopicPostCommentActivity
) : Function1<String, Unit> {

    override fun invoke(selectedSort: String) {
        activity.commentSort = selectedSort

        val pref = activity.getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        pref.edit().putString("default_comment_sort", selectedSort).apply()

        val headerText: String?
        val visibility: Int
        when (selectedSort) {
            "all" -> {
                headerText = activity.getString(R.string.all_comments)
                visibility = View.VISIBLE
            }
            "relevant" -> {
                headerText = activity.getString(R.string.lbl_most_relevant)
                visibility = View.VISIBLE
            }
            "recent" -> {
                headerText = activity.getString(R.string.newest)
                visibility = View.VISIBLE
            }
            else -> {
                // Any other value hides the header and leaves its previous text in place.
                headerText = null
                visibility = View.GONE
            }
        }

        if (headerText != null) {
            activity.binding.commentHeaderText.text = headerText
        }
        activity.binding.commentHeaderText.visibility = visibility

        // Resetting the cursor to 1 before fetching restarts paging, since the pagination listener
        // derives each next page from pendingPosition.
        activity.adapter.pendingPosition = 1
        activity.fetchComments(1, CommentsListUpdater(activity))
    }
}
