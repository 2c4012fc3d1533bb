/*
 * Wraps a mark-as-read request for one notification id as a suspending function. A caller invokes
 * it later and gets the server's answer back as a Result.
 */
package notification2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class MarkReadBlock(
    private val notificationId: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {

    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getApi().markNotificationRead(notificationId) }
}
