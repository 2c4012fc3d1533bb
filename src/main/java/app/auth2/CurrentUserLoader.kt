/*
 * Loads the profile and emits it into a LiveData builder scope; the raw Retrofit Response is
 * emitted, so callers must check its status themselves.
 */
package app.auth2

import androidx.lifecycle.LiveDataScope
import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse
import retrofit2.Response

class CurrentUserLoader : suspend (LiveDataScope<Response<ProfileResponse>>) -> Unit {
    override suspend fun invoke(receiver: LiveDataScope<Response<ProfileResponse>>) = load(receiver)

    suspend fun load(receiver: LiveDataScope<Response<ProfileResponse>>) {
        // This call is not wrapped in safeApiCall, so an exception thrown here propagates out of
        // load.
        val user = ApiHelper.getApi().getProfile()
        receiver.emit(user)
    }
}
