package app.call2

import android.util.Log
import androidx.lifecycle.liveData
import app.api.ApiHelper
import kotlin.coroutines.cancellation.CancellationException

fun CallNotificationCoroutine(
    channelId: String,
    userId: String,
    callId: String,
    timestamp: Int,
    isVideo: Int,
    status: Int,
    toUid: String
) = liveData {
    // Request errors are caught and logged and null is emitted, so they do not propagate out of
    // the liveData block and the observer reports the failure.
    try {
        emit(
            ApiHelper.getService().sendCallNotificationsAsync(
                channelId,
                userId,
                callId,
                timestamp,
                isVideo,
                status,
                toUid,
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("CallNotification", "Call notification request failed", e)
        emit(null)
    }
}
