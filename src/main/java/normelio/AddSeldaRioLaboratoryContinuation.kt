/*
 * Posts an AddSeldaRioInvestigationRequestModel to add a laboratory entry and returns the
 * SeldaRioSubmitResponse wrapped by safeApiCall as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.seldaRio.submit.SeldaRioSubmitResponse
import kotlin.coroutines.Continuation
import com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation.AddSeldaRioInvestigationRequestModel

class AddSeldaRioLaboratoryContinuation(
    private val request: AddSeldaRioInvestigationRequestModel,
    completion: Continuation<*>? = null
) : suspend () -> Result<SeldaRioSubmitResponse> {
    /**
     * The request model is handed to the service unchanged, so the caller must fill it completely
     * before invoking.
     */
    override suspend fun invoke(): Result<SeldaRioSubmitResponse> = safeApiCall { ApiHelper.getService().addSeldaRioLaboratory(request) }
}
