package app.labs.investigation

import app.api.IxrevioApiHelper
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel

/**
 * Nothing runs yet; each invocation of the lambda submits the request again.
 */
fun saveInvestigation(itemRequest: SubmitInvestigationRequestModel) = suspend {
    IxrevioApiHelper.getService().addLaboratory(itemRequest)
}
