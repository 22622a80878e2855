package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Host(
    @b_2("802.11v")
    val ieee80211v: String,
    @b_2("ap_channel")
    val apChannel: String,
    @b_2("ap_name")
    val apName: String,
    @b_2("ap_radio")
    val apRadio: String,
    @b_2("ap_ssid")
    val apSsid: String,
    @b_2("ap_type")
    val apType: String,
    @b_2("autenthication")
    val authentication: String,
    @b_2("avg_veloc_down")
    val avgSpeedDown: Double,
    @b_2("avg_veloc_up")
    val avgSpeedUp: Double,
    @b_2("bw")
    val bw: String,
    @b_2("channel_utilization")
    val channelUtilization: String,
    @b_2("hostname")
    val hostname: String,
    @b_2("index_mac_ap")
    val indexMacAp: String,
    @b_2("ipaddr")
    val ipAddress: String,
    @b_2("macaddr")
    val macAddress: String,
    @b_2("max_phyrate_hw")
    val maxPhyrateHw: Double,
    @b_2("per_channel_utilization")
    val perChannelUtilization: Int,
    @b_2("position_rssi")
    val positionRssi: String,
    @b_2("potencia")
    val potency: String,
    @b_2("radio")
    val radio: String,
    @b_2("station_index")
    val stationIndex: String
) : Parcelable {
    /**
     * These checks ignore case, so "5GHZ" matches, but "5 GHz" or "5G" does not.
     */
    fun is5Ghz() = apRadio.equals("5Ghz", ignoreCase = true)
    fun isHgu() = apName.equals("hgu", ignoreCase = true)
    fun isIeee80211() = ieee80211v.equals("yes", ignoreCase = true)

    /**
     * Fields are written in a fixed order that createFromParcel must read back exactly. Adding,
     * removing or reordering a field here without the same change there shifts every later value.
     * The doubles and the int also change the byte layout.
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
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Host> {
        /**
         * The !! on each string read throws NullPointerException if a null string comes back.
         * writeToParcel only ever writes the non-null properties, so a parcel it produced always
         * reads back cleanly.
         */
        override fun createFromParcel(parcel: Parcel): Host {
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

        override fun newArray(size: Int): Array<Host?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Host> = Creator()
    }
}
