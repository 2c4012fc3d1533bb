/*
 * Holds a doctor's profile as decoded from JSON and passed between Android components as a
 * Parcelable. Every field is optional and defaults to null, except schedule, which defaults to an
 * empty list. Derived getters turn the raw strings into display text and coordinates: a joined
 * address, a speciality list with a chosen item first, a one-decimal rating and a shortened
 * follower count. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, because the parcel carries no field names.
 */
package com.ixrevio.doctorsapp.entities.discussion

import com.ixrevio.doctorsapp.entities.pendingSessionsResponse.PendingSession
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.common.booleanOrFalse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * SerialName maps the snake-case JSON keys; receiverFcmToken is read from "device_token" and
 * consultedCount from "consultated_count", so renaming these properties leaves the JSON keys
 * unchanged.
 */
@Serializable
data class DoctorDetailData(
    val about: String? = null,
    val address: String? = null,
    val address2: String? = null,
    @SerialName("articles_count")
    val articlesCount: Int? = null,
    @SerialName("career_start")
    val careerStart: String? = null,
    val city: String? = null,
    @SerialName("followers_count")
    var followersCount: String? = null,
    @SerialName("consultated_count")
    val consultedCount: Int? = null,
    val cost: String? = null,
    val country: String? = null,
    val experience: Int? = null,
    val hospitals: List<String>? = null,
    val id: Int? = null,
    @SerialName("is_specialist")
    val isSpecialist: Int? = null,
    val lat: String? = null,
    val lng: String? = null,
    @SerialName("mtn_number")
    val mtnNumber: String? = null,
    val name: String? = null,
    @SerialName("online_status")
    val onlineStatus: Int? = null,
    @SerialName("orange_number")
    val orangeNumber: String? = null,
    @SerialName("pending_session")
    val pendingSession: PendingSession? = null,
    @SerialName("place_id")
    val placeId: String? = null,
    @SerialName("profile_image")
    val profileImage: String? = null,
    @SerialName("chat_key")
    val chatKey: String? = null,
    @SerialName("device_token")
    val receiverFcmToken: String? = null,
    val ratings: String? = null,
    val reviews: Int? = null,
    val specialities: ArrayList<String>? = null,
    val state: String? = null,
    val type: String? = null,
    val zipcode: String? = null,
    var schedule: ArrayList<ScheduleData>? = arrayListOf()
) : Parcelable {
    // Recomputed on each access from address, address2, city and zipcode only; state and country
    // are left out. Null or empty parts are skipped, so address "12 Main St", city "Lyon" and an
    // empty zipcode give "12 Main St, Lyon", and all-empty parts give an empty string.
    val addresses: String
        get() {
            val list = arrayListOf<String?>()
            if (!address.isNullOrEmpty()) list.add(address)
            if (!address2.isNullOrEmpty()) list.add(address2)

            if (!city.isNullOrEmpty()) list.add(city)

            if (!zipcode.isNullOrEmpty()) list.add(zipcode)

            return android.text.TextUtils.join(", ", list)
        }

    // Moves the given item to the front of the specialities before joining them
    fun getCategories(item: String): CharSequence? {
        // The list is changed in place, so the new order stays in this object and is what
        // writeToParcel later writes. Only the first occurrence of a duplicated item is moved; for
        // ["A", "B", "C"] and item "B" the result is "B, A, C".
        if (specialities?.isNotEmpty().booleanOrFalse()) {
            if (specialities?.contains(item).booleanOrFalse()) {
                if (specialities?.remove(item).booleanOrFalse()) {
                    // When the item was the only entry, the list is empty after removal and the
                    // item is simply appended back.
                    if (specialities?.isNotEmpty().booleanOrFalse()) {
                        specialities?.add( 0, item)
                    } else {
                        specialities?.add(item)
                    }
                }
            }
        }

        // Null specialities give null rather than an empty string.
        return specialities?.let { android.text.TextUtils.join(", ", it) }
    }

    fun getLatitude(): Double {
        // The pattern keeps six to seven fraction digits, and US symbols give a dot separator so
        // the formatted text reads back as a double; "12.123456789" becomes 12.1234568.
        val df: NumberFormat = DecimalFormat("0.000000#", DecimalFormatSymbols(Locale.US))
        // A missing or non-numeric lat yields 0.0.
        var latD = lat?.toDoubleOrNull() ?: 0.0

        latD = df.format(latD).toDoubleOrNull() ?: 0.0

        return latD
    }

    fun getLongitude(): Double {
        // Same rounding as getLatitude, applied to lng; a missing or non-numeric value yields 0.0.
        val df: NumberFormat = DecimalFormat("0.000000#", DecimalFormatSymbols(Locale.US))
        var lngD = lng?.toDoubleOrNull() ?: 0.0

        lngD = df.format(lngD).toDoubleOrNull() ?: 0.0

        return lngD
    }

    fun getRating(): String {
        // This format uses the default locale, so where the decimal separator is a comma it yields
        // "4,3", which is swapped for a dot below. A rating of "4.26" gives "4.3", and a null or
        // non-numeric rating gives "0.0".
        val df: NumberFormat = DecimalFormat("0.0")
        val ratingD = ratings?.toDoubleOrNull() ?: 0.0

        return df.format(ratingD).let {
            if (it.contains(",")) {
                it.replace(",", ".")
            } else {
                it
            }
        }
    }

    fun getSubscribers(): String {
        // cast value to a long
        val value = (followersCount?.toLongOrNull() ?: 0).toLong()
        // "0.##" keeps at most two decimals, drops trailing zeros and uses the default locale's
        // separator.
        val df = DecimalFormat("0.##")
        val format: String
        // Branches are checked from the largest unit down, so 1500 gives "1.5K subscribers" and
        // 2345678 gives "2.35M subscribers".
        when {
            value >= 1000000000 -> {
                format = df.format(value.toDouble() / 1000000000) + "B" + " subscribers"
            }

            value >= 1000000 -> {
                format = df.format(value.toDouble() / 1000000) + "M" + " subscribers"
            }

            value >= 1000 -> {
                format = df.format(value.toDouble() / 1000) + "K" + " subscribers"
            }

            // Only a count of exactly one takes the singular noun; zero and negative counts fall
            // to the plural branch, for example "0 subscribers".
            value in 1..1 -> {
                format = df.format((value / 1).toDouble()) + " subscriber"
            }

            else -> {
                format = df.format((value / 1).toDouble()) + " " + "subscribers"
            }
        }

        return format
    }

    // Nullable Ints are written as a 0/1 presence flag, followed by the value only when present;
    // createFromParcel reads the same flag to decide whether to read a value. Any added or
    // reordered field must change both methods at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeString and writeStringList accept null, so string and list fields need no flag.
        writeString(about)
        writeString(address)
        writeString(address2)
        if (articlesCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(articlesCount)
        }
        writeString(careerStart)
        writeString(city)
        writeString(followersCount)
        if (consultedCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(consultedCount)
        }
        writeString(cost)
        writeString(country)
        if (experience == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(experience)
        }
        writeStringList(hospitals)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (isSpecialist == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isSpecialist)
        }
        writeString(lat)
        writeString(lng)
        writeString(mtnNumber)
        writeString(name)
        if (onlineStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(onlineStatus)
        }
        writeString(orangeNumber)
        // PendingSession writes its own fields after the flag; the reader rebuilds it through
        // parcelableCreator.
        if (pendingSession == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pendingSession.writeToParcel(this, flags)
        }
        writeString(placeId)
        writeString(profileImage)
        writeString(chatKey)
        writeString(receiverFcmToken)
        writeString(ratings)
        if (reviews == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reviews)
        }
        writeStringList(specialities)
        writeString(state)
        writeString(type)
        writeString(zipcode)
        // Copied to a local so the null check and the writes see the same list, since schedule is
        // a var.
        val scheduleList = schedule
        if (scheduleList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the items so the reader knows how many ScheduleData entries to
            // rebuild.
            writeInt(scheduleList.size)
            scheduleList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorDetailData> = object :
            Parcelable.Creator<DoctorDetailData> {
            override fun createFromParcel(parcel: Parcel): DoctorDetailData {
                // Kotlin evaluates arguments left to right, so the reads happen in
                // constructor-parameter order, which matches the write order in writeToParcel.
                return DoctorDetailData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<PendingSession>().createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // A null schedule and an empty one stay distinct: the flag records null,
                        // while a present list of size zero is rebuilt as empty.
                        val size = parcel.readInt()
                        ArrayList<ScheduleData>(size).apply {
                            repeat(size) {
                                add(ScheduleData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DoctorDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
