package br.com.fenvedor.magictool.data.entity.response

import ze.b_2
import java.io.Serializable

/**
 * All fields are nullable vars, so absent values stay null until assigned.
 */
data class NetworkCommandResult(
    @field:b_2(value = "idStatus", alternate = ["status"]) var idStatus: Int?,
    var log: String?,
    var procedureDescription: String?,
    var result: String?,
    var step: Int?
) : Serializable
