/*
 * Requests a doctor's details as seen by the current user.
 */
package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getDoctorDetails].
 */
internal suspend fun fetchDoctorDetails(doctorId: String?, currentUserId: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.DoctorDetailResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // A null doctorId is passed through to the API unchanged.
    return apiService.getDoctorAbout(doctorId, currentUserId)
}
