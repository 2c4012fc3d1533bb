package app.patientsearch

import app.api.ApiHelper

// Requests the patients matching the given query.
suspend fun searchPatients(skip: Int, query: String) = ApiHelper.instance.service().searchPatients(skip, query)
