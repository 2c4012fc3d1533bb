package app.labs.mylabs

import app.api.IxrevioApiHelper

/**
 * Nothing runs yet; each invocation of the lambda fetches this page anew.
 */
fun getLabs(page: Int) = suspend {
    IxrevioApiHelper.getService().getLabOrders(page)
}
