/*
 * Fetches one page of NormeLio listings, filtered by an optional status and search text, and
 * returns it wrapped by safeApiCall as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse
import kotlin.coroutines.Continuation

class GetNormeLioContinuation(
    private val page: Int,
    private val status: String?,
    private val searchQuery: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<NormeLioListingResponse> {
    override suspend fun invoke(): Result<NormeLioListingResponse> =
        safeApiCall {
        // A null status is passed straight to the service, while the search text can never be
        // null.
        ApiHelper.getService().getNormeLio(page, status, searchQuery) }
}
