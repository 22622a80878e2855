/*
 * Holds one model's response data, with every field nullable and defaulting to null, so absent
 * keys stay null.
 */
package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON keys product_name and max_speed onto productName and speed through the
 * backing-field annotations.
 */
data class ModelsModel(
    val name: String? = null,
    @field:SerializedName(value = "product_name")
    val productName: List<String>? = null,
    val sap: String? = null,
    val service_type: String? = null,
    val vendor: String? = null,
    val ssh: String? = null,
    val telnet: String? = null,
    @field:SerializedName(value = "max_speed")
    val speed: String? = null,
    val cmd_pre: List<String>? = null
) : Serializable
