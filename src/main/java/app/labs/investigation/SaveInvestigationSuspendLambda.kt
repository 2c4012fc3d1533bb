/*
 * Returns an unstarted suspend lambda that submits the investigation request through
 * addLaboratory, wrapped by safeApiCall. Nothing is sent until the lambda is invoked.
 */
package app.labs.investigation

import app.api.ApiHelper
import app.common.safeApiCall
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationRequestModel

fun saveInvestigation(itemRequest: SubmitInvestigationRequestModel) = suspend {
    safeApiCall { ApiHelper.getService().addLaboratory(itemRequest) }
}
