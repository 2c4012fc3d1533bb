package normelio

import app.api.ApiHelper

class GetSeldaRioDetailsContinuation(
    private val seldaRioId: Int
) {
    /**
     * Id is forwarded unchanged; zero or negative values are not rejected.
     */
    suspend operator fun invoke() = ApiHelper.getService().getSeldaRioDetail(seldaRioId)
}
