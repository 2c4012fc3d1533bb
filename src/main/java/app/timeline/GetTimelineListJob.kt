/*
 * Fetches one page of the home screen for a department and user type; exceptions are not caught
 * here.
 */
package app.timeline

import app.api.ApiHelper

class GetTimelineListJob(
    val page: Int,
    val department: String,
    val userType: String,
) {

    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()

        return@run api.getHomeScreen(page, department, userType)
    }
}
