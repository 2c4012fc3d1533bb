package normelio

import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation.AddSeldaRioInvestigationRequestModel

class AddSeldaRioLaboratoryContinuation(
    private val request: AddSeldaRioInvestigationRequestModel
) {
    /**
     * The request is forwarded as built, with no validation before the call.
     */
    suspend operator fun invoke() = ApiHelper.getService().addSeldaRioLaboratory(request)
}
