/*
 * Handles the user-information response for the call screen. It first hides the progress bar, then
 * logs and stops on a null response, an HTTP error, a missing body, a body status other than 200
 * or missing data. Only a status of 200 with non-null data is stored in the activity's userInfo
 * and makes userInfoButton visible, so the button is not shown after a failure.
 */
package app.call.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.info.UserInformationResponse;

import app.binding.CallActivityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

/**
 * Callback for the user information API response within IxrevioCallActivity.
 *
 * <p>Handles the {@link Response} returned by the backend:
 * <ul>
 *   <li>Hides the progress bar.</li>
 *   <li>Logs null response, unsuccessful, non-200 or null data responses.</li>
 *   <li>On success: stores the user information on the activity and makes
 *       the {@code userInfoButton} visible.</li>
 * </ul>
 */
public final class UserInfoHandler extends Lambda<Unit> implements Function1<Response<UserInformationResponse>, Unit> {

    @NonNull
    public final IxrevioCallActivity activity;

    public UserInfoHandler(@NonNull IxrevioCallActivity activity) {
        super(1);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Unit invoke(@Nullable Response<UserInformationResponse> it) {
        // If screen is unassigned, Kotlin's uninitialized-property exception is thrown and the
        // progress bar stays visible.
        CallActivityBinding screen = activity.screen;
        if (screen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        screen.progressBar.setVisibility(View.GONE);
        // A null response only writes a log line; userInfo and the button are left unchanged.
        if (it == null) {
            timber.log.Timber.Forest.d("Ixrevio Call: user information api response null");
        } else if (it.isSuccessful()) {
            UserInformationResponse body = it.body();
            Integer status = body != null ? body.getStatus() : null;
            // True for any body whose status is not exactly 200, null included, or whose data is
            // null; for example status 200 with null data logs the body message, or an empty
            // string when that message is null.
            if ((status != null && status.intValue() == 200 ? 1 : 0) == 0 || (body != null ? body.getData() : null) == null) {
                String message = body != null ? body.getMessage() : null;
                timber.log.Timber.Forest.d("Ixrevio Call: user information api ".concat(message != null ? message : ""));
            } else {
                Integer status2 = body != null ? body.getStatus() : null;
                if (status2 != null && status2.intValue() == 200) {
                    activity.userInfo = body != null ? body.getData() : null;
                    CallActivityBinding screen2 = activity.screen;
                    if (screen2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    screen2.userInfoButton.setVisibility(View.VISIBLE);
                } else {
                    String message = body != null ? body.getMessage() : null;
                    timber.log.Timber.Forest.d("Ixrevio Call: user information api ".concat(message != null ? message : ""));
                }
            }
        } else {
            // For HTTP errors the raw response message is logged, since the body is not read.
            timber.log.Timber.Forest.d("Ixrevio Call: user information api " + it.raw().message());
        }
        return Unit.INSTANCE;
    }
}
