/*
 * Issues one logout call with no arguments and returns the Result from safeApiCall; invoke and
 * execute are interchangeable entry points.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class LogoutRequest(completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    suspend fun execute(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getApi().logout() }

    override suspend fun invoke(): Result<BaseResponse> = execute()
}
