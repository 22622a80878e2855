/*
 * Holds one connected device read from JSON, with SerializedName mapping snake_case keys, and is
 * Parcelable for Android bundles; its getters pick icons from its text fields.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcelable
import br.com.fenvedor.magictool.R
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DispositivosConectados(
    val name: String,
    val ip: String,
    @SerializedName("mac_address") val macAddress: String,
    @SerializedName("config_dhcp") val configDhcp: String,
    val leasetime: String,
    @SerializedName("figure_connection") val figureConnection: String,
    @SerializedName("figure_device") val figureDevice: String,
) : Parcelable {
    val figureConnectionImage
        get() = when {
            // Case-insensitive substring match, so "WiFi 5G" gives the green wifi icon; any other
            // text, empty included, falls back to ethernet.
            figureConnection.contains("wifi", ignoreCase = true) -> R.drawable.ic_wifi_filled_green
            else -> R.drawable.ic_ethernet
        }

    val figureDeviceImage
        get() = when {
            // Any value containing "celular" in any case gives the mobile icon; anything else
            // gives desktop.
            figureDevice.contains("celular", ignoreCase = true) -> R.drawable.ic_mobile_alt
            else -> R.drawable.ic_desktop
        }
}
