package call.tabs

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse
import kotlin.coroutines.Continuation

/** One page of missed calls; Java callers pass a null completion. */
class FetchCallHistoryCoroutine(private val page: Int, completion: Continuation<*>? = null) : suspend () -> Result<CallRequestResponse> {
    override suspend fun invoke(): Result<CallRequestResponse> =
        safeApiCall { ApiHelper.getApi().getMissedCalls(page) }
}
