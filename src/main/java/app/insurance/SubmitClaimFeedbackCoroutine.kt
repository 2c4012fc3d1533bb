/*
 * Sends feedback text for one insurance claim through the DoctorApi and returns the untyped
 * result.
 */
package app.insurance

import app.api.ApiHelper
import app.api.DoctorApi

public suspend fun submitInsuranceClaimLabFeedback(claimID: String, feedback: String): Any {
    val api: DoctorApi = ApiHelper.getDoctorApi()

    return api.submitInsuranceClaimFeedback(claimID, feedback)
}
