/*
 * Gson-mapped topology entry that reads snake_case JSON keys into camelCase properties, can be
 * sent through a Parcel, and classifies the connection by its type string. Parceling writes seven
 * strings and then two string lists in constructor order, and createFromParcel reads them back in
 * that same order. isHGU and isRepeater are the only logic and both depend solely on
 * connectionType.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the exact JSON keys, spelling included; changing one breaks the
 * mapping for that field.
 */
data class Topology(
    @SerializedName(value = "channel_2GHz")
    val channel2GHz: String,
    @SerializedName(value = "channel_5GHz")
    val channel5GHz: String,
    @SerializedName(value = "channel_ocuppation_2GHz")
    val channelOccupation2GHz: String,
    @SerializedName(value = "channel_ocuppation_5GHz")
    val channelOccupation5GHz: String,
    @SerializedName(value = "connection_type")
    val connectionType: String,
    @SerializedName(value = "index_name")
    val indexName: String,
    @SerializedName(value = "mac_index")
    val macIndex: String,
    @SerializedName(value = "ssid_2_4GHz")
    val ssid2Ghz: List<String>,
    @SerializedName(value = "ssid_5GHz")
    val ssid5Ghz: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel2GHz)
        parcel.writeString(channel5GHz)
        parcel.writeString(channelOccupation2GHz)
        parcel.writeString(channelOccupation5GHz)
        parcel.writeString(connectionType)
        parcel.writeString(indexName)
        parcel.writeString(macIndex)
        parcel.writeStringList(ssid2Ghz)
        parcel.writeStringList(ssid5Ghz)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A case-insensitive match, so "HGU" and "hgu" both give true, while a value with extra spaces
     * such as " hgu" gives false.
     */
    fun isHGU() = connectionType.equals("hgu", ignoreCase = true)

    /**
     * Matches "repetidor" in any letter case, and is independent of isHGU.
     */
    fun isRepeater() = connectionType.equals("repetidor", ignoreCase = true)

    companion object CREATOR : Parcelable.Creator<Topology> {
        // Reads in the same order that writeToParcel writes; a null string or list in the parcel
        // throws at its `!!`.
        override fun createFromParcel(parcel: Parcel): Topology {
            return Topology(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Topology?> {
            return arrayOfNulls(size)
        }
    }

}
