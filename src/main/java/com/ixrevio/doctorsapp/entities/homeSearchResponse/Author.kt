/*
 * Holds an author from home search JSON; every field has a default, so absent keys decode as zero
 * or empty.
 */
package com.ixrevio.doctorsapp.entities.homeSearchResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Author(
   val id: Int = 0,
   @SerialName("is_admin")
   val isAdmin: Int = 0,
   @SerialName("is_doctor")
   val isDoctor: Int = 0,
   val name: String = ""
)
