package app.callrequests

import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.network.Result
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse

// One page of call requests (doctor/call_requests); a failed request emits an Error
fun CallRequestsPage(page: Int, search: String) = liveData<Result<*>> {
    try {
        val response = ApiHelper.getApi().getCallRequests(page, search)
        val body: CallRequestResponse? = response.body()
        emit(if (response.isSuccessful && body != null) Result.Success<CallRequestResponse>(body) else Result.Error(response.message(), null))
    } catch (ex: Exception) {
        emit(Result.Error<CallRequestResponse>(ex.message.orEmpty(), ex))
    }
}
