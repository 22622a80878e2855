/*
 * Holds one connected device's Wi-Fi link statistics, filled by Gson from the JSON keys named in
 * each SerializedName, and carries them between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and Creator.createFromParcel reads them back in exactly
 * that order, so both lists must change together. The CREATOR field in the companion is what the
 * parcel machinery uses to rebuild instances. The small predicates compare string fields without
 * regard to case.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Host(
    @SerializedName("802.11v")
    val ieee80211v: String,
    @SerializedName("ap_channel")
    val apChannel: String,
    @SerializedName("ap_name")
    val apName: String,
    @SerializedName("ap_radio")
    val apRadio: String,
    @SerializedName("ap_ssid")
    val apSsid: String,
    @SerializedName("ap_type")
    val apType: String,
    @SerializedName("autenthication")
    val authentication: String,
    @SerializedName("avg_veloc_down")
    val avgSpeedDown: Double,
    @SerializedName("avg_veloc_up")
    val avgSpeedUp: Double,
    @SerializedName("bw")
    val bw: String,
    @SerializedName("channel_utilization")
    val channelUtilization: String,
    @SerializedName("hostname")
    val hostname: String,
    @SerializedName("index_mac_ap")
    val indexMacAp: String,
    @SerializedName("ipaddr")
    val ipAddress: String,
    @SerializedName("macaddr")
    val macAddress: String,
    @SerializedName("max_phyrate_hw")
    val maxPhyrateHw: Double,
    @SerializedName("per_channel_utilization")
    val perChannelUtilization: Int,
    @SerializedName("position_rssi")
    val positionRssi: String,
    @SerializedName("potencia")
    val potency: String,
    @SerializedName("radio")
    val radio: String,
    @SerializedName("station_index")
    val stationIndex: String
) : Parcelable {
    /**
     * True only for an exact case-insensitive match: "5GHZ" counts, but "5 GHz" or "5.0Ghz" gives
     * false.
     */
    fun is5Ghz() = apRadio.equals("5Ghz", ignoreCase = true)
    fun isHgu() = apName.equals("hgu", ignoreCase = true)
    /**
     * Reads the "802.11v" JSON value and is true only for "yes" in any case, so "no", "true" or an
     * empty string all give false.
     */
    fun isIeee80211() = ieee80211v.equals("yes", ignoreCase = true)

    /**
     * Parcels carry no field names, so position alone identifies each value. The three doubles and
     * the int are fixed-size writes, and a type or order mismatch with the reader shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ieee80211v)
        parcel.writeString(apChannel)
        parcel.writeString(apName)
        parcel.writeString(apRadio)
        parcel.writeString(apSsid)
        parcel.writeString(apType)
        parcel.writeString(authentication)
        parcel.writeDouble(avgSpeedDown)
        parcel.writeDouble(avgSpeedUp)
        parcel.writeString(bw)
        parcel.writeString(channelUtilization)
        parcel.writeString(hostname)
        parcel.writeString(indexMacAp)
        parcel.writeString(ipAddress)
        parcel.writeString(macAddress)
        parcel.writeDouble(maxPhyrateHw)
        parcel.writeInt(perChannelUtilization)
        parcel.writeString(positionRssi)
        parcel.writeString(potency)
        parcel.writeString(radio)
        parcel.writeString(stationIndex)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Host> {
        override fun createFromParcel(parcel: Parcel): Host {
            // Reads follow the same sequence as writeToParcel, and each !! throws
            // NullPointerException if a string slot holds null.
            return Host(
                ieee80211v = parcel.readString()!!,
                apChannel = parcel.readString()!!,
                apName = parcel.readString()!!,
                apRadio = parcel.readString()!!,
                apSsid = parcel.readString()!!,
                apType = parcel.readString()!!,
                authentication = parcel.readString()!!,
                avgSpeedDown = parcel.readDouble(),
                avgSpeedUp = parcel.readDouble(),
                bw = parcel.readString()!!,
                channelUtilization = parcel.readString()!!,
                hostname = parcel.readString()!!,
                indexMacAp = parcel.readString()!!,
                ipAddress = parcel.readString()!!,
                macAddress = parcel.readString()!!,
                maxPhyrateHw = parcel.readDouble(),
                perChannelUtilization = parcel.readInt(),
                positionRssi = parcel.readString()!!,
                potency = parcel.readString()!!,
                radio = parcel.readString()!!,
                stationIndex = parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the requested size for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<Host?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Host> = Creator()
    }
}
