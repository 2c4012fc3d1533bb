/*
 * Fetches support content with no arguments and returns the Result from safeApiCall; invoke and
 * load make the same call, so either entry point works.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.support.SupportResponse
import kotlin.coroutines.Continuation

class SupportLoader(completion: Continuation<*>? = null) : suspend () -> Result<SupportResponse> {
    suspend fun load(): Result<SupportResponse> =
        safeApiCall { ApiHelper.getApi().getSupport() }

    override suspend fun invoke(): Result<SupportResponse> = load()
}
