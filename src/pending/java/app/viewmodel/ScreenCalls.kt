package app.viewmodel

import app.api.ApiHelper
import app.common.safeApiCall

/** Each invocation of the returned lambda fetches the page anew. */
fun drugPage(page: Int, name: String?) = suspend {
    safeApiCall { ApiHelper.getService().getDrugData(name, page) }
}
