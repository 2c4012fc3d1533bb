/*
 * Logs the outcome of a consultation-call Retrofit request and does nothing else: the body of a
 * response goes to warn, and a transport failure goes to error.
 */
package com.ixrevio.doctorsapp.call

import app.logging.AppLogger
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsultationCallResponseCallback : Callback<ConsultationCallResponse> {
    override fun onResponse(
        call: Call<ConsultationCallResponse>,
        response: Response<ConsultationCallResponse>
    ) {
        // body() is null for non-2xx responses, so in that case null is logged instead of an error
        // message.
        AppLogger.writer.warn(response.body()?.toString())
    }

    override fun onFailure(call: Call<ConsultationCallResponse>, t: Throwable) {
        t.printStackTrace()
        AppLogger.writer.error(t)
    }
}
