package app.timeline

import app.api.ApiHelper

class DetailArticleJob(
    val id: String,
    val source: String,
) {

    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()
        // id and source are both Strings and passed by position, so their order matters.
        return@run api.getArticleDetail(id, source)
    }
}
