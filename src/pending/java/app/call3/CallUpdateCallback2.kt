package app.call3

import cn.a_2
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse
import com.ixrevio.doctorsapp.ui.call.services.AgoraIncomingCallActionService
import io.agora.rtc.R
import zm.b0_2
import zm.c_2
import zm.e_2

/**
 * Success and failure both stop the service through the same two calls. Only a failure also shows
 * the error text in a notification under the app name.
 */
class CallUpdateCallback2(val service : AgoraIncomingCallActionService)  : e_2<CallUpdateResponse?> {
    override fun b(call: c_2<CallUpdateResponse?>, response: b0_2<CallUpdateResponse?>) {
        a_2.a.a("Success.")

        val app = service.application as App

        service.stopLifeCycleServiceIfIdle()
        service.stopSelf()
    }
    override fun c(call: c_2<CallUpdateResponse?>, t: Throwable) {
        t.printStackTrace()
        a_2.a.a("error: ${t.message}")

        service.stopLifeCycleServiceIfIdle()
        service.stopSelf()

        service.showCallNotification(service.getString(R.string.app_name), t.message.toString())
    }
}
