package app.auth2

import app.api.ApiHelper

/**
 * Fetches the country list and returns the ApiResponse unchanged.
 */
class CountriesLoader {
    suspend fun load(): ApiResponse<List<Country>> =
        ApiHelper.getApi().getCountries()
}
