package app.patientsearch

import app.api.ApiHelper

// Requests the patients matching the given query.
suspend fun searchPatients(skip: Int, query: String) = ApiHelper.instance.service().searchPatients(skip, query)

/** One page of patients for the search text, as the search screen observes it. */
class SearchPatientsRequest(
    private val page: Int,
    private val query: String,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientResponse> {
    override suspend fun invoke() = app.common.safeApiCall { searchPatients(page, query) }
}
