/*
 * Fetches one page of articles for the given key from the service.
 */
package articles

import app.api.ApiHelper

class GetDoctorArticlesContinuation(
    private val page: Int,
    private val key: String,
) {
    suspend operator fun invoke() = ApiHelper.getService().getArticles(key, page)
}
