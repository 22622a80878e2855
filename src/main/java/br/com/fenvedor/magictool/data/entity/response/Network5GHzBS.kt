/*
 * Holds six string settings of one network, under the BS variant, and lets Android parcel them.
 * writeToParcel and the Creator must agree on field order, channel first through ssid last.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

data class Network5GHzBS(
    val channel: String,
    val name: String,
    val password: String,
    val roaming: String,
    val security: String,
    val ssid: String
) : Parcelable {

    /**
     * Six strings are written, one after another, with no length or version header.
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

    class Creator : Parcelable.Creator<Network5GHzBS> {
        /**
         * Reads the six strings positionally, and !! fails on any null.
         */
        override fun createFromParcel(parcel: Parcel): Network5GHzBS {
            return Network5GHzBS(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls that the platform fills in.
         */
        override fun newArray(size: Int): Array<Network5GHzBS?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Android runtime reflects on this static field to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Network5GHzBS> = Creator()
    }

}
