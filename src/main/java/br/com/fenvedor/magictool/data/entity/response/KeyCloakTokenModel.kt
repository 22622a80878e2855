package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/** The token pair the sign-in service issues; kept as JSON in the session preferences. */
data class KeyCloakTokenModel(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Long? = null,
    var tokenExpirationDate: Calendar? = null,
    var refreshTokenExpirationDate: Calendar? = null
)
