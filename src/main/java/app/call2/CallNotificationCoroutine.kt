package app.call2

import androidx.lifecycle.liveData
import app.api.ApiHelper

fun CallNotificationCoroutine(
    channelId: String,
    userId: String,
    callId: String,
    timestamp: Int,
    isVideo: Int,
    status: Int,
    toUid: String
) = liveData {
    // Unlike UserInformationCoroutine, request errors are not caught, so they propagate out of the
    // liveData block.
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
}
