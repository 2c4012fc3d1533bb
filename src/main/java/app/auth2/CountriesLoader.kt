/*
 * Fetches the country list once per invocation; invoke and load make the same call, so the
 * instance can be handed over as a suspend lambda.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.country.CountryResponse
import kotlin.coroutines.Continuation

class CountriesLoader(completion: Continuation<*>? = null) : suspend () -> Result<CountryResponse> {
    suspend fun load(): Result<CountryResponse> =
        safeApiCall { ApiHelper.getApi().getCountries() }

    override suspend fun invoke(): Result<CountryResponse> = load()
}
