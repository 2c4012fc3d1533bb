package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;

import app.common.UtilsKt;
import app.network.Result;

/**
 * Result of the account deletion request. On success the saved session is cleared and the app
 * goes back to its start screen; otherwise the server's message is shown.
 */
public final class ChatAdapter extends Lambda implements Function1 {
    public final ViewProfileActivity activity;

    public ChatAdapter(ViewProfileActivity viewProfileActivity) {
        super(1);
        this.activity = viewProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).body;
            UtilsKt.showActivityToast(this.activity, baseResponse.getMessage());
            if (baseResponse.getStatus() == 200) {
                this.activity.getApp().logoutUser();
                this.activity.finishAffinity();
            }
        }
        return Unit.INSTANCE;
    }
}
