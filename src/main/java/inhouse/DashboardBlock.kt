package inhouse

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.inhouse.InHouseResponse
import kotlin.coroutines.Continuation

/** Loads the in-house dashboard: counters and the doctor on call today. */
class DashboardBlock(
    completion: Continuation<*>? = null
) : suspend () -> Result<InHouseResponse> {
    override suspend fun invoke(): Result<InHouseResponse> = safeApiCall { ApiHelper.getService().getDoctorOnCallToday() }
}
