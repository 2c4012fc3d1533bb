/*
 * Lists in-house lab orders for one consultation within a date range and returns a
 * NormeLioListingResponse wrapped by safeApiCall as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.seldaRio.listing.NormeLioListingResponse
import kotlin.coroutines.Continuation

class GetConsultationLabsContinuation(
    private val consultationId: Int,
    private val fromDate: String?,
    private val toDate: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<NormeLioListingResponse> {
    override suspend fun invoke(): Result<NormeLioListingResponse> =
        safeApiCall {
        // Only the start date may be null; it is forwarded unchanged, together with the required
        // end date.
        ApiHelper.getService().getInhouseLabOrders(
            consultationId,
            fromDate,
            toDate
        ) }

}
