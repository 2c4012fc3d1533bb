/*
 * Fetches one page of insurance claims, passing page, size, search and status through unchanged.
 */
package app.insurance

import app.api.ApiHelper
import app.api.DoctorApi

public suspend fun getInsuranceClaimedServices(
  pageId: Int,
  pageSize: String,
  searchKeyword: String,
  status: String
): Any {
    val api: DoctorApi = ApiHelper.getDoctorApi()

    return api.getInsuranceClaims(pageId, pageSize, searchKeyword, status)
}
