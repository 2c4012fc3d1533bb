package com.ixrevio.doctorsapp.ui.platformChat.doctorListing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DoctorChatListingActivity.doctorChatListingLoadJob(): Unit {
    // If this coroutine is cancelled during the 300 ms wait, the list never loads.
    delay(300)

    // Load the list on the main thread after the short delay
    withContext(Dispatchers.Main) {
        refreshSearch()
    }
}
