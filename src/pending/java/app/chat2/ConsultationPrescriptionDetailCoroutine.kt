package app.chat2

import app.api.DoctorApi

/**
 * The result is returned untyped, so callers must cast it.
 */
private suspend fun consultationPrescriptionDetailCoroutine(prescriptionId: String): Any? {
    return DoctorApi.invoke().getPrescription(prescriptionId)
}
