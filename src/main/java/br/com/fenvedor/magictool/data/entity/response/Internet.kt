/*
 * Maps a JSON reply, with Gson names such as ip_v4_wan and status_repetidor, onto four non-null
 * strings and makes it Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order: ipV4Wan, status, qtyRepeater, statusRepeater.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Internet(

    @SerializedName("ip_v4_wan")
    val ipV4Wan: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("qtde_repetidor")
    val qtyRepeater: String,

    @SerializedName("status_repetidor")
    val statusRepeater: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(ipV4Wan)
        out.writeString(status)
        out.writeString(qtyRepeater)
        out.writeString(statusRepeater)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Internet> {

        override fun createFromParcel(parcel: Parcel): Internet {
            // The strings are read back in write order and passed by position. Each !! throws a
            // NullPointerException if the parcel holds a null string.
            return Internet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Internet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Internet> = Creator()
    }
}
