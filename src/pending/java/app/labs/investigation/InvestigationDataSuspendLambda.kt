package app.labs.investigation

import app.api.IxrevioApiHelper

/**
 * Nothing runs yet; each invocation of the lambda sends a fresh request.
 */
fun getInvestigationData(category: String, page: Int) = suspend {
    IxrevioApiHelper.getService().getLabOrderData(category, page)
}
