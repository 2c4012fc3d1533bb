/*
 * Returns an unstarted suspend lambda that fetches one category's lab-order page through
 * safeApiCall.
 */
package app.labs.investigation

import app.api.ApiHelper
import app.common.safeApiCall

fun getInvestigationData(category: String, page: Int) = suspend {
    safeApiCall { ApiHelper.getService().getLabOrderData(category, page) }
}
