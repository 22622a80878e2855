/*
 * Holds one connection's Wi-Fi measurements, deserialized from JSON by Gson through the aliased
 * SerializedName annotation. The helper methods turn the raw status strings into drawable
 * resources for speed and device icons, and turn the roaming flag into a Portuguese yes/no label.
 * Parcelable support writes all thirteen strings in declaration order, and the nested Creator
 * reads them back in that same order, so any field change must touch both.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import br.com.fenvedor.magictool.R
import com.google.gson.annotations.SerializedName as JsonFieldName

data class Connection(

    @JsonFieldName("airtime_status")
    val airtimeStatus: String,

    @JsonFieldName("airtime_value")
    val airtimeValue: String,

    @JsonFieldName("ap_type")
    val apType: String,

    @JsonFieldName("channel_wifi")
    val channelWifi: String,

    @JsonFieldName("ip_phone")
    val ipPhone: String,

    @JsonFieldName("mac_ap")
    val macAp: String,

    @JsonFieldName("max_speed_hw")
    val maxSpeedHw: String,

    @JsonFieldName("roaming")
    val roaming: String,

    @JsonFieldName("radio_wifi")
    val radioWifi: String,

    @JsonFieldName("speed_down")
    val speedDown: String,

    @JsonFieldName("speed_down_status")
    val speedDownStatus: String,

    @JsonFieldName("speed_up")
    val speedUp: String,

    @JsonFieldName("speed_up_status")
    val speedUpStatus: String

) : Parcelable {

    fun getDownloadImage(): Int =
        when {
            // The comparison ignores case, so "GREEN" or "Green" also match; any other value,
            // including an empty string, falls through to the red image.
            speedDownStatus.equals("green", true) -> R.drawable.download_circles_green
            speedDownStatus.equals("yellow", true) -> R.drawable.download_circles_yellow
            else -> R.drawable.download_circles_red
        }

    /**
     * An apType of "HGU" in any case gives the router icon; every other value gives the repeater
     * icon.
     */
    fun getImageDevice() =
        if (isHGU()) R.drawable.ic_router else R.drawable.ic_repeater

    fun getUploadImage(): Int =
        when {
            speedUpStatus.equals("green", true) -> R.drawable.upload_circles_green
            speedUpStatus.equals("yellow", true) -> R.drawable.upload_circles_yellow
            else -> R.drawable.upload_circles_red
        }

    fun isHGU(): Boolean =
        apType.equals("HGU", true)

    /**
     * Unlike the other checks this match is case-sensitive, so "Supported" yields "Não".
     */
    fun isRoamingSupported(): String =
        if (roaming == "supported") "Sim" else "Não"

    /**
     * Fields are written in constructor order, and createFromParcel depends on that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(airtimeStatus)
        out.writeString(airtimeValue)
        out.writeString(apType)
        out.writeString(channelWifi)
        out.writeString(ipPhone)
        out.writeString(macAp)
        out.writeString(maxSpeedHw)
        out.writeString(roaming)
        out.writeString(radioWifi)
        out.writeString(speedDown)
        out.writeString(speedDownStatus)
        out.writeString(speedUp)
        out.writeString(speedUpStatus)
    }

    override fun describeContents(): Int = 0

    /**
     * Each readString() is asserted non-null, so a null at any position throws while rebuilding.
     */
    class Creator : Parcelable.Creator<Connection> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Connection =
            Connection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Connection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Connection> = Creator()
    }
}
