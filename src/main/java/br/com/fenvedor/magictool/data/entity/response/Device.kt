/*
 * Describes a connected device that Gson fills from snake_case JSON keys. It derives a display
 * label and a signal icon from its strings and can be written into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the six strings in the same order,
 * because a Parcel stores values by position and not by name.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import br.com.fenvedor.magictool.R

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("connection_type")
    val connectionType: String,
    @SerializedName("index_name")
    val indexName: String,
    @SerializedName("mac_index")
    val macIndex: String,
    val model: String,
    val rssi: String,
    val validation: String
) : Parcelable {

    val connectionTypeText: String
        get() {
            // Only "repetidor", in any letter case, gives the WiFi label, so "hgu" and every other
            // value get the cable label.
            return if (connectionType.equals("repetidor", ignoreCase = true)) "Conexão via WiFi" else "Conexão via Cabo"
        }

   val rssiImage: Int
        get() {
            // Matching here is exact and case-sensitive, so "Green" falls through to the black
            // fallback icon.
            return when (rssi) {
                "red" -> R.drawable.ic_wifi_filled_red
                "yellow" -> R.drawable.ic_wifi_filled_yellow
                "green" -> R.drawable.ic_wifi_filled_green
                else -> {
                    R.drawable.ic_wifi_black
                }
            }
        }

    fun isHGU(): Boolean { return connectionType.equals("hgu", ignoreCase = true) }
    fun isRepeater(): Boolean { return connectionType.equals("repetidor", ignoreCase = true) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectionType)
        parcel.writeString(indexName)
        parcel.writeString(macIndex)
        parcel.writeString(model)
        parcel.writeString(rssi)
        parcel.writeString(validation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }

    class Creator : Parcelable.Creator<Device> {
        // Fields are read back in the order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): Device {
            // If a null string is read back, !! throws NullPointerException, so every field must
            // have been written as non-null.
            return Device(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
