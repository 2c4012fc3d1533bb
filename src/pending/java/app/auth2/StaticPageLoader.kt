package app.auth2

import app.api.ApiHelper

/**
 * Loads one static page chosen by slug, which is passed through unchanged.
 */
class StaticPageLoader(private val slug: String) {
    suspend fun load(): ApiResponse<StaticPageData> =
        ApiHelper.getApi().getStaticPage(slug)
}
