/*
 * Searches doctors by page, query and specialty, and emits exactly one Result through LiveData,
 * either success or error.
 */
package doctors

import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.common.toResult
import app.network.Result

fun DoctorSearchViewModel.searchDoctor(page: Int, searchQuery: String, specialty: String) = liveData<Result<*>> {
    // The arguments go to the constructor in page, specialty, query order, matching its declared
    // parameters.
    emit(try { SearchDoctorContinuation(page, specialty, searchQuery)().toResult() } catch (e: Exception) { Result.Error<Any>(e.message ?: "Something went wrong", e) })
}

class SearchDoctorContinuation(
    private val page: Int,
    private val specialty: String,
    private val searchQuery: String,

    ) {
    /**
     * The API takes the query before the specialty, so this order differs from the constructor's.
     */
    suspend operator fun invoke() =
        ApiHelper.getApi().searchDoctors(page, searchQuery, specialty)
}
