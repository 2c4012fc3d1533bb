package app.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlinx.coroutines.Dispatchers

/** Sends the new password with the OTP for the e-mail or phone route of the reset-password screen. */
class ResetPasswordViewModel : ViewModel() {
    fun resetPassword(
        type: String,
        email: String?,
        dialCode: String?,
        mobile: String?,
        otp: String,
        password: String,
        confirmPassword: String
    ): LiveData<Result<BaseResponse>> = liveData(Dispatchers.IO) {
        emit(safeApiCall { ApiHelper.doctorApi.resetPassword(email, dialCode, mobile, type, otp, password, confirmPassword) })
    }
}
