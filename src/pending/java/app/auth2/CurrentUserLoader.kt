package app.auth2

import androidx.lifecycle.LiveDataScope
import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse
import retrofit2.Response

class CurrentUserLoader {
    /**
     * Emits the profile response into the LiveData scope once the call returns.
     */
    suspend fun load(receiver: LiveDataScope<Response<ProfileResponse>>) {
        val user = ApiHelper.getApi().getProfile()
        receiver.emit(user)
    }
}
