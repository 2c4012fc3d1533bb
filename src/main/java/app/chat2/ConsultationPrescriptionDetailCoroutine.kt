/*
 * Fetches one prescription by id from the API and emits its toResult conversion once as LiveData
 * for the view model.
 */
package app.chat2

import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.common.toResult

fun ConsultationChatViewModel.consultationPrescriptionDetail(id: String) = liveData { emit(consultationPrescriptionDetailCoroutine(id)) }

private suspend fun consultationPrescriptionDetailCoroutine(prescriptionId: String): Any? {
    return ApiHelper.getApi().getPrescription(prescriptionId).toResult()
}
