package normelio

import app.api.ApiHelper

class GetNormeLioContinuation(
    private val page: Int,
    private val status: String,
    private val searchQuery: String
) {
    /**
     * An empty status or searchQuery is forwarded as is, not dropped.
     */
    suspend operator fun invoke() =
        ApiHelper.getService().getNormeLio(page, status, searchQuery)
}
