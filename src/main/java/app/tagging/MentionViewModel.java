package app.tagging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixrevio.doctorsapp.entities.IxrevioBaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import java.util.ArrayList;

import app.common.UtilsKt;
import app.network.Result;

/**
 * Looks up the doctors that can be tagged in a comment for what is typed after an @.
 */
public final class MentionViewModel extends ViewModel {

    /** Each call sends one request; the LiveData gives its Result once. */
    public final LiveData<Result<IxrevioBaseResponse<ArrayList<DoctorDetail>>>> fetchTaggableDoctors(String query) {
        return UtilsKt.liveDataOf(FetchTaggableDoctorsContinuationKt.taggableDoctors(query));
    }
}
