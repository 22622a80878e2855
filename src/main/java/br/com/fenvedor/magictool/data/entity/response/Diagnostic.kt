/*
 * Carries ping results for a gateway and two public hosts, plus a signal reading, all as strings
 * that Gson maps from snake_case JSON. It passes through an Android Parcel in a fixed four-field
 * order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Diagnostic(
    @SerializedName("ping_gateway")
    val pingGateway: String,
    @SerializedName("ping_google")
    val pingGoogle: String,
    @SerializedName("ping_instagram")
    val pingInstagram: String,
    @SerializedName("rssi")
    val rssi: String
) : Parcelable {

    /**
     * Creator reads the fields in this same order, so adding or moving a field means changing both
     * places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pingGateway)
        parcel.writeString(pingGoogle)
        parcel.writeString(pingInstagram)
        parcel.writeString(rssi)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Diagnostic> = Creator()
    }

    class Creator : Parcelable.Creator<Diagnostic> {
        // Fields are read back in the order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): Diagnostic {
            return Diagnostic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Diagnostic?> {
            return arrayOfNulls(size)
        }
    }

}
