/*
 * Runs one verifyEmailAndPhone call as a no-argument suspend function, so it can be called
 * directly or passed anywhere a suspend lambda returning a Result is expected.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.VerifyEmailResponse
import kotlin.coroutines.Continuation

class AvailabilityChecker(
    private val value: String,
    private val field: String,
    private val extra: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<VerifyEmailResponse> {
    /**
     * The arguments keep the constructor order: value, field, extra.
     */
    suspend fun isAvailable(): Result<VerifyEmailResponse> =
        safeApiCall { ApiHelper.getApi().verifyEmailAndPhone(value, field, extra) }

    override suspend fun invoke(): Result<VerifyEmailResponse> = isAvailable()
}
