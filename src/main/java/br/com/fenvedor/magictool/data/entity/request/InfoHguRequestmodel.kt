/*
 * Carries three required strings, which Gson maps to the JSON keys named in each SerializedName
 * annotation, such as firmware_version.
 */
package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName

data class InfoHguRequestmodel(
    @SerializedName("firmware_version")
    val firmwareVersion : String,
    @SerializedName("modelo")
    val modelo: String,
    @SerializedName("serial_number")
    val serialNumber : String
){}
