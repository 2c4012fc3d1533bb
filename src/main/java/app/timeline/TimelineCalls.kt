package app.timeline

import androidx.lifecycle.LiveData
import app.common.safeApiCall
import app.common.toLiveData
import app.network.Result
import com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponse

/** One page of the home feed for this doctor. */
fun CommentViewModel.callTimeline(page: Int, userId: String, patientId: String): LiveData<Result<TimelineResponse>> =
    toLiveData { safeApiCall { GetTimelineListJob(page, userId, patientId)() } }

/** Sends the reaction (or "unlike") for the article. */
fun CommentViewModel.addComment(articleId: String, userId: String, reaction: String?): LiveData<Result<LikeArticleResponse>> =
    toLiveData { safeApiCall { likeArticle(userId, articleId, reaction) } }
