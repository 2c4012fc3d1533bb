/*
 * Fetches one static page identified by slug and returns the Result from safeApiCall; invoke
 * delegates to load, so the object serves as a suspend lambda.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.staticPage.StaticPageResponse
import kotlin.coroutines.Continuation

class StaticPageLoader(private val slug: String, completion: Continuation<*>? = null) : suspend () -> Result<StaticPageResponse> {
    suspend fun load(): Result<StaticPageResponse> =
        safeApiCall { ApiHelper.getApi().getStaticPage(slug) }

    override suspend fun invoke(): Result<StaticPageResponse> = load()
}
