package app.auth2

import app.api.ApiHelper

class SupportLoader {
    /**
     * Fetches the support data and returns the ApiResponse unchanged.
     */
    suspend fun load(): ApiResponse<SupportData> =
        ApiHelper.getApi().getSupport()
}
