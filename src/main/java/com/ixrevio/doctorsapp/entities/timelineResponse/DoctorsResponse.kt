/*
 * Models a paginated doctor-list response decoded with kotlinx.serialization: an envelope with
 * message and status wraps a Paging page whose data list holds DoctorData entries. DoctorData is
 * also Parcelable, so an entry can be passed in a Bundle. Its helpers turn the specialities list
 * and the ratings string into display text.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcelable
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DoctorsResponse(
    var data: Paging = Paging(),
    var message: String = "",
    var status: Int = 0,
) {
    @Serializable
    data class Paging(
        @SerialName("current_page") var currentPage: Int = 0,
        var data: List<DoctorData> = emptyList(),
        @SerialName("per_page") var perPage: Int = 0,
        var total: Int = 0,
    ) {
        @Parcelize
        @Serializable
        data class DoctorData(
            @SerialName("consultated_count")
            var consultedCount: Int = 0,
            var experience: Int = 0,
            var id: Int = 0,
            @SerialName("lat")
            var latNull: String? = "",
            @SerialName("lng")
            var lngNull: String? = "",
            var name: String = "",
            @SerialName("online_status")
            var onlineStatus: Int = 0,
            @SerialName("profile_image")
            var profileImage: String = "",
            var ratings: String = "",
            var reviews: Int = 0,
            @SerialName("specialities")
            var specialitiesNull: List<String>? = emptyList(),
        ) : Parcelable {
            /**
             * Never null: when the JSON speciality list is null, this reads as an empty list.
             */
            val specialities: List<String>
                get() = specialitiesNull.orEmpty()

            /**
             * Get category sorted that matched generalist is first
             */
            fun categories(generalist: String): String {
                val categories = specialities
                if (categories.isEmpty()) return ""

                // The removal below works on this new list, so the parsed list is left as it was.
                val copy = categories.toMutableList()
                return buildString {
                    // Only the first match is moved to the front, and later duplicates stay where
                    // they are; ["Cardio","GP","Skin"] with "GP" gives "GP, Cardio, Skin".
                    val idx = copy.indexOf(generalist)
                    if (idx > -1) {
                        copy.removeAt(idx)
                        append(generalist)
                        if (copy.isNotEmpty()) append(", ")
                    }
                    for (i in copy.indices) {
                        append(copy[i])
                        if (i < copy.size - 1) append(", ")
                    }
                }
            }

            fun ratingsStr(): String {
                val decimalFormat = DecimalFormat("0.0")
                // A ratings value that is not a number shows as "0.0", and "4.67" becomes "4.7".
                val ratingStr = decimalFormat.format(ratings.toDoubleOrNull() ?: 0.0)
                // DecimalFormat uses the default locale's decimal separator, so a comma locale
                // would give "4,7"; this rewrites it to "4.7".
                return if (ratingStr.contains(",")) ratingStr.replace(",", ".") else ratingStr
            }

            companion object {
                const val StatusOffline = 0
                const val StatusBusy = 1
                const val StatusAvailable = 2
            }
        }
    }
}
