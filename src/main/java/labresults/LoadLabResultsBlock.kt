package labresults

import android.net.Uri
import app.api.ApiHelper
import app.network.Result
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.labResult.GetLabResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.Continuation

/**
 * Asks the lab-results host (lab_results_base_url) for the files of one order:
 * GET results?unique_id&api_key, answered with a GetLabResults body. The completion argument is
 * unused.
 */
class LoadLabResultsBlock(
    private val apiKey: String?,
    private val uniqueId: String?,
    completion: Continuation<*>?
) : suspend () -> Result<GetLabResults> {
    /**
     * The OkHttp call blocks, so the whole request runs on the IO dispatcher; every failure inside
     * ends as Result.Error rather than as a thrown exception.
     */
    override suspend fun invoke(): Result<GetLabResults> = withContext(Dispatchers.IO) {
        try {
            val context = ApiHelper.appRef?.get() ?: throw IllegalStateException("ApiHelper.appRef is not set")
            // The path and query are appended to the base URL from resources, so the order id and
            // the key are URL-encoded.
            val url = Uri.parse(context.getString(R.string.lab_results_base_url)).buildUpon()
                .appendPath("results")
                .appendQueryParameter("unique_id", uniqueId)
                .appendQueryParameter("api_key", apiKey)
                .build().toString()
            // use closes the response even when decoding throws.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    // Unknown keys in the body are skipped, so extra server fields don't break
                    // decoding; a malformed body throws and is caught below.
                    Result.Success(Json { ignoreUnknownKeys = true }.decodeFromString(GetLabResults.serializer(), body))
                } else {
                    // An empty reason phrase, as in HTTP/2 responses, becomes a message such as
                    // "Error 404".
                    Result.Error(response.message.ifEmpty { "Error ${response.code}" }, null)
                }
            }
        } catch (e: Exception) {
            // A null message falls back to the exception's toString.
            Result.Error(e.message ?: e.toString(), e)
        }
    }
}
