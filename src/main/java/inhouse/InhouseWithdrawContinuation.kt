package inhouse

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class InhouseWithdrawContinuation(private val amount: Int, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    /**
     * Sends the amount to cash out from the wallet; the range was checked by the caller.
     */
    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getService().cashOutWallet(amount) }
}
