/*
 * Shows an "ending call" toast on the call activity, then asks that activity to end the call.
 */
package com.ixrevio.doctorsapp.call

import app.common.showActivityToast

suspend fun endingCallCoroutine(activity: IxrevioCallActivity) {
    activity.showActivityToast("ending call")
    activity.endCall()
}
