package app.article

import app.imageselect.SelectedImage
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
    override suspend fun invoke(): Any = createArticle(images, title, content, isDraft, isSensitive)
}
