package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.entities.BaseResponse;

import app.common.UtilsKt;
import app.network.Result;

/**
 * Receives the logout call's result for the profile screen. A status of 200 signs the user out
 * on this device; an error or any other status shows its message and keeps the session.
 */
public final class LogoutResultObserver implements Observer {
    public final Fragment fragment;

    public LogoutResultObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(fragment.requireActivity(), ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse response = (BaseResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                ((App) fragment.requireActivity().getApplication()).logoutUser();
            } else {
                UtilsKt.showActivityToast(fragment.requireActivity(), response.getMessage());
            }
        }
    }
}
