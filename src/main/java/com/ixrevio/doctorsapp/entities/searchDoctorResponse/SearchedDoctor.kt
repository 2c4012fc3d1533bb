/*
 * A doctor search result that kotlinx.serialization fills from snake_case JSON keys and Parcelize
 * lets pass between Android components. Its companion holds a DiffUtil callback that lets a
 * RecyclerView adapter match rows by id and redraw only rows whose fields changed.
 */
package com.ixrevio.doctorsapp.entities.searchDoctorResponse

import android.os.Parcelable
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SearchedDoctor (
    @SerialName("consultated_count") var consultatedCount: Int = 0,

    @SerialName("dial_code") var dialCode: String = "",

    var distance: Int = 0,

    var experience: Int = 0,

    var id: Int = 0,

    @SerialName("is_followed") var isFollowed: String = "",

    @SerialName("is_specialist") var isSpecialist : Int = 0,

    var lat: String = "",

    var lng: String = "",

    var name: String = "",

    @SerialName("online_status")  var onlineStatus: Int = 0,

    @SerialName("profile_image") var profileImage: String = "",

    var ratings: String = "",

    var reviews: Int = 0,

    var specialities: ArrayList<String> = ArrayList(),

    @SerialName("followers_count") var followCount : Int = 0,

    var city: String? ="",

    var state: String? = ""
) : Parcelable {

    // City and state joined for display
    @IgnoredOnParcel
    val location: String by lazy {
        // Computed once on first read, so later changes to city or state are not shown;
        // TextUtils.join writes a null part as "null", giving "Austin, null" when state is null.
        TextUtils.join(", ", listOf(city, state))
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SearchedDoctor>(){
            override fun areItemsTheSame(
                oldItem: SearchedDoctor,
                newItem: SearchedDoctor
            ): Boolean {
                // Same id means the same row, even when other fields differ.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchedDoctor,
                newItem: SearchedDoctor
            ): Boolean {
                // Data class equality compares only constructor properties, so location is not
                // part of this check.
                return oldItem == newItem
            }
        }
    }
}
