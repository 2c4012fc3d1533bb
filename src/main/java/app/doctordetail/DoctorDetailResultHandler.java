/*
 * Handles the result of loading a doctor's details. It first hides the progress bar and shows the
 * content, then acts on the outcome. A network Error shows its message as a toast. A Success whose
 * body has status 200 and non-null data hands that data to onSuccess. Any other Success shows the
 * body's message, or the server-unreachable string when that message is null.
 */
package app.doctordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailResponse;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

public final class DoctorDetailResultHandler extends Lambda implements Function1 {
    public final DoctorDetailActivity activity;
    /**
     * Receives only non-null data from a successful response with status 200.
     */
    public final Function1<DoctorDetailData, Unit> onSuccess;

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result) p1;
        // 8 is View.GONE and 0 is View.VISIBLE, so the loader is swapped for the content before
        // any outcome is handled, errors included.
        this.activity.binding.progressBar.setVisibility(8);
        this.activity.binding.contentView.setVisibility(0);
        String msg;
        if (result instanceof Result.Error) {
            msg = ((Result.Error) result).message;
            UtilsKt.showActivityToast(this.activity, msg);
        } else if (result instanceof Result.Success) {
            Integer status = ((DoctorDetailResponse) ((Result.Success) result).body).getStatus();
            // Status is checked for null first, because unboxing a null Integer to compare it with
            // 200 would throw.
            if (status != null && status == 200 && ((DoctorDetailResponse) ((Result.Success) result).body).getData() != null) {
                DoctorDetailData data = ((DoctorDetailResponse) ((Result.Success) result).body).getData();
                // getData is called again here, so its result is checked once more before being
                // passed on.
                if (data != null) {
                    this.onSuccess.invoke(data);
                }
            } else {
                msg = ((DoctorDetailResponse) ((Result.Success) result).body).getMessage();
                if (msg == null) {
                    msg = this.activity.getString(R.string.server_unreachable);
                }

                UtilsKt.showActivityToast(this.activity, msg);
            }
        }

        return Unit.INSTANCE;
    }

    public DoctorDetailResultHandler(DoctorDetailActivity activity, Function1<DoctorDetailData, Unit> onSuccess) {
        super(1);
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
}
