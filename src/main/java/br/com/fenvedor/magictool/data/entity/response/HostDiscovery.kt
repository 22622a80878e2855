package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A Wi-Fi client found by the house certification discovery. Parcelled field by field in declaration order. */
data class HostDiscovery(
    @SerializedName("802.11v")
    val ieee80211v: String? = null,
    val ap_channel: String? = null,
    val ap_name: String? = null,
    val ap_radio: String? = null,
    val ap_ssid: String? = null,
    val ap_type: String? = null,
    val autenthication: String? = null,
    val avg_veloc_down: Double = 0.0,
    val avg_veloc_up: Double = 0.0,
    val bw: String? = null,
    val channel_utilization: String? = null,
    val hostname: String? = null,
    val index_mac_ap: String? = null,
    val ipaddr: String? = null,
    val macaddr: String? = null,
    val max_phyrate_hw: Double = 0.0,
    val per_channel_utilization: Int = 0,
    val position_rssi: String? = null,
    val potencia: String? = null,
    val radio: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ieee80211v)
        parcel.writeString(ap_channel)
        parcel.writeString(ap_name)
        parcel.writeString(ap_radio)
        parcel.writeString(ap_ssid)
        parcel.writeString(ap_type)
        parcel.writeString(autenthication)
        parcel.writeDouble(avg_veloc_down)
        parcel.writeDouble(avg_veloc_up)
        parcel.writeString(bw)
        parcel.writeString(channel_utilization)
        parcel.writeString(hostname)
        parcel.writeString(index_mac_ap)
        parcel.writeString(ipaddr)
        parcel.writeString(macaddr)
        parcel.writeDouble(max_phyrate_hw)
        parcel.writeInt(per_channel_utilization)
        parcel.writeString(position_rssi)
        parcel.writeString(potencia)
        parcel.writeString(radio)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HostDiscovery> {
        override fun createFromParcel(parcel: Parcel): HostDiscovery = HostDiscovery(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<HostDiscovery?> = arrayOfNulls(size)
    }
}
