/*
 * Handles the server's answer to a status check of one call request at a given list position.
 * Progress is hidden first in every case. An error, or a status other than 200 or 201, shows a
 * toast. Status 201 opens the consultation. Status 200 compares the server's doctor and status
 * with the signed-in doctor and the row: a changed status updates the row in place and, for a
 * change from 1 to 4, opens the call screen as a callback, while an unchanged status runs
 * onUnchanged.
 */
package app.callhistory;

import android.content.Intent;
import android.os.Bundle;

import app.common.UtilsKt;
import app.logging.AppLogger;
import app.logging.LogWriter;
import app.network.Result;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.call.IxrevioCallActivity;
import com.ixrevio.doctorsapp.entities.callRequestById.CallRequestByIDResponse;
import com.ixrevio.doctorsapp.entities.callRequestById.Consultation;
import com.ixrevio.doctorsapp.entities.callRequests.CallRequestResponseListData;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallStatusHandler extends Lambda implements Function1 {
    public final CallHistoryFragment fragment;
    public final CallRequestResponseListData callRequest;
    public final Function0<Unit> onUnchanged;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes the observed LiveData emits Result values; any other Result subtype
        // only hides the progress.
        Result result = (Result) obj;

        CallHistoryFragment fragment = this.fragment;
        UtilsKt.dismissFragmentProgress(fragment);

        if (result instanceof Result.Error) {
            String errorMessage = ((Result.Error) result).message;
            UtilsKt.showFragmentToast(fragment, errorMessage);
        } else if (result instanceof Result.Success) {
            Object data = ((Result.Success) result).data;
            CallRequestByIDResponse response = (CallRequestByIDResponse) data;
            if (response.getStatus() == 200) {
                int serverDoctorId = response.getCallRequestByIDResponseData().getDoctorId();
                int serverStatus = response.getCallRequestByIDResponseData().getStatus();
                // The local doctor id comes from the cached profile; without a profile it is null
                // and the mismatch branch runs.
                ProfileResponseDataNew profile = (ProfileResponseDataNew) fragment.getApp().getProfileData().getValue();
                Integer localDoctorId = profile != null ? profile.getId() : null;
                CallRequestResponseListData req = this.callRequest;
                int localStatus = req.getStatus();

                // The comparison unboxes localDoctorId, which cannot throw here because null is
                // checked first.
                if (localDoctorId != null && serverDoctorId == localDoctorId) {
                    LogWriter logger = AppLogger.logger;
                    logger.log("LocalDoctor: " + localDoctorId + " and ServerDoctor: " + serverDoctorId + " are same.");

                    int pos = this.position;
                    // Status 1 is what the log calls start call, and only from there does server
                    // status 4 open the call screen; e.g. local 1 with server 4 launches it, while
                    // local 1 with server 2 only updates the row.
                    if (localStatus == 1) {
                        logger.log("Local status is start call: " + localStatus);
                        if (serverStatus != localStatus) {
                            if (serverStatus == 4) {
                                logger.log("ServerStatus: " + serverStatus + " is callback.");
                                // The row is updated and redrawn before the call screen opens, and
                                // the app state becomes Busy, so OnCallActionRef refuses further
                                // call actions while it stays Busy.
                                req.setStatus(serverStatus);
                                fragment.getAdapter().notifyItemChanged(pos);
                                App app = fragment.getApp();
                                App.CallState busy = App.CallState.Busy.INSTANCE;
                                app.setCallState(busy);
                                Intent intent = new Intent(fragment.requireContext(), IxrevioCallActivity.class);
                                intent.putExtra("profileImage", req.getProfileImage());
                                intent.putExtra("name", req.getName());
                                intent.putExtra("sessionId", req.getSessionId());
                                // The patient id travels as a string under patientId, unlike
                                // IncomingCallLauncher, which sends it as an int under id.
                                intent.putExtra("patientId", String.valueOf(req.getPatientId()));
                                intent.putExtra("incoming", false);
                                intent.putExtra("callback", true);
                                String requestTypeStr = String.valueOf(req.getRequestType());
                                // Comparing the string form with "1" sets is_video_call true only
                                // for request type 1.
                                boolean isVideoCall = Intrinsics.areEqual(requestTypeStr, "1");
                                intent.putExtra("is_video_call", isVideoCall);
                                fragment.startActivity(intent);
                            } else {
                                req.setStatus(serverStatus);
                                fragment.getAdapter().notifyItemChanged(pos);
                            }
                        } else {
                            logger.log("LocalStatus: " + localStatus + " and ServerStatus: " + serverStatus + " are same.");
                            // With no change, control passes to onUnchanged, which OnCallActionRef
                            // built from the chosen action type.
                            this.onUnchanged.invoke();
                        }
                    } else {
                        logger.log("LocalStatus: " + localStatus + " is not start call.");
                        // From any local status other than 1, a difference only updates the row;
                        // e.g. local 2 with server 3 redraws it with status 3.
                        if (serverStatus != localStatus) {
                            logger.log("LocalStatus and ServerStatus are not same.");
                            // This reads the same server status that serverStatus already holds.
                            req.setStatus(response.getCallRequestByIDResponseData().getStatus());
                            fragment.getAdapter().notifyItemChanged(pos);
                        } else {
                            logger.log("LocalStatus: " + localStatus + " and ServerStatus: " + serverStatus + " are same.");
                            this.onUnchanged.invoke();
                        }
                    }
                } else {
                    LogWriter logger3 = AppLogger.logger;
                    logger3.log("LocalDoctor: " + localDoctorId + " and ServerDoctor: " + serverDoctorId + " are not same.");
                    // A request belonging to another doctor is refused with a message, and the row
                    // is left unchanged.
                    String errorMsg = fragment.getString(R.string.call_patient_error);
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
                    UtilsKt.showFragmentToast(fragment, errorMsg);
                }
            } else if (response.getStatus() == 201) {
                // Status 201 carries a consultation instead of a call; its id opens the profile
                // screen, marked closed unless consultationStatus is 1, just as OpenProfileAction
                // does.
                Consultation consultation = response.getCallRequestByIDResponseData().getConsultation();
                Intent consultIntent = new Intent(fragment.requireContext(), PatientConsultationProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", consultation.getId());
                int consultationStatus = consultation.getConsultationStatus();
                if (consultationStatus != 1) {
                    bundle.putBoolean("closed", true);
                }
                consultIntent.putExtras(bundle);
                fragment.startActivity(consultIntent);
            } else {
                // Any other status shows the server's own message.
                String msg = response.getMessage();
                UtilsKt.showFragmentToast(fragment, msg);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * position must be the row's adapter index, because status changes are redrawn with
     * notifyItemChanged(position).
     */
    public CallStatusHandler(int position, CallRequestResponseListData request, CallHistoryFragment fragment, CallActionHandler onUnchanged) {
        super(1);
        this.fragment = fragment;
        this.callRequest = request;
        this.onUnchanged = onUnchanged;
        this.position = position;
    }
}
