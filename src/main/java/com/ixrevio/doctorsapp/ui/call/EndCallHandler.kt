/*
 * Handles the raw Retrofit response of an end-call request: CALL_COMPLETED goes to the patient
 * before anything is checked, and the screen closes only for a successful response whose body
 * status is 200.
 */
package com.ixrevio.doctorsapp.ui.call

import android.app.Activity
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import retrofit2.Response

import timber.log.Timber
/**
 * Handles the response of the end call api
 *
 */
class EndCallHandler(val activity: AudioCallActivity) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        response as Response<AddConsultationResponse>?
        activity.sendRtmMessage("CALL_COMPLETED")

        if (response == null) {
            Timber.d("Audio Call: end call api response null")
            return
        }

        // Each failure case only logs and leaves the call screen open.
        if (!response.isSuccessful) {
            Timber.d("Audio Call: end call api ${response.raw().message}")
            return
        }

        // A null body is swapped for a default AddConsultationResponse, so the status check
        // decides.
        val responseBody =
            response.body() ?: AddConsultationResponse()

        if (responseBody.status != 200) {
            Timber.d("Audio Call: end call api ${responseBody.message}")
            return
        }

        activity.changeDoctorStatus(2)
        try {
            activity.callTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.setResult(Activity.RESULT_CANCELED)
        activity.finishAndRemoveTask()

    }
}
