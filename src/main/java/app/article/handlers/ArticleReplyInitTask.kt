/*
 * Runnable that, by its type code, either sets up the reply activity's YouTube player fragment or
 * hides that activity's progress bar.
 */
package app.article.handlers

import android.view.View
import com.google.android.youtube.player.YouTubePlayerFragment
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity

class ArticleReplyInitTask(private val activity: ArticleReplyActivity, private val type: Int) : Runnable {
    override fun run() {
        // Only 0 selects player setup; every other value hides the progress bar.
        when (type) {
            0 -> initYoutubePlayer()
            else -> hideProgressBar()
        }
    }

    private fun initYoutubePlayer() {
        val youtubeView = activity.fragmentManager.findFragmentById(R.id.youtubePlayerFragment) as YouTubePlayerFragment
        youtubeView.initialize("YOUR_YOUTUBE_API_KEY", activity)
    }

    private fun hideProgressBar() {
        activity.binding.pb.visibility = View.GONE
    }
}
