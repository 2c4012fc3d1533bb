package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun changePassword(old_password: String, new_password: String): Result<BaseResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi
    // Both passwords go to the API as given, unchecked here.
    return safeApiCall { d.changePassword(
        old_password,
        new_password
    ) }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class ChangePasswordContinuation(private val old_password: String, private val new_password: String, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = changePassword(old_password, new_password)
}
