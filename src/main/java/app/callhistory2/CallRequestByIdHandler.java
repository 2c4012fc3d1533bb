/*
 * Handles the reply to a fetch of one call request by id, started from the call-history search
 * screen. It first hides the progress indicator. A 200 reply is only acted on when the server's
 * doctor id matches the logged-in profile's id. In that case the server status is compared with
 * the list row's status: a differing status is copied into the row and the row at the stored
 * position is redrawn, while an equal status runs the onSameStatus callback. A server status 4 on
 * a row whose local status is 1 also launches an outgoing callback call. A 201 reply opens the
 * consultation profile, and errors or other replies show a toast.
 */
package app.callhistory2;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;
import app.common.UtilsKt;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequestById.CallRequestByIDResponse;
import com.ixrevio.doctorsapp.entities.callRequestById.Consultation;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.home.callHistory.search.SearchCallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that receives a Result wrapping a CallRequestByIDResponse; the generic
 * invoke casts and forwards to the typed overload.
 */
public final class CallRequestByIdHandler extends Lambda implements Function1 {
    /**
     * Adapter index of the row being checked, used for notifyItemChanged; it must still point at
     * the same item as data when the reply arrives.
     */
    public final int position;

    /**
     * The list row object itself, so the setStatus calls below change the entry the adapter
     * already holds.
     */
    public final CallRequestResponseListData data;

    public final SearchCallHistoryActivity activity;

    /**
     * Run when the server reports the same status the row already has, on both the status-1 and
     * the other-status paths.
     */
    public final Function0<Unit> onSameStatus;

    public CallRequestByIdHandler(int position, CallRequestResponseListData callRequestResponseListData, SearchCallHistoryActivity searchCallHistoryActivity, Function0<Unit> statusMatchAction) {
        super(1);
        this.data = callRequestResponseListData;
        this.activity = searchCallHistoryActivity;
        this.onSameStatus = statusMatchAction;
        this.position = position;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Result<CallRequestByIDResponse>) obj);
    }

    public final Unit invoke(Result<CallRequestByIDResponse> result) {
        // Dismissed before any branch, so the indicator goes away on error, on success and on any
        // other result type alike.
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            SearchCallHistoryActivity searchCallHistoryActivity = this.activity;
            UtilsKt.showActivityToast(searchCallHistoryActivity, ((Result.Error) result).getMessage());
        } else if (result instanceof Result.Success) {
            CallRequestByIDResponse callRequestByIDResponse = (CallRequestByIDResponse) ((Result.Success) result).getBody();
            // The body carries its own status code; 200 means the call request data is usable, 201
            // means it holds a consultation instead.
            if (callRequestByIDResponse.getStatus() == 200) {
                int doctorId = callRequestByIDResponse.getCallRequestByIDResponseData().getDoctorId();
                int status = callRequestByIDResponse.getCallRequestByIDResponseData().getStatus();
                ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) this.activity.getApp().getProfileData().getValue();
                // Resolves to null when no profile has been loaded yet, which the next check
                // treats the same as a different doctor.
                Integer localDoctorId = profileResponseDataNew != null ? profileResponseDataNew.getId() : null;
                CallRequestResponseListData callRequestResponseListData = this.data;
                int localStatus = callRequestResponseListData.getStatus();
                // A missing local id or a mismatch only shows call_patient_error; the row status
                // is left untouched.
                if (localDoctorId == null || doctorId != localDoctorId.intValue()) {
                    timber.log.Timber.Forest.d("LocalDoctor: " + localDoctorId + " and ServerDoctor: " + doctorId + " are not same.");
                    SearchCallHistoryActivity searchCallHistoryActivity2 = this.activity;
                    String string = searchCallHistoryActivity2.getString(R.string.call_patient_error);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UtilsKt.showActivityToast(searchCallHistoryActivity2, string);
                } else {
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.d("LocalDoctor: " + localDoctorId + " and ServerDoctor: " + doctorId + " are same.");
                    RecyclerView.Adapter<?> adapter = this.activity.getAdapter();
                    // Local status 1 is the state the log calls start call; only on this path can
                    // a server status of 4 trigger a callback launch.
                    if (localStatus != 1) {
                        logger.d("LocalStatus: " + localStatus + " is not start call.");
                        if (status != localStatus) {
                            logger.d("LocalStatus and ServerStatus are not same.");
                            // Row status takes the server value so the redrawn row reflects it,
                            // for example local 2 and server 3 leaves the row at 3.
                            callRequestResponseListData.setStatus(callRequestByIDResponse.getCallRequestByIDResponseData().getStatus());
                            adapter.notifyItemChanged(this.position);
                        } else {
                            logger.d("LocalStatus: " + localStatus + " and ServerStatus: " + status + " are same.");
                            this.onSameStatus.invoke();
                        }
                    } else {
                        StringBuilder builder = new StringBuilder("Local status is start call: ");
                        builder.append(localStatus);
                        logger.d(builder.toString());
                        if (status != localStatus) {
                            // status 4 means the patient asked for a callback
                            if (status != 4) {
                                callRequestResponseListData.setStatus(status);
                                adapter.notifyItemChanged(this.position);
                            } else {
                                logger.d("ServerStatus: " + status + " is callback.");
                                callRequestResponseListData.setStatus(status);
                                adapter.notifyItemChanged(this.position);
                                // Call state is set to Busy before the call activity starts.
                                this.activity.getApp().setCallState(App.CallState.Busy.INSTANCE);
                                Intent intent = new Intent(this.activity, IxrevioCallActivity.class);
                                intent.putExtra("profileImage", callRequestResponseListData.getProfileImage());
                                intent.putExtra("name", callRequestResponseListData.getName());
                                intent.putExtra("sessionId", callRequestResponseListData.getSessionId());
                                // The patient id is sent as a string under patientId, unlike the
                                // incoming-call launch, which puts it under id in its own type.
                                intent.putExtra("patientId", String.valueOf(callRequestResponseListData.getPatientId()));
                                // incoming false together with callback true tells the call screen
                                // this is an outgoing call answering the patient's request.
                                intent.putExtra("incoming", false);
                                intent.putExtra("callback", true);
                                // Video is chosen only when the request type prints as "1"; for
                                // example, type 1 gives true and type 2 gives false.
                                intent.putExtra("is_video_call", Intrinsics.areEqual(String.valueOf(callRequestResponseListData.getRequestType()), "1"));
                                this.activity.startActivity(intent);
                            }
                        } else {
                            logger.d("LocalStatus: " + localStatus + " and ServerStatus: " + status + " are same.");
                            this.onSameStatus.invoke();
                        }
                    }
                }
            } else if (callRequestByIDResponse.getStatus() == 201) {
                Consultation consultation = callRequestByIDResponse.getCallRequestByIDResponseData().getConsultation();
                Intent intent2 = new Intent(this.activity, (Class<?>) PatientConsultationProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", consultation.getId());
                // Any consultation status other than 1 adds closed=true to the bundle, while
                // status 1 sends only the id.
                if (consultation.getConsultationStatus() != 1) {
                    bundle.putBoolean("closed", true);
                }
                intent2.putExtras(bundle);
                this.activity.startActivity(intent2);
            } else {
                // A body status other than 200 or 201 shows the server's message text as a toast.
                SearchCallHistoryActivity searchCallHistoryActivity3 = this.activity;
                UtilsKt.showActivityToast(searchCallHistoryActivity3, callRequestByIDResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
