package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun deleteUserAccount(): Result<BaseResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi
    // The API result is returned to the caller unchanged.
    return safeApiCall { d.deleteAccount() }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class DeleteUserAccountContinuation(completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = deleteUserAccount()
}
