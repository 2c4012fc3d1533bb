package call.tabs

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse
import kotlin.coroutines.Continuation

/** One page of call history (doctor/call_requests), filtered by search; Java callers pass a null completion. */
class CallTabsRequest(private val page: Int, private val search: String, completion: Continuation<*>? = null) : suspend () -> Result<CallRequestResponse> {
    override suspend fun invoke(): Result<CallRequestResponse> =
        safeApiCall { ApiHelper.getApi().getCallRequests(page, search) }
}
