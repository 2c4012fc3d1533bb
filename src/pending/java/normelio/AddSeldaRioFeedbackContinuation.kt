package normelio

import app.api.ApiHelper

class AddSeldaRioFeedbackContinuation(
    private val seldaRioId: String,
    private val feedback: String,
) {
    /**
     * Feedback text is forwarded unchanged; an empty string is not rejected.
     */
    suspend operator fun invoke() =
        ApiHelper.getService().submitSeldaRioFeedback(seldaRioId, feedback)
}
