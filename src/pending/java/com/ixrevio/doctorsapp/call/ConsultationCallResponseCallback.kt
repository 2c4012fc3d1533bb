package com.ixrevio.doctorsapp.call

import logging.AppLogger
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import network.ApiCall
import network.ApiCallback
import network.ApiResponse

class ConsultationCallResponseCallback : ApiCallback<ConsultationCallResponse> {
    override fun onResponse(
        call: ApiCall<ConsultationCallResponse>,
        response: ApiResponse<ConsultationCallResponse>
    ) {
        // A null body logs null rather than throwing; nothing else happens on a response.
        AppLogger.writer.warn(response.body?.toString())
    }

    /**
     * Failures are printed and logged only; no retry or user notice follows.
     */
    override fun onFailure(call: ApiCall<ConsultationCallResponse>, t: Throwable) {
        t.printStackTrace()
        AppLogger.writer.error(t)
    }
}
