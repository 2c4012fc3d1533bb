/*
 * Models a submit response; callers must pass data explicitly, since only message and status have
 * defaults.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.submit

import kotlinx.serialization.Serializable

@Serializable
data class SeldaRioSubmitResponse(
    var message: String = "",
    var status: Int = 0,
    var data: SeldaRioSubmitData?
)
