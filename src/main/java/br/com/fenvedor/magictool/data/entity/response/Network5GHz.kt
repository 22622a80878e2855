/*
 * Holds six string settings of one 5 GHz network and makes them Parcelable. writeToParcel flattens
 * the fields, and the Creator rebuilds an instance by reading them in the same sequence.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

data class Network5GHz(
    val channel: String,
    val name: String,
    val password: String,
    val roaming: String,
    val security: String,
    val ssid: String
) : Parcelable {

    /**
     * The fields go out from channel to ssid, and createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(channel)
        writeString(name)
        writeString(password)
        writeString(roaming)
        writeString(security)
        writeString(ssid)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Network5GHz> {
        /**
         * A null read throws through !!, because every constructor parameter is non-null.
         */
        override fun createFromParcel(parcel: Parcel): Network5GHz {
            return Network5GHz(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies empty slots for array unparceling.
         */
        override fun newArray(size: Int): Array<Network5GHz?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field named exactly this for Android to unparcel the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Network5GHz> = Creator()
    }

}
