package com.ixrevio.doctorsapp.ui.globalSearch

import app.api.ApiHelper
import search.SearchViewModel
import types.SearchType

/**
 * Searches every content type for the query, at the view model's current page.
 */
suspend fun SearchViewModel.searchAllContentSuspend(query: String) =
    ApiHelper.getService().searchAllContent(query, SearchType.ALL.value, page)
