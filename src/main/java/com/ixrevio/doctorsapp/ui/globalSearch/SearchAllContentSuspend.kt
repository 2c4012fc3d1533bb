/*
 * Runs the all-category content search: the extension sends the API request, and
 * SearchAllContentSuspend wraps it in safeApiCall as a suspend block that yields a Result.
 */
package com.ixrevio.doctorsapp.ui.globalSearch

import app.api.ApiHelper
import search.SearchViewModel
import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory

/**
 * page is read from the view model on every call, so whichever page is current at that moment is
 * fetched.
 */
suspend fun SearchViewModel.searchAllContentSuspend(query: String) =
    ApiHelper.getService().searchAllContent(query, SearchCategory.AllCategory.INSTANCE.label, page)

/**
 * The "all" search as a block for toLiveData.
 */
class SearchAllContentSuspend(
    private val query: String,
    private val viewModel: SearchViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.homeAllSearchResponse.HomeAllSearchResponse> {

    override suspend fun invoke() = app.common.safeApiCall { viewModel.searchAllContentSuspend(query) }
}
