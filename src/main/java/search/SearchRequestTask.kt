/*
 * Wraps one global-search request as a suspending function. The page is read from the view model
 * when the task is invoked, not when it is built, so a page change made in between is used.
 */
package search

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchResponse
import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory
import kotlin.coroutines.Continuation

/**
 * Searches one content type for the query, at the view model's current page.
 */
class SearchRequestTask(
    private val query: String,
    private val searchType: SearchCategory,
    private val viewModel: SearchViewModel,
    completion: Continuation<*>? = null
) : suspend () -> Result<HomeSearchResponse> {

    /**
     * The category is sent as its label, and safeApiCall returns the outcome as a Result.
     */
    override suspend fun invoke(): Result<HomeSearchResponse> =
        safeApiCall { ApiHelper.getApi().searchContent(query, searchType.label, viewModel.page) }
}
