package com.ixrevio.doctorsapp.ui.globalSearch

import app.api.ApiHelper
import search.SearchViewModel
import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory

/**
 * Searches every content type for the query, at the view model's current page.
 */
suspend fun SearchViewModel.searchAllContentSuspend(query: String) =
    ApiHelper.getService().searchAllContent(query, SearchCategory.AllCategory.INSTANCE.label, page)
