package call.tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponse;

/**
 * Holds no fields of its own; fetchCallRequests loads one page of call history.
 */
public final class CallTabsViewModel extends ViewModel {

    public final LiveData<Result<CallRequestResponse>> fetchCallRequests(int page, String search) {
        return UtilsKt.asLiveData(new CallTabsRequest(page, search, null));
    }
}
