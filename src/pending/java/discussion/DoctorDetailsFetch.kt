package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getDoctorDetails].
 */
internal suspend fun fetchDoctorDetails(doctorId: String?, currentUserId: String): com.ixrevio.doctorsapp.entities.discussion.DoctorDetailsResponse {
    val apiService = app.api.DoctorApi.getService()
    // A null doctorId is passed through unchanged; no check happens here.
    return apiService.getDoctorAbout(doctorId, currentUserId)
}
