/*
 * Receives the result of an add-consultation Retrofit call and ignores both success and failure,
 * so the request is fire-and-forget from the caller's side.
 */
package com.ixrevio.doctorsapp.call

import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddConsultationCallback : Callback<AddConsultationResponse> {
    override fun onResponse(
        call: Call<AddConsultationResponse>,
        response: Response<AddConsultationResponse>
    ) {
        // Result is not used
    }

    override fun onFailure(call: Call<AddConsultationResponse>, t: Throwable) {
        // Failure is ignored
    }
}
