/*
 * Callback for a network Result that updates the in-house doctor options screen. It first
 * dismisses the progress indicator. On an Error it shows the error message; on a Success with
 * status 200 it binds the signed-in user's details; for any other status it shows the response
 * message.
 */
package app.inhouse;

import kotlin.Unit;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.inhouse.InHouseDoctorData;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import kotlin.jvm.internal.Lambda;

public final class DoctorProfileResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final InhouseDoctorOptionsActivity activity;
    public final InHouseDoctorData doctorData;

    public DoctorProfileResultHandler(InhouseDoctorOptionsActivity activity, InHouseDoctorData doctorData) {
        super(1);
        this.activity = activity;
        this.doctorData = doctorData;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Result argument fails this cast with ClassCastException.
        Result result = (Result) o;
        UtilsKt.dismissActivityProgress(activity);

        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            // The success body must be a BaseResponse, and its status field, not the Result type
            // alone, decides the branch.
            BaseResponse body = (BaseResponse) ((Result.Success) result).body;
            if (body.getStatus() == 200) {
                // The passed doctorData is changed in place: its id, name and image are
                // overwritten with the app's user values before binding.
                doctorData.setId(activity.getApp().getUserId());
                doctorData.setName(activity.getApp().getUserName());
                doctorData.setProfileImage(activity.getApp().getProfileImage());

                InhouseDoctorOptionsActivity.bindDoctor(activity, doctorData);
            } else {
                UtilsKt.showActivityToast(activity, body.getMessage());
            }
        }
        // A Result that is neither Error nor Success only clears the progress indicator.
        return Unit.INSTANCE;
    }
}
