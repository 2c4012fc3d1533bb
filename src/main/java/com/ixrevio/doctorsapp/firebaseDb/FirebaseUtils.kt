package com.ixrevio.doctorsapp.firebaseDb

import app.common.formatDateLocal
import java.util.Date
import java.util.concurrent.TimeUnit

object FirebaseUtils {
    /** Day header of a message: "Today", "Yesterday" or the date, e.g. "04 Mar 2025". */
    fun checkDateDiffForMessages(timestamp: Long): String {
        val day = Date(timestamp).formatDateLocal("dd-MM-yyyy")
        return when (day) {
            Date().formatDateLocal("dd-MM-yyyy") -> "Today"
            Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).formatDateLocal("dd-MM-yyyy") -> "Yesterday"
            else -> Date(timestamp).formatDateLocal("dd MMM yyyy")
        }
    }
}
