/*
 * Holds a command step's outcome in mutable nullable fields, and is Serializable.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills idStatus from a key named either idStatus or status.
 */
data class NetworkCommandResult(
    @field:SerializedName(value = "idStatus", alternate = ["status"]) var idStatus: Int?,
    var log: String?,
    var procedureDescription: String?,
    var result: String?,
    var step: Int?
) : Serializable
