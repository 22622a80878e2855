package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Wifi(
    @SerializedName("nome_da_rede")
    val networkName: String,
    @SerializedName("status_wifi")
    val statusWifi: String
) : Parcelable
