/*
 * Loads the detail record for one SeldaRio by its numeric id and returns it wrapped by safeApiCall
 * as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.seldaRio.detail.SeldaRioDetailResponse
import kotlin.coroutines.Continuation

class GetSeldaRioDetailsContinuation(
    private val seldaRioId: Int,
    completion: Continuation<*>? = null
) : suspend () -> Result<SeldaRioDetailResponse> {
    /**
     * The id here is an Int, whereas the feedback call takes a String.
     */
    override suspend fun invoke(): Result<SeldaRioDetailResponse> = safeApiCall { ApiHelper.getService().getSeldaRioDetail(seldaRioId) }
}
