package com.ixrevio.doctorsapp.call

import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import network.ApiCall
import network.ApiCallback
import network.ApiResponse

/**
 * Fire-and-forget callback: responses, successful or not, and failures are dropped without any
 * logging.
 */
class AddConsultationCallback : ApiCallback<AddConsultationResponse> {
    override fun onResponse(
        call: ApiCall<AddConsultationResponse>,
        response: ApiResponse<AddConsultationResponse>
    ) {
        // Result is not used
    }

    override fun onFailure(call: ApiCall<AddConsultationResponse>, t: Throwable) {
        // Failure is ignored
    }
}
