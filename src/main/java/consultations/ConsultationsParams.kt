package consultations

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.allConsultationResponse.AllOpenConsultationResponse
import kotlin.coroutines.Continuation

/** Requests one page of open consultations matching the search text; the completion argument is unused. */
open class ConsultationsParams(
    private val page: Int,
    private val search: String?,
    completion: Continuation<*>?
) : suspend () -> Result<AllOpenConsultationResponse> {
    override suspend fun invoke() = safeApiCall { ApiHelper.getService().getInternalOpenConsultations(page, search) }
}
