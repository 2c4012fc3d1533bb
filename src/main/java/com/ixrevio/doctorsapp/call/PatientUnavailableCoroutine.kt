/*
 * Tells the user the patient is unavailable with a toast, then closes the call activity with
 * RESULT_CANCELED for the activity that started it.
 */
package com.ixrevio.doctorsapp.call

import android.app.Activity
import app.common.showActivityToast
import com.ixrevio.doctorsapp.R

suspend fun patientUnavailableCoroutine(activity: IxrevioCallActivity) {


    val message = activity.getString(R.string.patient_unavailable)
    activity.showActivityToast(message)
    activity.setResult(Activity.RESULT_CANCELED)
    activity.finish()
}
