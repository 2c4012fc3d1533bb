/*
 * Holds one doctor entry from a timeline response. Kotlinx serialization decodes it, with
 * SerialName mapping snake_case keys to camelCase fields, and Parcelize lets Android components
 * pass it between each other. Every field has a default, so a missing key decodes to zero, an
 * empty string or an empty list. transformToDoctorResponse maps the entry onto the paging
 * DoctorData type.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// consultated_count:number
// cost: string
// distance: number
// experience: number
// id: number
// is_followed: number
// is_specialist: number
// lat: string
// lng: string
// name: string
// online_status: number
// profile_image: string
// ratings: string
// reviews: number
// specialities: string[]

@Serializable
@Parcelize
data class Doctor(
    @SerialName("consultated_count")
    var consultatedCount: Int = 0,
    var cost: String = "",
    var distance: Int = 0,
    var experience: Int = 0,
    var id: Int = 0,
    @SerialName("is_followed")
    var isFollowed: Int = 0,
    @SerialName("is_specialist")
    var isSpecialist: Int = 0,
    var lat: String = "",
    var lng: String = "",
    var name: String = "",
    @SerialName("online_status")
    var onlineStatus: Int = 0,
    @SerialName("profile_image")
    var profileImage: String = "",
    var ratings: String = "",
    var reviews: Int = 0,
    var specialities: ArrayList<String> = arrayListOf()
): Parcelable {

    /**
     * Copies only part of the fields: cost, distance, isFollowed and isSpecialist are left out of
     * the result.
     */
    fun transformToDoctorResponse(): DoctorsResponse.Paging.DoctorData{
        // Named arguments pair each field with its target, so lat, lng and specialities go to the
        // parameters ending in Null.
        return DoctorsResponse.Paging.DoctorData(
            consultedCount = consultatedCount,
            experience = experience,
            id = id,
            latNull = lat,
            lngNull = lng,
            name = name,
            onlineStatus = onlineStatus,
            profileImage = profileImage,
            ratings = ratings,
            reviews = reviews,
            specialitiesNull = specialities
        )
    }

}
