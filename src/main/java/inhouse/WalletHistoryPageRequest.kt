package inhouse

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.wallet.history.WalletHistoryResponse
import kotlin.coroutines.Continuation

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class WalletHistoryPageRequest(private val page: Int, completion: Continuation<*>? = null) : suspend () -> Result<WalletHistoryResponse> {
    override suspend fun invoke(): Result<WalletHistoryResponse> =
        safeApiCall { ApiHelper.getApi().getWalletHistory(page) }
}
