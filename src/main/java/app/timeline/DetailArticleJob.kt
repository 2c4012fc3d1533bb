package app.timeline

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse
import kotlin.coroutines.Continuation

class DetailArticleJob(
    val id: String,
    val source: String,
    completion: Continuation<*>? = null,
) : suspend () -> Result<FeedDetailResponse> {

    /** Java callers pass the job to toLiveData with a trailing null completion. */
    override suspend fun invoke() = safeApiCall { call() }

    suspend fun call() = run {
        val api = ApiHelper.getService()
        // id and source are both Strings and passed by position, so their order matters.
        return@run api.getArticleDetail(id, source)
    }
}
