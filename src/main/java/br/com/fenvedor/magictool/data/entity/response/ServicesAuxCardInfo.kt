/*
 * Carries five nullable service strings, one of them the device, and passes them through a Parcel
 * in declaration order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

data class ServicesAuxCardInfo(
        val device: String?,
        val email: String?,
        val game: String?,
        val meeting: String?,
        val streaming: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device)
        parcel.writeString(email)
        parcel.writeString(game)
        parcel.writeString(meeting)
        parcel.writeString(streaming)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicesAuxCardInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ServicesAuxCardInfo> {

        /**
         * A null that was written comes back as null here, and the reads must keep the order
         * device, email, game, meeting, streaming.
         */
        override fun createFromParcel(parcel: Parcel): ServicesAuxCardInfo = ServicesAuxCardInfo(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<ServicesAuxCardInfo?> = arrayOfNulls(size)
    }
}
