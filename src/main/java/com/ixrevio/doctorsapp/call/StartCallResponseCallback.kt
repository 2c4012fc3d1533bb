/*
 * Logs the result of a start-call Retrofit request without acting on it: response bodies go to
 * warn and failures go to error.
 */
package com.ixrevio.doctorsapp.call

import app.logging.AppLogger
import com.ixrevio.doctorsapp.entities.consultationCallResponse.ConsultationCallResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartCallResponseCallback : Callback<ConsultationCallResponse> {
    override fun onResponse(
        call: Call<ConsultationCallResponse>,
        response: Response<ConsultationCallResponse>
    ) {
        // Non-2xx responses have no body here, so null is logged and their error content is not
        // shown.
        AppLogger.writer.warn(response.body()?.toString())
    }

    override fun onFailure(call: Call<ConsultationCallResponse>, t: Throwable) {
        t.printStackTrace()
        AppLogger.writer.error(t)
    }
}
