/*
 * Carries six certification strings and can travel through an Android Parcel. The fields are
 * written and read back by position, so writeToParcel and createFromParcel must keep the same
 * order.
 */
package br.com.fenvedor.magictool.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import br.com.fenvedor.magictool.R

data class Cert(
    val name: String,
    val qhop: String,
    val ref: String,
    val status: String,
    val validation: String,
    val value: String): Parcelable {

    /**
     * The match ignores case, so "Passed" or "PASSED" gives circle_check, and any other text,
     * including empty, gives circle_fail.
     */
    val imageValidation: Int get() = if (validation.equals("passed", true)) R.drawable.circle_check else R.drawable.circle_fail

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(qhop)
        parcel.writeString(ref)
        parcel.writeString(status)
        parcel.writeString(validation)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Cert> {
        /**
         * Reads in the same order writeToParcel wrote; !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = Cert(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<Cert>(size)
    }
}
