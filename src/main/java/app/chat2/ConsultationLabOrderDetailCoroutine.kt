/*
 * Fetches one lab order by id from the API and emits its toResult conversion once as LiveData.
 */
package app.chat2

import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.common.toResult

fun ConsultationChatViewModel.consultationLabOrderDetail(id: String) = liveData { emit(consultationLabOrderDetailCoroutine(id)) }

private suspend fun consultationLabOrderDetailCoroutine(labOrderId: String): Any? {
    return ApiHelper.getApi().getLabOrder(labOrderId).toResult()
}
