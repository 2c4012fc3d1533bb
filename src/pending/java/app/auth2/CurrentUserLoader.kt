package app.auth2

import androidx.lifecycle.LiveDataScope
import app.api.ApiHelper

class CurrentUserLoader {
    /**
     * Emits the profile response into the LiveData scope once the call returns.
     */
    suspend fun load(receiver: LiveDataScope<ApiResponse<UserInfo>>) {
        val user = ApiHelper.getApi().getProfile()
        receiver.emit(user)
    }
}
