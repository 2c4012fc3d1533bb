/*
 * Shows either the empty state or the comment list for a first page of comments, then hands the
 * page to the adapter. The extension makes all its view changes inside
 * withContext(Dispatchers.Main), so launchFirstPageComments can start it from a new
 * Default-dispatcher scope. The recycler and state-view toggles go through post, so they land
 * after the reactions bar and header updates.
 */
package app.discussion

import kotlinx.coroutines.launch

import android.view.View
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicPostCommentActivity.loadFirstPageComments(comments: List<PostCommentsItem>) {
  // Nothing loaded: the page replaces the rows shown, so switch the screen into its empty state
  if (comments.isEmpty()) {
    withContext(Dispatchers.Main) {
      this@loadFirstPageComments.binding.stateInclude.root.post { this@loadFirstPageComments.binding.stateInclude.root.visibility = View.VISIBLE }

      this@loadFirstPageComments.binding.commentsRecycler.post(java.lang.Runnable {
        this@loadFirstPageComments.binding.commentsRecycler.visibility = View.GONE
      })

      this@loadFirstPageComments.binding.reactionsBar.visibility = View.GONE
      this@loadFirstPageComments.binding.commentHeaderText.visibility = View.GONE
    }
  } else {
    // For a non-empty page, show the list, reactions bar and header, and hide the state view.
    withContext(Dispatchers.Main) {
      this@loadFirstPageComments.binding.commentsRecycler.post(java.lang.Runnable {
        this@loadFirstPageComments.binding.commentsRecycler.visibility = View.VISIBLE
      })

      this@loadFirstPageComments.binding.stateInclude.root.post { this@loadFirstPageComments.binding.stateInclude.root.visibility = View.GONE }
      this@loadFirstPageComments.binding.reactionsBar.visibility = View.VISIBLE
      this@loadFirstPageComments.binding.commentHeaderText.visibility = View.VISIBLE
    }
  }

  // The adapter receives the list in both branches, including an empty one.
  withContext(Dispatchers.Main) {
    this@loadFirstPageComments.adapter.setComments(comments)
  }
}

/** Starts [loadFirstPageComments] on the default dispatcher for a first page of comments. */
fun launchFirstPageComments(activity: TopicPostCommentActivity, comments: List<PostCommentsItem>) {
  kotlinx.coroutines.CoroutineScope(Dispatchers.Default).launch { activity.loadFirstPageComments(comments) }
}
