package normelio

import app.api.ApiHelper

class GetConsultationLabsContinuation(
    private val consultationId: Int,
    private val fromDate: String,
    private val toDate: String,
) {
    /**
     * Dates are passed as raw strings; no parsing or range check happens.
     */
    suspend operator fun invoke() =
        ApiHelper.getService().getInhouseLabOrders(
            consultationId,
            fromDate,
            toDate
        )

}
