package com.ixrevio.doctorsapp.firebaseDb

import app.common.formatDateLocal
import java.util.Date

object FirebaseHelper {
    /** Clock time of a message, e.g. "09:41 AM". */
    fun messageTime(timestamp: Long): String = Date(timestamp).formatDateLocal("hh:mm a")
}
