package app.labs.mylabs

import app.api.ApiHelper

/**
 * Nothing runs yet; each invocation of the lambda fetches this page anew.
 */
fun getLabs(page: Int) = suspend {
    ApiHelper.getService().getLabOrders(page)
}
