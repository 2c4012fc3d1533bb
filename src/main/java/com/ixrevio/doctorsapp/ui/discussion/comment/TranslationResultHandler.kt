/*
 * Maps a translation result onto the post description. On failure the original text is shown; on
 * success the translated text is stored and shown. In both cases the label and the description are
 * refreshed afterwards.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import app.network.Result
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse

/**
 * Handles the translation [Result] for the post description.
 */
internal class TranslationResultHandler(
    private val activity: TopicPostCommentActivity
) : Function1<Result<*>, Unit> {

    override fun invoke(response: Result<*>) {
        // A result that is neither Error nor Success changes nothing.
        if (response is Result.Error) {
            // If post or its translation is null, the flag is skipped, but the label and the
            // description are still refreshed.
            activity.post?.descriptionTranslation?.showingTranslatedContent = false
            activity.updateTranslateLabel()
            activity.bindDescription()
        } else if (response is Result.Success) {
            activity.post?.descriptionTranslation?.showingTranslatedContent = true
            // The cast throws if a success body is not a TranslationResponse.
            activity.post?.descriptionTranslation?.translatedContent = (
                (response.body as TranslationResponse).translatedText
            )
            activity.updateTranslateLabel()
            activity.bindDescription()
        }
    }
}
