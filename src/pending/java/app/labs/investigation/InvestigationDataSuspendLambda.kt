package app.labs.investigation

import app.api.ApiHelper

/**
 * Nothing runs yet; each invocation of the lambda sends a fresh request.
 */
fun getInvestigationData(category: String, page: Int) = suspend {
    ApiHelper.getService().getLabOrderData(category, page)
}
