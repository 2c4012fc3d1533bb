package app.ui.callbacks2

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * action 0: the in-app review request finished; when it succeeded the review flow is launched on
 * the activity.
 */
class TaskCompleteListener<T>(
    private val action: Int,
    val first: Any?,
    val second: Any?,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (action) {
            0 -> {
                if (task.isSuccessful) {
                    (first as ReviewManager).launchReviewFlow(second as Activity, task.result as ReviewInfo)
                }
            }
        }
    }
}
