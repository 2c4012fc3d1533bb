@file:JvmName("BundleTransactionsLoader")

package app.handlers

import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.ixrevioBundles.IxrevioBundle
import com.ixrevio.doctorsapp.entities.pagingResponse.PageData
import java.io.IOException

/** Loads one page of bundle transactions with the screen's search text and status filter; a failed call throws. */
suspend fun SessionViewModel.loadBundles(page: Int): PageData<IxrevioBundle> {
    val response = ApiHelper.getService().getIxrevioBundleTransactions(page, draftText, statusFilter)
    val body = response.body()
    if (!response.isSuccessful || body == null) throw IOException(response.message())
    return body.data ?: PageData()
}
