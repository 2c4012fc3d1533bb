/*
 * Keeps the article's images, title, content and draft and sensitive flags, and when invoked
 * passes them to createArticle inside safeApiCall, returning what safeApiCall returns.
 */
package app.article

import app.common.safeApiCall
import app.imageselect.SelectedImage
import com.ixrevio.doctorsapp.entities.BaseResponse
import retrofit2.Response
import kotlin.coroutines.Continuation

/** The create-article dialog's request block: [createArticle] with the values taken at click time. */
class CreateArticleCoroutine(
    private val images: List<SelectedImage>,
    private val title: String,
    private val content: String,
    private val isDraft: Boolean,
    private val isSensitive: Boolean,
    completion: Continuation<*>?,
) : suspend () -> Any {
    /**
     * The cast cannot be checked at runtime because generic type arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any =
        safeApiCall { createArticle(images, title, content, isDraft, isSensitive) as Response<BaseResponse> }
}
