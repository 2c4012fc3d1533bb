/*
 * Sends a request built from the user id to the API service and emits the response as LiveData, or
 * emits null if the request throws.
 */
package app.call2

import androidx.lifecycle.liveData
import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.info.UserInformationRequest

fun UserInformationCoroutine(userId: String) = liveData {
        try {
            var m = UserInformationRequest(userId)
            emit(
                ApiHelper.getService().submitUserInsurance(
                    m
                )
            )
        }catch (ex:Exception){
            ex.printStackTrace()
            emit(null)
        }


    }
