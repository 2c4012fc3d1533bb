package normelio

import app.api.ApiHelper

class AddConsultationLabFeedbackContinuation(
    private val consultationId: String,
    private val feedback: String,
) {
    /**
     * Each invoke calls the service again; nothing is cached or deduplicated.
     */
    suspend operator fun invoke() =
        ApiHelper.getService().submitLabOrderFeedback(consultationId, feedback)
}
