/*
 * ViewModel facade that hands each call-screen request to a coroutine helper and returns its
 * LiveData. Nothing is cached, so each call starts a new request.
 */
package app.call2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class CallSessionViewModel extends ViewModel {
    /**
     * Rejects a null session id up front, then delegates the user-information lookup for that
     * session.
     */
    public LiveData<retrofit2.Response<com.ixrevio.doctorsapp.entities.info.UserInformationResponse>> getSessionFlow(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return UserInformationCoroutineKt.UserInformationCoroutine(sessionId);
    }

    /** Asks the server to notify the callee of this call; the answer is emitted as it comes. */
    public LiveData<retrofit2.Response<com.ixrevio.doctorsapp.entities.BaseResponse>> sendCallUpdate(String fromUserId, String toUserId, String sessionId, int isVideo, int callCons, int isFollowUpCall, String followUpCallType) {
        return CallNotificationCoroutineKt.CallNotificationCoroutine(fromUserId, toUserId, sessionId, isVideo, callCons, isFollowUpCall, followUpCallType);
    }
}
