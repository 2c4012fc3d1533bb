/*
 * Loads every specialty from the API and publishes the outcome once through LiveData.
 */
package doctors

import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.common.toResult
import app.network.Result

fun DoctorSearchViewModel.getSpecialties() = liveData<Result<*>> {
    // An exception becomes a Result.Error with its message, or a fixed text when the message is
    // null.
    emit(try { GetSpecialtiesContinuation()().toResult() } catch (e: Exception) { Result.Error<Any>(e.message ?: "Something went wrong", e) })
}

class GetSpecialtiesContinuation() {
  suspend operator fun invoke() = ApiHelper.getApi().getAllSpecialties()
}
