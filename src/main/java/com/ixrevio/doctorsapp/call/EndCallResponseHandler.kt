/*
 * Handles the end-call API reply for the call activity. It tells the peer the call is completed
 * first, whatever the reply. Only a successful HTTP reply whose body status is 200 marks the call
 * finished, stops its timer and closes the activity. Every other case only logs.
 */
package com.ixrevio.doctorsapp.call

import android.app.Activity
import app.logging.AppLogger
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import retrofit2.Response

class EndCallResponseHandler(private val activity: IxrevioCallActivity) :
    (Response<AddConsultationResponse>?) -> Unit {
    override fun invoke(r: Response<AddConsultationResponse>?) {
        // The signal goes out before the reply is checked, so the peer is told even when the API
        // call failed or returned null.
        IxrevioCallActivity.sendSignal(activity, "CALL_COMPLETED")
        when {
            r == null -> AppLogger.writer.warn("Ixrevio Call: end call api response null")
            r.isSuccessful -> {
                // A missing body is replaced by an empty AddConsultationResponse, so its default
                // status decides the branch instead of a null crash.
                val response = r.body() ?: AddConsultationResponse()
                when (response.status) {
                    200 -> {

                        activity.setCallStatus(2)
                        // The timer cancel is guarded so that an exception there cannot stop the
                        // activity from finishing.
                        try {
                            activity.callTimer?.cancel()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }

                    else -> {
                        AppLogger.writer.warn("Ixrevio Call: end call api ${response.message}")
                    }
                }
            }

            else -> {
                // For non-2xx replies the raw HTTP status message is logged, because the parsed
                // body is not available.
                AppLogger.writer.warn("Ixrevio Call: end call api ${r.raw().message}")
            }
        }
    }
}
