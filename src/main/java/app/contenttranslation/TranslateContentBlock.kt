package app.contenttranslation

import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse
import translation.TranslateApiProvider

/**
 * Translates content into the target language; the source language is detected by the service.
 */
class TranslateContentBlock(
    val content: String,
    val target: String,
) : suspend () -> Result<TranslationResponse> {
    override suspend fun invoke(): Result<TranslationResponse> = safeApiCall {
        TranslateApiProvider.INSTANCE.getService().translate(content, target, "auto", "text")
    }
}
