package app.viewmodel

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionResponseModel
import kotlin.coroutines.Continuation

/** Each invocation of the returned lambda fetches the page anew. */
fun drugPage(page: Int, name: String?) = suspend {
    safeApiCall { ApiHelper.getService().getDrugData(name, page) }
}

/** Loads the prescription form's choices (forms and dosages); the completion argument is unused. */
class ScreenRequest(completion: Continuation<*>?) : suspend () -> Result<GetPrescriptionResponseModel> {
    override suspend fun invoke() = safeApiCall { ApiHelper.getService().getPrescriptionData() }
}
