package app.laboratory.search

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.laboratories.GetLaboratoriesResponse
import kotlin.coroutines.Continuation

/** Requests one page of laboratories matching the search text; the completion argument is unused. */
class SearchLaboratoriesBlock(
    private val page: Int,
    private val search: String,
    completion: Continuation<*>?
) : suspend () -> Result<GetLaboratoriesResponse> {
    override suspend fun invoke() = safeApiCall { ApiHelper.getService().getLaboratories(search, page) }
}
