package br.com.fenvedor.magictool.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null without defaults; every caller must supply each one.
 */
data class InfoHguRequestmodel(
    @b_2("firmware_version")
    val firmwareVersion : String,
    @b_2("modelo")
    val modelo: String,
    @b_2("serial_number")
    val serialNumber : String
){}
