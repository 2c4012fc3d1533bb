/*
 * Exposes the profile LiveData held by the App instance and builds a fresh LiveData for each
 * drug-page request.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataResponseModel;

import app.common.UtilsKt;
import app.network.Result;

/**
 * The prescribing screens' model: the signed-in doctor's profile and the paged drug search.
 */
public final class ScreenViewModel extends AndroidViewModel {
    /**
     * This is the App's own profileData object, so observers through any model see the same
     * values.
     */
    public final LiveData<ProfileResponseDataNew> profile;

    public ScreenViewModel(Application application) {
        super(application);
        // The Application must be App, or this cast throws ClassCastException.
        this.profile = ((App) application).profileData;
    }

    public final LiveData<Result<GetDrugDataResponseModel>> fetchDrugs(int page, String name) {
        // Nothing is kept here; each call returns a new LiveData that the caller must observe.
        return UtilsKt.liveDataOf(ScreenCallsKt.drugPage(page, name));
    }
}
