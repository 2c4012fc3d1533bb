package app.consultation.list

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.closedConsultation.ClosedConsultationResponse
import kotlin.coroutines.Continuation

/** Requests one page of closed consultations matching the search text; the completion argument is unused. */
class FetchClosedConsultations(
    private val page: Int,
    private val search: String?,
    completion: Continuation<*>?
) : suspend () -> Result<ClosedConsultationResponse> {
    override suspend fun invoke() = safeApiCall { ApiHelper.getService().getClosedConsultations(page, search) }
}
