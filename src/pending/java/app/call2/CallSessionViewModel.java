package app.call2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class CallSessionViewModel extends ViewModel {
    /**
     * Returns LiveData fed by a coroutine on the IO dispatcher for this session. A null id throws
     * at once.
     */
    public static LiveData getSessionFlow(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return androidx.lifecycle.CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new UserInformationCoroutine(sessionId, null));
    }
}
