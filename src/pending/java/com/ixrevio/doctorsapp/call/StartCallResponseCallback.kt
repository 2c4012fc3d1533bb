package com.ixrevio.doctorsapp.call

import logging.AppLogger
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import network.ApiCall
import network.ApiCallback
import network.ApiResponse

/**
 * Handles responses and failures the same way as ConsultationCallResponseCallback: everything is
 * only logged.
 */
class StartCallResponseCallback : ApiCallback<ConsultationCallResponse> {
    override fun onResponse(
        call: ApiCall<ConsultationCallResponse>,
        response: ApiResponse<ConsultationCallResponse>
    ) {
        AppLogger.writer.warn(response.body?.toString())
    }

    override fun onFailure(call: ApiCall<ConsultationCallResponse>, t: Throwable) {
        t.printStackTrace()
        AppLogger.writer.error(t)
    }
}
