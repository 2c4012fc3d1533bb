/*
 * Retrofit callback for a call-update request made from the incoming-call action service. Success
 * and failure both end the same way, asking the service to stop its lifecycle service if idle and
 * then stopping the service itself.
 */
package app.call3

import timber.log.Timber
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService
import com.ixrevio.doctorsapp.R
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class CallUpdateCallback2(val service : AgoraIncomingCallActionService)  : Callback<CallUpdateResponse?> {
    override fun onResponse(call: Call<CallUpdateResponse?>, response: Response<CallUpdateResponse?>) {
        Timber.d("Success.")

        val app = service.application as App

        service.stopLifeCycleServiceIfIdle()
        service.stopSelf()
    }
    override fun onFailure(call: Call<CallUpdateResponse?>, t: Throwable) {
        t.printStackTrace()
        Timber.d("error: ${t.message}")

        service.stopLifeCycleServiceIfIdle()
        service.stopSelf()

        // Runs after the service has been told to stop, so the error text still reaches the user.
        // If the throwable has no message, toString turns the null into the text "null".
        AgoraIncomingCallActionService.showCallNotification(service, service.getString(R.string.app_name), t.message.toString())
    }
}
