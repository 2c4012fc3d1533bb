package app.tagging

import app.api.ApiHelper
import app.common.safeApiCall

// Requests the doctors that can be tagged for the given query.
suspend fun fetchTaggableDoctors(query: String) = ApiHelper.instance.service().getTaggableDoctors(query)

/** Each invocation of the returned lambda sends a fresh request. */
fun taggableDoctors(query: String) = suspend { safeApiCall { fetchTaggableDoctors(query) } }
