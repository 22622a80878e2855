/*
 * Holds a Wi-Fi network name and status, read by Gson from the JSON keys in the annotations.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonFieldName

@Parcelize
data class Wifi(
    @JsonFieldName("nome_da_rede")
    val networkName: String,
    @JsonFieldName("status_wifi")
    val statusWifi: String
) : Parcelable
