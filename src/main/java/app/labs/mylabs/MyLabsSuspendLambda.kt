/*
 * Returns an unstarted suspend lambda that fetches the given page of lab orders via safeApiCall.
 */
package app.labs.mylabs

import app.api.ApiHelper
import app.common.safeApiCall

fun getLabs(page: Int) = suspend {
    safeApiCall { ApiHelper.getService().getLabOrders(page) }
}
