/*
 * Holds six string settings of one network and lets Android carry them through a Parcel.
 * writeToParcel writes the strings and the Creator reads them back in the same order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

data class Network24GHz(
    val channel: String,
    val name: String,
    val password: String,
    val roaming: String,
    val security: String,
    val ssid: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(channel)
        writeString(name)
        writeString(password)
        writeString(roaming)
        writeString(security)
        writeString(ssid)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Network24GHz> {
        /**
         * Each !! throws if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): Network24GHz {
            return Network24GHz(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Network24GHz?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Network24GHz> = Creator()
    }

}
