package app.tagging

import app.api.ApiHelper

// Requests the doctors that can be tagged for the given query.
suspend fun fetchTaggableDoctors(query: String) = ApiHelper.instance.service().getTaggableDoctors(query)
