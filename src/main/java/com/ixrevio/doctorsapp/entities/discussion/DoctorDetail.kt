/*
 * Models a doctor as a JSON-serializable, parcelable Room row in doctor_table keyed by _id; Room
 * ignores speciality_list, so convertSpecialization folds it into the stored specialization text.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Entity(tableName = "doctor_table")
data class DoctorDetail(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    var id: Int = 0,
    var name: String = "",
    @SerialName("profile_image")
    @ColumnInfo(name = "profile_image")
    var profileImage: String = "",
    @SerialName("created_at")
    @ColumnInfo(name = "created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    @ColumnInfo(name = "deleted_at")
    var deletedAt: String = "",
    @SerialName("updated_at")
    @ColumnInfo(name = "updated_at")
    var updatedAt: String = "",
    var specialization: String = "",
    @SerialName("speciality_list")
    @Ignore
    var specialistList: List<String> = emptyList()
) : Parcelable {

    fun convertSpecialization() {
        // Runs only when specialization already has text, so an empty one stays empty; an empty
        // list blanks a filled one. Example: ["Cardiology", "Neurology"] gives "Cardiology,
        // Neurology".
        if (this.specialization.isNotEmpty())
            this.specialization = specialistList.joinToString(", ")
    }

}
