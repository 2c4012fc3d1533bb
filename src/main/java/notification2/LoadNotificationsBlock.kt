/*
 * Wraps one request for a doctor's notifications at a given page as a suspending function.
 * Invoking it runs the call through safeApiCall and returns the outcome as a Result.
 */
package notification2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.notification.NotificationResponse
import kotlin.coroutines.Continuation

class LoadNotificationsBlock(
    private val page: Int,
    private val doctorId: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<NotificationResponse> {

    override suspend fun invoke(): Result<NotificationResponse> =
        safeApiCall { ApiHelper.getApi().getNotifications(page, doctorId) }
}
