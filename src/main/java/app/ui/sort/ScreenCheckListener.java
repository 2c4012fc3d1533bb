package app.ui.sort;

import android.widget.CompoundButton;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;
import com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity;

import app.api.ApiHelper;
import app.common.UtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Check listener for screen switches; kind picks the branch and target is cast to that screen.
 */
public final class ScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public ScreenCheckListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 1: {
                // The profile visibility switch is saved as a doctor setting; a failure is shown.
                final ViewProfileActivity activity = (ViewProfileActivity) this.target;
                ApiHelper.INSTANCE.getApi().updateDoctorSetting("profile_visibility", z ? "1" : "0").enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (!response.isSuccessful()) {
                            UtilsKt.showActivityToast(activity, activity.getString(com.ixrevio.doctorsapp.R.string.generic_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        UtilsKt.showActivityToast(activity, t.getMessage());
                    }
                });
                return;
            }
            default: {
                // The withdraw button is usable only once the terms are accepted.
                WalletSummaryActivity activity = (WalletSummaryActivity) this.target;
                activity.binding.saveButton.setEnabled(z);
                return;
            }
        }
    }
}
