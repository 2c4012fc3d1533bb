package doctors

import api.ApiHelper

class SearchDoctorContinuation(
    private val page: Int,
    private val specialty: String,
    private val searchQuery: String,

    ) {
    /**
     * Arguments go in constructor order: page, specialty, then searchQuery.
     */
    suspend operator fun invoke() =
        ApiHelper.getService().searchDoctors(page, specialty, searchQuery)
}
