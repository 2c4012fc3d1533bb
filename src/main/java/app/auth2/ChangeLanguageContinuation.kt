package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun changeLanguage(language_id: String): Result<BaseResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi

    // The language is saved as the "language" setting, by id.
    return safeApiCall { d.updateDoctorSettings("language", language_id) }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class ChangeLanguageContinuation(private val language_id: String, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = changeLanguage(language_id)
}
